/*
 * Singleton FeedbackResult with wire name "search_expected"; equals treats every SearchExpected as
 * equal.
 */
package app.chat3;

public final class SearchExpected extends FeedbackResult {
    public static final SearchExpected INSTANCE = new SearchExpected();

    @Override
    public String wireName() {
        return "search_expected";
    }

    public String toString() {
        return "SearchExpected";
    }

    @Override
    public int hashCode() {
        // The fixed hash keeps equal instances in the same bucket.
        return -550305405;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchExpected)) return false;
        return true;
    }
}
