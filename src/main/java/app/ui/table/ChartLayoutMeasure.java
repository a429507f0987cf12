/*
 * Measures a grid of cells given as a list of rows, each row a list of Measurables. Every cell is
 * measured against the same constraints, built from the captured density. Column widths and row
 * heights are then taken as maxima, and the placeables and both size lists are returned together
 * in one Measurements.
 */
package app.ui.table;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ChartLayoutMeasure implements TableMeasurePolicy {
    public final int $density;

    public ChartLayoutMeasure(int density) {
        this.$density = density;
    }

    @Override
    public Measurements measure(ArrayList arrayList, long j) {
        int width;
        Integer maxWidth;
        // The column count comes from the first row, so an empty outer list throws
        // IndexOutOfBoundsException, and every later row needs at least that many cells.
        int size = ((List) arrayList.get(0)).size();
        int density = this.$density;
        // The constraints are built once from density and shared by every cell, so no cell's
        // measurement depends on another cell.
        long constraints = TableComposables.maxWidth(density);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Iterable iterable = (Iterable) it.next();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                arrayList3.add(TableComposables.measure((Measurable) it2.next(), constraints));
            }
            arrayList2.add(arrayList3);
        }
        // Widest cell of each column, at least 10
        IntRange columns = RangesKt.until(0, size);
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(columns, 10));
        Iterator it3 = columns.iterator();
        while (it3.hasNext()) {
            int column = ((IntIterator) it3).nextInt();
            Iterator it4 = arrayList2.iterator();
            if (it4.hasNext()) {
                Integer num = ((Placeable) ((List) it4.next()).get(column)).getWidth();
                while (it4.hasNext()) {
                    Integer num2 = ((Placeable) ((List) it4.next()).get(column)).getWidth();
                    if (((Comparable) num).compareTo((Object) num2) < 0) {
                        num = num2;
                    }
                }
                maxWidth = num;
            } else {
                maxWidth = null;
            }
            if (maxWidth == null) {
                width = 0;
            } else {
                width = maxWidth.intValue();
            }
            // For example, a column whose cells measure 4 and 6 gets width 10, and one whose cells
            // measure 12 and 30 gets 30.
            arrayList4.add(Integer.valueOf(Math.max(width, 10)));
        }
        // Tallest cell of each row
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it5 = arrayList2.iterator();
        while (it5.hasNext()) {
            Iterator it6 = ((List) it5.next()).iterator();
            if (it6.hasNext()) {
                int i = ((Placeable) it6.next()).getHeight();
                while (it6.hasNext()) {
                    int i2 = ((Placeable) it6.next()).getHeight();
                    if (i < i2) {
                        i = i2;
                    }
                }
                arrayList5.add(Integer.valueOf(i));
            } else {
                // A row with no cells has no height to take, so it throws NoSuchElementException.
                // Rows measuring [5, 9] and [7, 3] give heights 9 and 7.
                throw new NoSuchElementException();
            }
        }
        // The three lists line up by index: placeables by row and then column, widths by column,
        // and heights by row.
        return new Measurements(arrayList2, arrayList4, arrayList5);
    }
}
