/*
 * Extra-small button style that passes fixed paddings, the number 16 and a 24 by 24 minimum size
 * to ButtonStyle2, and adds a composable lookup that reads subtext1 from the current typography.
 * fillMaxWidth is always false, and equality, hashing and the text form use only that field, so
 * any two instances are equal.
 */
package button;

import app.ui.theme.ThemeModeLocalKt;
import app.ui.theme.ButtonDimens;
import app.ui.theme.HorizonTypography;
import app.ui.theme.LocalKey;
import app.ui.theme.TypographyLocals;
import app.ui.theme.ThemeFactory;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import androidx.compose.foundation.layout.PaddingValuesImpl;

public final class XSmallButtonStyle extends ButtonStyle2 {
    @Override
    public final boolean getFillMaxWidth() {

        return this.fillMaxWidth;
    }

    public final boolean fillMaxWidth;

    public XSmallButtonStyle() {
        // The first padding uses the horizontal inset left and right and the vertical inset top
        // and bottom; the second uses the vertical inset on all four sides.
        super(ButtonSizes.padding(ButtonDimens.xSmallHorizontalPadding, ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallHorizontalPadding, ButtonDimens.xSmallVerticalPadding),
                ButtonSizes.padding(ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallVerticalPadding),
                16,
                ButtonSizes.minSize(24f, 24f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final long resolveContentColor(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The fixed-key replace group must be closed by endReplaceGroup; the method has a single
        // exit after that call, so every path closes it.
        composerImpl.startReplaceGroup(-1100319956);
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // When no typography is provided, one is built from the factory using the provided theme
        // mode, or resolveThemeMode when that is also absent.
        if (horizonTypography == null) {
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.consume(TypographyLocals.factory);
            LocalKey localKey = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            if (localKey == null) {
                localKey = ThemeModeLocalKt.resolveThemeMode(composerImpl, 0);
            }
            horizonTypography = themeFactory.create(localKey, composerImpl, 0);
        }
        // The returned long is ButtonSizes.fontSize applied to the subtext1 style.
        long contentColor = ButtonSizes.fontSize(horizonTypography.subtext1);
        composerImpl.endReplaceGroup();
        return contentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XSmallButtonStyle)) {
            return false;
        }
        XSmallButtonStyle xSmallButtonStyle = (XSmallButtonStyle) obj;
        return this.fillMaxWidth == xSmallButtonStyle.fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("XSmall(fillMaxWidth=");

        return builder.append(this.fillMaxWidth).append(")").toString();
    }
}
