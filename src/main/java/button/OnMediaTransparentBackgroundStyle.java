/*
 * Stateless button style exposed as INSTANCE pairing ColorUtils.transparent from n with
 * BaseColors.white from r, neither depending on theme mode. Any two instances are equal and share
 * a constant hash.
 */
package button;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import theme.BaseColors;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class OnMediaTransparentBackgroundStyle extends ButtonStyle {
    public static final OnMediaTransparentBackgroundStyle INSTANCE = new OnMediaTransparentBackgroundStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // With no fields, the type check alone decides equality.
        if (!(other instanceof OnMediaTransparentBackgroundStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 796871641;
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1073446943);
        // Result discarded; the transparent constant alone becomes the return value.
        Color.Companion.getClass();
        long color = ColorUtils.transparent;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(469239515);
        // Same white as OnMediaStyle.r; only n differs, returning transparent instead of black at
        // alpha 0.7.
        long color = BaseColors.white;
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final String toString() {
        return "GrokOnMediaTransparentBackground";
    }
}
