/*
 * Row value wrapping its cells, declared as Object but set from a List. Equality, hash and text
 * all delegate to that cells value.
 */
package app.ui.table;

import java.util.List;

public final class TableRow {
    public final Object cells;

    public TableRow(List list) {
        this.cells = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableRow)) {
            return false;
        }
        return this.cells.equals(((TableRow) obj).cells);
    }

    public final int hashCode() {
        return this.cells.hashCode();
    }

    public final String toString() {
        return "TableRow(cells=" + this.cells + ")";
    }
}
