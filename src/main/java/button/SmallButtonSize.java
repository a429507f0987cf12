/*
 * Button size preset that passes its superclass a padding built from medium, extraSmall, medium,
 * extraSmall spacing, a uniform padding of 6, the value 18 and a 32 by 32 minimum-size modifier.
 * resolveColor reads the ambient typography, creating it from the factory and theme mode when none
 * is provided, and returns ButtonSizes.fontSize of its subtext1 style rather than a color.
 */
package button;

import app.ui.theme.ThemeModeLocalKt;

import app.ui.theme.HorizonTypography;
import app.ui.theme.LocalKey;
import theme.Spacing;
import app.ui.theme.TypographyLocals;
import app.ui.theme.ThemeModeLocal;
import app.ui.theme.ThemeFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


public final class SmallButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public SmallButtonSize() {
        super(ButtonSizes.padding(Spacing.medium, Spacing.extraSmall, Spacing.medium, Spacing.extraSmall), ButtonSizes.padding(6, 6, 6, 6), 18, ButtonSizes.minSize(32, 32, Modifier.Companion));
        // Always false here, so equals, hashCode and toString each see one fixed value.
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long resolveColor(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1045884306);
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        if (horizonTypography == null) {
            ThemeFactory typographyFactory = (ThemeFactory) composerImpl.consume(TypographyLocals.factory);
            LocalKey themeMode = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            // The provided theme mode is preferred; resolveThemeMode is consulted only if it is
            // null.
            horizonTypography = typographyFactory.create(themeMode == null ? ThemeModeLocalKt.resolveThemeMode(composerImpl, 0) : themeMode, composerImpl, 0);
        }
        long value = ButtonSizes.fontSize(horizonTypography.subtext1);
        composerImpl.endReplaceGroup();
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmallButtonSize)) {
            return false;
        }
        // Only fillMaxWidth takes part, and it is false everywhere, so any two instances compare
        // equal.
        return this.fillMaxWidth == ((SmallButtonSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return "Small(fillMaxWidth=" + this.fillMaxWidth + ")";
    }
}
