/*
 * Memberless singleton implementation of TableAlignment, reached through INSTANCE.
 */
package app.ui.table;

public final class AlignStart implements TableAlignment {
    public static final AlignStart INSTANCE = new AlignStart();
}
