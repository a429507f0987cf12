/*
 * A single-method contract that converts one value into another.
 */
package retrofit.adapter;

public interface Converter {
  Object convert(Object value);
}
