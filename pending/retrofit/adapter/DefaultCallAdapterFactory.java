/*
 * Builds the adapter for methods that return HttpCall. It reads the response type from the call's
 * type argument and chooses a callback executor.
 */
package retrofit.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import adapters.SwitchingCallAdapter;
import executors.CallbackExecutor;

public final class DefaultCallAdapterFactory extends CallAdapterFactory {
  public final CallbackExecutor callbackExecutor;

  public DefaultCallAdapterFactory(CallbackExecutor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override public final CallAdapter get(
      Type returnType, Annotation[] annotations, RestClient retrofit) {
    // Returning null signals that this factory does not handle the return type.
    if (getRawType(returnType) != HttpCall.class) {
      return null;
    }
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(
          "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
    // Takes the upper bound of the first type argument, so HttpCall<? extends Foo> gives Foo.
    Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
    // A SkipExecutor annotation on the method yields a null executor instead of the stored one.
    CallbackExecutor executor =
        TypeUtils.isAnnotationPresent(annotations, SkipExecutor.class) ? null : callbackExecutor;
    return new SwitchingCallAdapter(15, responseType, executor);
  }
}
