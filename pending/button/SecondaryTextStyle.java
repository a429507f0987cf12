package button;

import app.chat.ui2.ChatComponentsKt;

import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;

/**
 * Background is fixed; only the content color reads the theme.
 */
public final class SecondaryTextStyle extends G1_2 {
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
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1651977654);
        A_2.Companion.getClass();
        long color = A_2.j;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-97220208);
        // Null means no colors are provided in the composition; build them from the factory using
        // the explicit theme mode, or the resolved one when that is also null.
        HorizonThemeColors horizonThemeColors = (HorizonThemeColors) composerImpl.j(ThemeColorsHolder.colorsEntry);
        if (horizonThemeColors == null) {
            ThemeColorsFactory themeColorsFactory = (ThemeColorsFactory) composerImpl.j(ThemeColorsHolder.factoryEntry);
            LocalKey themeMode = (LocalKey) composerImpl.j(ThemeModeLocal.local);
            horizonThemeColors = themeColorsFactory.create(themeMode == null ? ChatComponentsKt.resolveThemeMode(composerImpl) : themeMode, composerImpl);
        }
        long color = horizonThemeColors.secondaryText;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final String toString() {
        return "SecondaryText";
    }
}
