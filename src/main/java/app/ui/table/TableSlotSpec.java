/*
 * Marker interface for table slots; its companion is EmptyCompanion.INSTANCE.
 */
package app.ui.table;

public interface TableSlotSpec {
    public static final EmptyCompanion Companion = EmptyCompanion.INSTANCE;
}
