/*
 * Stateless button style exposed as INSTANCE: n returns ColorUtils.transparent and r picks black,
 * then offWhite twice, through ThemeModeColors.selectColorForTheme. Any two instances are equal
 * and share a constant hash.
 */
package button;

import app.ui.theme.ThemeModeColors;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import theme.BaseColors;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class PrimaryTextStyle extends ButtonStyle {
    public static final PrimaryTextStyle INSTANCE = new PrimaryTextStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // No fields, so the type check is the whole equality test.
        if (!(other instanceof PrimaryTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -933516904;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1027103848);
        // Result unused; only the transparent constant feeds the return.
        Color.Companion.getClass();
        long color = ColorUtils.transparent;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-748391330);
        long light = BaseColors.black;
        long dark = BaseColors.offWhite;
        // These are the same candidates PrimaryFilledStyle.n passes, so this text color matches
        // that style's fill; the second and third candidates are equal.
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(light, dark, dark, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "PrimaryText";
    }
}
