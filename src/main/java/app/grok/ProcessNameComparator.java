/*
 * Sorts GrokModel values by getMode in descending order, since right is compared against left; for
 * example, modes 1 and 2 sort as 2, 1.
 */
package app.grok;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ProcessNameComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((GrokModel) right).getMode(), ((GrokModel) left).getMode());
    }
}
