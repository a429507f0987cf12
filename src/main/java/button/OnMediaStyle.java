/*
 * Stateless button style exposed as INSTANCE: n yields black at alpha 0.7 through the theme
 * selection and r returns BaseColors.white. Any two instances are equal and share a constant hash.
 */
package button;

import app.ui.theme.ThemeModeColors;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import theme.BaseColors;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class OnMediaStyle extends ButtonStyle {
    public static final OnMediaStyle INSTANCE = new OnMediaStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // There are no fields, so the type check decides equality.
        if (!(other instanceof OnMediaStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1958854279;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(1386127815);
        // The alpha is applied once and the same value is passed as all three candidates, so no
        // candidate depends on theme mode.
        long color = ColorUtils.withAlpha(BaseColors.black, 0.7f);
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(color, color, color, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(1664840333);
        // White is returned directly, with no theme lookup.
        long color = BaseColors.white;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final String toString() {
        return "GrokOnMedia";
    }
}
