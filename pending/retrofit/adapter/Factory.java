/*
 * Base for converter factories. Subclasses must supply responseConverter, while requestConverter
 * returns null, meaning no request converter, unless it is overridden.
 */
package retrofit.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class Factory {
  public abstract Converter responseConverter(
      Type type, Annotation[] annotations, RestClient retrofit);

  public Converter requestConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient retrofit) {
    return null;
  }
}
