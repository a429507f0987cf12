/*
 * Singleton FeedbackResult with wire name "something_else"; equality depends only on the type.
 */
package app.chat3;

public final class SomethingElse extends FeedbackResult {
    public static final SomethingElse INSTANCE = new SomethingElse();

    @Override
    public String wireName() {
        return "something_else";
    }

    public String toString() {
        return "SomethingElse";
    }

    @Override
    public int hashCode() {
        // The constant hash is consistent with that type-only equality.
        return -182126736;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SomethingElse)) return false;
        return true;
    }
}
