/*
 * Strategy that turns a list and a long value into Measurements.
 */
package app.ui.table;

import java.util.ArrayList;

public interface TableMeasurePolicy {
    Measurements measure(ArrayList arrayList, long j);
}
