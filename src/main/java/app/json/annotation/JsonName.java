/*
 * Runtime-retained annotation giving a primary JSON name in value and optional alternate names,
 * empty by default.
 */
package app.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonName {
    String[] alternate() default {};

    String value();
}
