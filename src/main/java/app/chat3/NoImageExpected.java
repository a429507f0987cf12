/*
 * Singleton FeedbackResult with wire name "no_image_expected"; equality is decided by type alone.
 */
package app.chat3;

public final class NoImageExpected extends FeedbackResult {
    public static final NoImageExpected INSTANCE = new NoImageExpected();

    @Override
    public String wireName() {
        return "no_image_expected";
    }

    public String toString() {
        return "NoImageExpected";
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with the type-only equals.
        return 142087247;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoImageExpected)) return false;
        return true;
    }
}
