/*
 * Supplies converters for built-in body types, with behavior chosen by kind. Kind 0 handles
 * RequestPayload requests and ResponsePayload, Void and void-like responses. Other kinds add no
 * request converter of their own and handle only Optional responses, by wrapping the converter for
 * the inner type. A null return means this factory does not handle the type.
 */
package retrofit.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import api.RawBody;
import app.ui.util.OptionalConverter;
import http.RequestPayload;
import http.ResponsePayload;

public final class ConverterFactory extends Factory {
  public final int kind;

  public ConverterFactory(int i) {
    this.kind = i;
  }

  @Override
  public Converter requestConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient retrofit) {
    switch (this.kind) {
      case 0:
        if (RequestPayload.class.isAssignableFrom(TypeUtils.rawType(type))) {
          return RuntimePlatform.requestBodyConverter;
        }
        return null;
      default:
        return super.requestConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
  }

  @Override
  public final Converter responseConverter(
      Type type, Annotation[] annotations, RestClient retrofit) {
    switch (this.kind) {
      case 0:
        // This is an identity comparison, so only the exact ResponsePayload class matches; the
        // RawBody annotation then decides between the raw and the buffered converter.
        if (type == ResponsePayload.class) {
          if (TypeUtils.isAnnotationPresent(annotations, RawBody.class)) {
            return ResponseConverters.rawBodyConverter;
          }
          return ResponseConverters.bufferedBodyConverter;
        } else if (type == Void.class) {
          return RuntimePlatform.voidConverter;
        } else if (TypeUtils.isVoidLike(type)) {
          return ResponseConverters.voidLikeConverter;
        }
        return null;
      default:
        OptionalConverter optionalConverter = null;
        if (TypeUtils.rawType(type) == Optional.class) {
          // For Optional<User>, the upper bound of parameter 0 is User, and the client's converter
          // for User is wrapped in an OptionalConverter.
          Converter next = retrofit.responseBodyConverter(TypeUtils.parameterUpperBound(0, (ParameterizedType) type), annotations);
          optionalConverter = new OptionalConverter(next);
        }
        return optionalConverter;
    }
  }
}
