package app.ui.table;

import collections.IntIterator;
import collections.Iterables;

import core.Ranges;

import measure.CellMeasurable;
import measure.MeasureCell;

import ranges.IndexRange;
import ranges.IndexRangeIterator;

import units.ConstraintFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Measures a table of cells given row by row, and returns the measured cells, column widths and
 * row heights.
 */
public final class ChartLayoutMeasure implements TableMeasurePolicy {
    public final int $density;

    public ChartLayoutMeasure(int density) {
        this.$density = density;
    }

    @Override
    public Measurements measure(ArrayList arrayList, long j) {
        int width;
        Integer maxWidth;
        // The first row sets the column count. No rows throws IndexOutOfBoundsException, and a
        // later row shorter than the first fails in the width pass.
        int size = ((List) arrayList.get(0)).size();
        int density = this.$density;
        // Every cell is measured with the same constraints, built from density alone.
        long constraints = ConstraintFactory.create(density, 0, 13);
        ArrayList arrayList2 = new ArrayList(Iterables.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Iterable iterable = (Iterable) it.next();
            ArrayList arrayList3 = new ArrayList(Iterables.sizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                arrayList3.add(((CellMeasurable) it2.next()).measure(constraints));
            }
            arrayList2.add(arrayList3);
        }
        // Widest cell of each column, at least 10
        IndexRange columns = Ranges.until(0, size);
        ArrayList arrayList4 = new ArrayList(Iterables.sizeOrDefault(columns, 10));
        Iterator it3 = columns.iterator();
        while (((IndexRangeIterator) it3).hasNext) {
            int column = ((IntIterator) it3).nextInt();
            Iterator it4 = arrayList2.iterator();
            if (it4.hasNext()) {
                Integer num = ((MeasureCell) ((List) it4.next()).get(column)).width;
                while (it4.hasNext()) {
                    Integer num2 = ((MeasureCell) ((List) it4.next()).get(column)).width;
                    // The comparison is strict, so the first of equal widths is kept.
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
            // Worked numbers: column widths 4 and 7 give 10, while widths 12 and 3 give 12.
            arrayList4.add(Integer.valueOf(Math.max(width, 10)));
        }
        // Tallest cell of each row
        ArrayList arrayList5 = new ArrayList(Iterables.sizeOrDefault(arrayList2, 10));
        Iterator it5 = arrayList2.iterator();
        while (it5.hasNext()) {
            Iterator it6 = ((List) it5.next()).iterator();
            if (it6.hasNext()) {
                int i = ((MeasureCell) it6.next()).height;
                while (it6.hasNext()) {
                    int i2 = ((MeasureCell) it6.next()).height;
                    if (i < i2) {
                        i = i2;
                    }
                }
                arrayList5.add(Integer.valueOf(i));
            } else {
                // A row with no cells throws here, so every row needs at least one cell.
                throw new NoSuchElementException();
            }
        }
        // Row heights have no minimum, unlike column widths.
        return new Measurements(arrayList2, arrayList4, arrayList5);
    }
}
