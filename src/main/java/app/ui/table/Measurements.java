/*
 * Value type that bundles three lists from table measuring: row placeables, column widths and row
 * heights. Equality compares all three lists, and the hash combines them with a multiplier of 31.
 */
package app.ui.table;

import java.util.ArrayList;

public final class Measurements {
    public final ArrayList rowPlaceables;
    public final ArrayList columnWidths;
    public final ArrayList rowHeights;

    public Measurements(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.rowPlaceables = arrayList;
        this.columnWidths = arrayList2;
        this.rowHeights = arrayList3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurements)) {
            return false;
        }
        ArrayList arrayList = this.rowPlaceables;
        Measurements measurements = (Measurements) obj;
        // All three lists must be equal, so a difference in any one makes the results unequal.
        return arrayList.equals(measurements.rowPlaceables) && this.columnWidths.equals(measurements.columnWidths) && this.rowHeights.equals(measurements.rowHeights);
    }

    public final int hashCode() {
        // The hash is (rowPlaceables * 31 + columnWidths) * 31 + rowHeights; for example, list
        // hashes 1, 2 and 3 give 33 * 31 + 3 = 1026.
        return this.rowHeights.hashCode() + ((this.columnWidths.hashCode() + (this.rowPlaceables.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Measurements(rowPlaceables=" + this.rowPlaceables + ", columnWidths=" + this.columnWidths + ", rowHeights=" + this.rowHeights + ")";
    }
}
