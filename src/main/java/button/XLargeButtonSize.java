/*
 * Button size preset that passes its superclass a padding built from extraLarge, medium,
 * extraLarge, medium spacing, a uniform medium padding, the value 24 and a 52 by 52 minimum-size
 * modifier. resolveColor reads the ambient typography, creating it from the factory and theme mode
 * when none is provided, and returns ButtonSizes.fontSize of its headline2 style rather than a
 * color.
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


public final class XLargeButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public XLargeButtonSize() {
        super(ButtonSizes.padding(Spacing.extraLarge, Spacing.medium, Spacing.extraLarge, Spacing.medium), ButtonSizes.padding(Spacing.medium, Spacing.medium, Spacing.medium, Spacing.medium), 24, ButtonSizes.minSize(52, 52, Modifier.Companion));
        // Fixed at false for every instance, so equals, hashCode and toString always see the same
        // value.
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long resolveColor(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1921088928);
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        if (horizonTypography == null) {
            ThemeFactory typographyFactory = (ThemeFactory) composerImpl.consume(TypographyLocals.factory);
            LocalKey themeMode = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            // A provided theme mode is used first; resolveThemeMode runs only when that local is
            // null.
            horizonTypography = typographyFactory.create(themeMode == null ? ThemeModeLocalKt.resolveThemeMode(composerImpl, 0) : themeMode, composerImpl, 0);
        }
        long value = ButtonSizes.fontSize(horizonTypography.headline2);
        composerImpl.endReplaceGroup();
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XLargeButtonSize)) {
            return false;
        }
        // Compares only fillMaxWidth, false on both sides, so every pair of instances is equal.
        return this.fillMaxWidth == ((XLargeButtonSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return "XLarge(fillMaxWidth=" + this.fillMaxWidth + ")";
    }
}
