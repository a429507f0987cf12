/*
 * Immutable holder that wraps a single long value, set once in the constructor.
 */
package coroutine;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
