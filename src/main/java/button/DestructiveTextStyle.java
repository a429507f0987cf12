/*
 * Stateless button style exposed as INSTANCE: n returns ColorUtils.transparent and r returns
 * BaseColors.destructive, both fixed and untouched by theme mode. Any two instances are equal and
 * share a constant hash.
 */
package button;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import theme.BaseColors;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class DestructiveTextStyle extends ButtonStyle {
    public static final DestructiveTextStyle INSTANCE = new DestructiveTextStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // There are no fields, so this type check is the whole equality test.
        if (!(other instanceof DestructiveTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 519996568;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1277898600);
        // Its result is unused; only the transparent constant below feeds the return value.
        Color.Companion.getClass();
        long color = ColorUtils.transparent;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1804612002);
        // Read directly rather than through a theme selection, so every theme mode gets this same
        // value.
        long color = BaseColors.destructive;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final String toString() {
        return "DestructiveText";
    }
}
