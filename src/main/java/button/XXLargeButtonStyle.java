/*
 * Extra-extra-large button style that passes paddings from the xxLarge dimensions, the number 24
 * and a 56 by 56 minimum size to ButtonStyle2. fillMaxWidth is always false, so equality, hashing
 * and the text form treat every instance alike. Its composable lookup returns ButtonSizes.fontSize
 * of headline1 and resolves the theme mode inline when none is provided.
 */
package button;

import app.ui.theme.ButtonDimens;
import app.ui.theme.HorizonTypography;
import app.ui.theme.LocalKey;
import app.ui.theme.TypographyLocals;
import app.ui.theme.ThemeFactory;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import androidx.compose.ui.platform.InspectionModeKt;

import androidx.compose.foundation.layout.PaddingValuesImpl;

public final class XXLargeButtonStyle extends ButtonStyle2 {
    @Override
    public final boolean getFillMaxWidth() {

        return this.fillMaxWidth;
    }

    public final boolean fillMaxWidth;

    public XXLargeButtonStyle() {
        // The second padding repeats the vertical inset on all four sides, giving square insets.
        super(ButtonSizes.padding(ButtonDimens.xxLargeHorizontalPadding, ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeHorizontalPadding, ButtonDimens.xxLargeVerticalPadding),
                ButtonSizes.padding(ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeVerticalPadding),
                24,
                ButtonSizes.minSize(56f, 56f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final long resolveContentColor(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(686373218);
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // Fallback when no typography is provided: the factory builds one for the resolved theme
        // mode.
        if (horizonTypography == null) {
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.consume(TypographyLocals.factory);
            LocalKey localKey = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            if (localKey == null) {
                // The inspection-mode read sits in its own nested replace group, which is closed
                // before the branch uses its value.
                composerImpl.startReplaceGroup(1295570122);
                boolean booleanValue = ((Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                composerImpl.endReplaceGroup();
                // Inspection mode, as in a preview, always gets STANDARD; otherwise a dark system
                // theme gives LIGHTS_OUT and a light one gives STANDARD.
                if (booleanValue) {
                    localKey = LocalKey.STANDARD;
                } else if (androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composerImpl, 0)) {
                    localKey = LocalKey.LIGHTS_OUT;
                } else {
                    localKey = LocalKey.STANDARD;
                }
            }
            horizonTypography = themeFactory.create(localKey, composerImpl, 0);
        }
        long contentColor = ButtonSizes.fontSize(horizonTypography.headline1);
        // Closes the outer group on the single exit path, matching the start at the top of the
        // method.
        composerImpl.endReplaceGroup();
        return contentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XXLargeButtonStyle)) {
            return false;
        }
        XXLargeButtonStyle xXLargeButtonStyle = (XXLargeButtonStyle) obj;
        return this.fillMaxWidth == xXLargeButtonStyle.fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("XXLarge(fillMaxWidth=");

        return builder.append(this.fillMaxWidth).append(")").toString();
    }
}
