/*
 * Memberless singleton implementation of TableAlignment, reached through INSTANCE.
 */
package app.ui.table;

public final class AlignEnd implements TableAlignment {
    public static final AlignEnd INSTANCE = new AlignEnd();
}
