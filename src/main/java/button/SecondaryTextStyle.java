/*
 * Stateless button style exposed as INSTANCE: n returns ColorUtils.transparent, and r returns
 * secondaryText from the ambient theme colors. When ThemeColorsHolder provides no colors, r builds
 * them from the factory entry with the provided theme mode, or with resolveThemeMode if none is
 * provided. Any two instances are equal and share a constant hash.
 */
package button;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import app.ui.theme.ThemeModeLocalKt;

import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class SecondaryTextStyle extends ButtonStyle {
    public static final SecondaryTextStyle INSTANCE = new SecondaryTextStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecondaryTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 178279882;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1651977654);
        // Result unused; the transparent constant alone is returned.
        Color.Companion.getClass();
        long color = ColorUtils.transparent;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-97220208);
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) composerImpl.consume(ThemeColorsHolder.colorsEntry);
        // Fallback: no colors are provided in this composition, so a set is created for this call.
        if (horizonThemeColors == null) {
            ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) composerImpl.consume(ThemeColorsHolder.factoryEntry);
            LocalKey themeMode = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            // resolveThemeMode runs only when the theme-mode local is null.
            horizonThemeColors = themeColorsFactory.create(themeMode == null ? ThemeModeLocalKt.resolveThemeMode(composerImpl, 0) : themeMode, composerImpl);
        }
        // Used as-is, with no further selection by theme mode in this method.
        long color = horizonThemeColors.secondaryText;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final String toString() {
        return "SecondaryText";
    }
}
