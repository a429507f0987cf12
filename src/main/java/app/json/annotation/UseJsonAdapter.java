/*
 * Runtime-retained annotation naming an adapter class in value, with nullSafe defaulting to true.
 */
package app.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseJsonAdapter {
    boolean nullSafe() default true;

    Class<?> value();
}
