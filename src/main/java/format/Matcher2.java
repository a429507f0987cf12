/*
 * Single-method test of an arbitrary value.
 */
package format;

public interface Matcher2 {
    boolean test(Object value);
}
