/*
 * Stateless button style exposed as INSTANCE whose colors depend on the ambient theme colors and
 * theme mode. Both overrides consume theme colors from ThemeColorsHolder.colorsEntry and, when
 * none are provided, build them from the factory entry with the provided theme mode or, failing
 * that, resolveThemeMode. n chooses among a fixed color at alpha 0.05, the theme's tertiary at
 * alpha 0.8 and the same fixed color at alpha 0.3; r chooses among black, the theme's primaryText
 * and white.
 */
package button;

import app.ui.theme.ThemeModeColors;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import app.ui.theme.ThemeModeLocalKt;

import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import theme.BaseColors;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class FilledStyle extends ButtonStyle {
    public static final FilledStyle INSTANCE = new FilledStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilledStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1325859808;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(2055521832);
        long b = ColorUtils.withAlpha(ColorUtils.colorOf(4282140243L), 0.05f);
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) composerImpl.consume(ThemeColorsHolder.colorsEntry);
        // Fallback path: with no provided colors, a fresh set is created for this call from the
        // factory.
        if (horizonThemeColors == null) {
            ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) composerImpl.consume(ThemeColorsHolder.factoryEntry);
            LocalKey themeMode = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            // A provided theme mode takes precedence; resolveThemeMode runs only when that local
            // is null.
            horizonThemeColors = themeColorsFactory.create(themeMode == null ? ThemeModeLocalKt.resolveThemeMode(composerImpl, 0) : themeMode, composerImpl);
        }
        // The tertiary candidate needs the theme colors, so the lookup above runs even though the
        // first and third candidates ignore them.
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(b, ColorUtils.withAlpha(horizonThemeColors.tertiary, 0.8f), ColorUtils.withAlpha(ColorUtils.colorOf(4282140243L), 0.3f), composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(1648870562);
        long white = BaseColors.white;
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) composerImpl.consume(ThemeColorsHolder.colorsEntry);
        if (horizonThemeColors == null) {
            ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) composerImpl.consume(ThemeColorsHolder.factoryEntry);
            LocalKey themeMode = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            horizonThemeColors = themeColorsFactory.create(themeMode == null ? ThemeModeLocalKt.resolveThemeMode(composerImpl, 0) : themeMode, composerImpl);
        }
        long primaryText = horizonThemeColors.primaryText;
        // Black is the first candidate, primaryText the second and white the third.
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(BaseColors.black, primaryText, white, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "GrokFilled";
    }
}
