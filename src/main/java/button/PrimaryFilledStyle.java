/*
 * Stateless button style exposed as INSTANCE whose n and r pick colors through
 * ThemeModeColors.selectColorForTheme: n passes black, then offWhite twice, and r passes white,
 * then black twice, so the two form inverted pairs. Any two instances are equal with a constant
 * hash.
 */
package button;

import app.ui.theme.ThemeModeColors;

import buttons.ButtonStyle;

import theme.BaseColors;

import androidx.compose.runtime.Composer;


public final class PrimaryFilledStyle extends ButtonStyle {
    public static final PrimaryFilledStyle INSTANCE = new PrimaryFilledStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimaryFilledStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 140944141;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(1430261709);
        long light = BaseColors.black;
        long dark = BaseColors.offWhite;
        // Second and third candidates are the same offWhite value, so only the first argument
        // differs from them.
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(light, dark, dark, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1309948141);
        long light = BaseColors.white;
        long dark = BaseColors.black;
        // Mirrors n: white stands where black was, and black where offWhite was.
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(light, dark, dark, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "PrimaryFilled";
    }
}
