/*
 * SizeSpec of 40 dp with a shared MEDIUM instance. equals accepts any MediumSize regardless of dp,
 * and hashCode is constant, so every instance compares equal.
 */
package app.ui.widgets;

public final class MediumSize extends SizeSpec {

    public static final MediumSize MEDIUM = new MediumSize(40);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediumSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 379963218;
    }

    @Override
    public final String toString() {
        return "Medium";
    }

    public MediumSize(float dp) {
        super(dp);
    }
}
