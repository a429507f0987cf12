/*
 * Table size holding one float value, fixed at construction.
 */
package app.ui.table;

public final class FixedSize implements TableSize {
    public final float size;

    public FixedSize(float f) {
        this.size = f;
    }
}
