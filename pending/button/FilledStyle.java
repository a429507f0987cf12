package button;

import app.chat.ui2.ChatComponentsKt;

import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import theme.BaseColors;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;
import x3.o0_2;

public final class FilledStyle extends G1_2 {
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
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(2055521832);
        // Computed before the theme lookup and passed as the first argument.
        long b = A_2.b(0.05f, o0_2.d(4282140243L));
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) composerImpl.j(ThemeColorsHolder.colorsEntry);
        // Null means no colors are provided in the composition; build them from the factory with
        // the explicit theme mode, or the resolved one when that is also null.
        if (horizonThemeColors == null) {
            ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) composerImpl.j(ThemeColorsHolder.factoryEntry);
            LocalKey themeMode = (LocalKey) composerImpl.j(ThemeModeLocal.local);
            horizonThemeColors = themeColorsFactory.create(themeMode == null ? ChatComponentsKt.resolveThemeMode(composerImpl) : themeMode, composerImpl);
        }
        // Only the second argument reads the theme; the other two use the same literal at
        // different factors.
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(b, A_2.b(0.8f, horizonThemeColors.tertiary), A_2.b(0.3f, o0_2.d(4282140243L)), composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1648870562);
        // Read before the theme lookup but passed as the last argument.
        long white = BaseColors.white;
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) composerImpl.j(ThemeColorsHolder.colorsEntry);
        if (horizonThemeColors == null) {
            ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) composerImpl.j(ThemeColorsHolder.factoryEntry);
            LocalKey themeMode = (LocalKey) composerImpl.j(ThemeModeLocal.local);
            horizonThemeColors = themeColorsFactory.create(themeMode == null ? ChatComponentsKt.resolveThemeMode(composerImpl) : themeMode, composerImpl);
        }
        long primaryText = horizonThemeColors.primaryText;
        // BaseColors.black is first and the theme's primaryText second.
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(BaseColors.black, primaryText, white, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "GrokFilled";
    }
}
