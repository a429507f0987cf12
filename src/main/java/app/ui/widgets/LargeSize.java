/*
 * SizeSpec of 84 dp with a shared LARGE instance. equals accepts any LargeSize regardless of dp,
 * and hashCode is constant, so every instance compares equal.
 */
package app.ui.widgets;

public final class LargeSize extends SizeSpec {

    public static final LargeSize LARGE = new LargeSize(84);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LargeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 565416894;
    }

    @Override
    public final String toString() {
        return "Large";
    }

    public LargeSize(float dp) {
        super(dp);
    }
}
