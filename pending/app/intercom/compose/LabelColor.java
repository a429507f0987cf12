/*
 * Holds a pair of colors packed as longs, one for content and one for background, that equals
 * compares through ColorUtils.isSameColor rather than by raw value.
 */
package app.intercom.compose;

import app.activity.StringResolver;

import graphics.ColorUtils;
import graphics.ColorUtilsCompanion;

public final class LabelColor {
    public final long content;
    public final long background;

    public LabelColor(long content, long background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LabelColor)) return false;
        LabelColor other = (LabelColor) obj;
        if (!ColorUtils.isSameColor(this.content, other.content)) return false;
        return ColorUtils.isSameColor(this.background, other.background);
    }

    @Override
    public final int hashCode() {
        ColorUtilsCompanion scope = ColorUtils.Companion;
        // Hashes the raw longs as Long.hashCode(background) plus 31 times Long.hashCode(content).
        return Long.hashCode(this.background) + Long.hashCode(this.content) * 31;
    }

    @Override
    public final String toString() {
        return StringResolver.concatenate("HorizonLabelColor(content=", ColorUtils.colorToString(this.content), ", background=", ColorUtils.colorToString(this.background), ")");
    }
}
