/*
 * Button style built from explicit color values. The constructor wraps four colors in
 * ButtonColorProvider instances with variants 0 to 3, and each of n, o, r and t invokes its own
 * provider inside a separate replaceable group and unboxes the result. The disabled content color
 * never comes from the arguments, so every instance holds the same value there.
 */
package button;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import androidx.compose.runtime.Composer;


import androidx.compose.ui.graphics.Color;

public final class ButtonColors extends ButtonStyle {
    public final ButtonColorProvider backgroundColor;
    public final ButtonColorProvider contentColor;
    public final ButtonColorProvider disabledBackgroundColor;
    public final ButtonColorProvider disabledContentColor;

    public ButtonColors(long background, long content, long disabledBackground, int defaultsMask) {
        // Only bit 4 of defaultsMask is read: a mask of 4 or 6 drops disabledBackground for
        // unspecified, while 0 or 3 keeps it.
        long resolvedDisabledBackground = (defaultsMask & 4) != 0 ? ColorUtils.unspecified : disabledBackground;
        Color.Companion.getClass();
        // Not taken from any argument, so this slot is ColorUtils.unspecified for every instance.
        long disabledContent = ColorUtils.unspecified;
        this.backgroundColor = new ButtonColorProvider(background, 0);
        this.contentColor = new ButtonColorProvider(content, 1);
        this.disabledBackgroundColor = new ButtonColorProvider(resolvedDisabledBackground, 2);
        this.disabledContentColor = new ButtonColorProvider(disabledContent, 3);
    }

    @Override
    public final long n(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(2106720);
        // Zero is passed as the flags, which the provider reads and discards.
        Integer changed = 0;
        // Unboxing relies on the provider's variant being 0 to 3, which the constructor sets, so
        // the result is a boxed color.
        long color = ColorUtils.unbox(this.backgroundColor.invoke(composerImpl, changed));
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Reads the variant-2 provider, which holds unspecified whenever bit 4 of the mask was set.
     */
    @Override
    public final long o(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-185875424);
        Integer changed = 0;
        long color = ColorUtils.unbox(this.disabledBackgroundColor.invoke(composerImpl, changed));
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(52260186);
        Integer changed = 0;
        long color = ColorUtils.unbox(this.contentColor.invoke(composerImpl, changed));
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Reads the variant-3 provider, which always holds ColorUtils.unspecified.
     */
    @Override
    public final long t(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(1369929888);
        Integer changed = 0;
        long color = ColorUtils.unbox(this.disabledContentColor.invoke(composerImpl, changed));
        composerImpl.endReplaceGroup();
        return color;
    }
}
