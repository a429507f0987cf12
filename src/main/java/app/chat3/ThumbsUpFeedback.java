/*
 * Singleton Feedback for a thumbs-up; equals accepts any ThumbsUpFeedback, and the hash is fixed
 * to match.
 */
package app.chat3;


public final class ThumbsUpFeedback extends Feedback {
    public static final ThumbsUpFeedback INSTANCE = new ThumbsUpFeedback();

    public String toString() {
        return "ThumbsUpFeedback";
    }

    @Override
    public int hashCode() {
        return 1462272356;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThumbsUpFeedback)) return false;
        return true;
    }
}
