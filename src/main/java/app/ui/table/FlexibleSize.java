/*
 * Memberless singleton TableSize that carries no value, unlike FixedSize.
 */
package app.ui.table;

public final class FlexibleSize implements TableSize {
    public static final FlexibleSize INSTANCE = new FlexibleSize();
}
