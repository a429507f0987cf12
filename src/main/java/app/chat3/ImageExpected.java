/*
 * Singleton FeedbackResult with wire name "image_expected"; equals accepts any ImageExpected.
 */
package app.chat3;

public final class ImageExpected extends FeedbackResult {
    public static final ImageExpected INSTANCE = new ImageExpected();

    @Override
    public String wireName() {
        return "image_expected";
    }

    public String toString() {
        return "ImageExpected";
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps all equal instances hashing alike.
        return -1148517424;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageExpected)) return false;
        return true;
    }
}
