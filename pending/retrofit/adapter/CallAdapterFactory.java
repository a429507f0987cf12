/*
 * Base for factories that build a CallAdapter from a method's return type and annotations. Its
 * static helpers forward to TypeUtils to inspect types.
 */
package retrofit.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory {
  public static Type getParameterUpperBound(int index, ParameterizedType type) {
    return TypeUtils.parameterUpperBound(index, type);
  }

  public static Class<?> getRawType(Type type) {
    return TypeUtils.rawType(type);
  }

  public abstract CallAdapter get(Type returnType, Annotation[] annotations, RestClient retrofit);
}
