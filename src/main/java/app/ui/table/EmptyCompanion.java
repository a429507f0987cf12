/*
 * Memberless singleton that serves as the TableSlotSpec companion.
 */
package app.ui.table;

public final class EmptyCompanion {
    public static final EmptyCompanion INSTANCE = new EmptyCompanion();
}
