/*
 * Value type holding the row and column offset lists of a laid-out table, compared by both lists.
 */
package app.ui.table;

import java.util.ArrayList;

public final class TableLayoutResult {
    public final ArrayList rowOffsets;
    public final ArrayList columnOffsets;

    public TableLayoutResult(ArrayList arrayList, ArrayList arrayList2) {
        this.rowOffsets = arrayList;
        this.columnOffsets = arrayList2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableLayoutResult)) {
            return false;
        }
        ArrayList arrayList = this.rowOffsets;
        TableLayoutResult tableLayoutResult = (TableLayoutResult) obj;
        return arrayList.equals(tableLayoutResult.rowOffsets) && this.columnOffsets.equals(tableLayoutResult.columnOffsets);
    }

    public final int hashCode() {
        // The hash is rowOffsets * 31 + columnOffsets; for example, list hashes 2 and 5 give 62 +
        // 5 = 67.
        return this.columnOffsets.hashCode() + (this.rowOffsets.hashCode() * 31);
    }

    public final String toString() {
        return "TableLayoutResult(rowOffsets=" + this.rowOffsets + ", columnOffsets=" + this.columnOffsets + ")";
    }
}
