/*
 * Singleton FeedbackResult with wire name "no_search_expected"; any two NoSearchExpected objects
 * compare equal.
 */
package app.chat3;

public final class NoSearchExpected extends FeedbackResult {
    public static final NoSearchExpected INSTANCE = new NoSearchExpected();

    @Override
    public String wireName() {
        return "no_search_expected";
    }

    public String toString() {
        return "NoSearchExpected";
    }

    @Override
    public int hashCode() {
        // The constant hash matches the type-only equality.
        return 803733732;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoSearchExpected)) return false;
        return true;
    }
}
