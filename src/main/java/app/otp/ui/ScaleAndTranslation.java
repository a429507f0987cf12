/*
 * Value holder for a scale factor and an X and Y translation, with equality, hashing and text form
 * built from all three fields.
 */
package app.otp.ui;


public final class ScaleAndTranslation {
    public final float scale;
    public final float translateX;
    public final float translateY;

    public ScaleAndTranslation(float scale, float translateX, float translateY) {
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleAndTranslation)) {
            return false;
        }
        ScaleAndTranslation other = (ScaleAndTranslation) obj;
        float scale = other.scale;
        // Float.compare is used, so NaN equals NaN and 0.0 differs from -0.0, unlike the ==
        // operator.
        if (Float.compare(this.scale, scale) != 0) {
            return false;
        }
        if (Float.compare(this.translateX, other.translateX) != 0) {
            return false;
        }
        return Float.compare(this.translateY, other.translateY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the three float hashes as (scale * 31 + translateX) * 31 + translateY, which
        // stays consistent with equals for NaN and signed zero.
        int hash = ((Float.hashCode(this.scale) * 31) + Float.hashCode(this.translateX)) * 31;
        return Float.hashCode(this.translateY) + hash;
    }

    @Override
    public final String toString() {
        return "ScaleAndTranslation(scale=" + this.scale + ", translateX=" + this.translateX + ", translateY=" + this.translateY + ")";
    }
}
