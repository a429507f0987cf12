/*
 * SizeSpec of 96 dp with a shared EXTRA_LARGE instance. equals accepts any ExtraLargeSize whatever
 * its dp, and hashCode is a fixed constant, so every instance compares equal.
 */
package app.ui.widgets;

public final class ExtraLargeSize extends SizeSpec {

    public static final ExtraLargeSize EXTRA_LARGE = new ExtraLargeSize(96);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraLargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -904052120;
    }

    @Override
    public final String toString() {
        return "ExtraLarge";
    }

    public ExtraLargeSize(float dp) {
        super(dp);
    }
}
