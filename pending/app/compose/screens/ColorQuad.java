/*
 * Immutable value of four packed long colors. equals compares them in order, first to fourth,
 * through ColorUtils.colorEquals and returns false at the first mismatch, while hashCode mixes all
 * four into one int, so instances can serve as keys or be compared for change.
 */
package app.compose.screens;

import graphics.ColorCompanion;
import graphics.ColorUtils;
import app.chat.search.ComposeNodeUpdater;

/**
 * Holds four color values; equality compares each with ColorUtils.colorEquals.
 */
public final class ColorQuad {

    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;

    public ColorQuad(long firstColor, long secondColor, long thirdColor, long fourthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof ColorQuad)) return false;
        ColorQuad that = (ColorQuad) o;
        if (!ColorUtils.colorEquals(this.firstColor, that.firstColor)) return false;
        if (!ColorUtils.colorEquals(this.secondColor, that.secondColor)) return false;
        if (!ColorUtils.colorEquals(this.thirdColor, that.thirdColor)) return false;
        return ColorUtils.colorEquals(this.fourthColor, that.fourthColor);
    }

    @Override
    public int hashCode() {
        ColorCompanion companion = ColorUtils.Companion;
        // The first color's Long hash times 31 seeds combineHash with the second color, that
        // result seeds combineHash with the third, and the fourth color's own Long hash is added
        // at the end.
        return Long.hashCode(fourthColor) + ComposeNodeUpdater.combineHash(thirdColor,
                ComposeNodeUpdater.combineHash(secondColor,
                        Long.hashCode(firstColor) * 31, 31), 31);
    }
}
