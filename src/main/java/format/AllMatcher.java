/*
 * Predicate that passes a value only when every wrapped Matcher2 passes it.
 */
package format;

import java.util.ArrayList;
import java.util.Iterator;

public final class AllMatcher implements Matcher2 {
    public final ArrayList predicates;

    public AllMatcher(ArrayList matchers) {
        this.predicates = matchers;
    }

    @Override
    public final boolean test(Object value) {
        ArrayList conditions = this.predicates;
        if (!conditions.isEmpty()) {
            Iterator iterator = conditions.iterator();
            while (iterator.hasNext()) {
                // Stops at the first failing matcher, so later matchers are not run; an empty list
                // passes every value.
                if (!((Matcher2) iterator.next()).test(value)) {
                    return false;
                }
            }
        }
        return true;
    }
}
