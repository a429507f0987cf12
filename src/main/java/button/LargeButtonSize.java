/*
 * Button size preset that passes its superclass a padding built from large, small, large, small
 * spacing, a uniform small padding, the value 22 and a 44 by 44 minimum-size modifier.
 * resolveColor takes the ambient typography, building it from the factory and theme mode when none
 * is provided, and returns ButtonSizes.fontSize of its body style rather than a color.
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


public final class LargeButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public LargeButtonSize() {
        super(ButtonSizes.padding(Spacing.large, Spacing.small, Spacing.large, Spacing.small), ButtonSizes.padding(Spacing.small, Spacing.small, Spacing.small, Spacing.small), 22, ButtonSizes.minSize(44, 44, Modifier.Companion));
        // Fixed at false in every instance, so equals, hashCode and toString always see the same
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
        composerImpl.startReplaceGroup(-1866653278);
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        if (horizonTypography == null) {
            ThemeFactory typographyFactory = (ThemeFactory) composerImpl.consume(TypographyLocals.factory);
            LocalKey themeMode = (LocalKey) composerImpl.consume(ThemeModeLocal.local);
            // A provided theme mode wins; resolveThemeMode is called only when that local is null.
            horizonTypography = typographyFactory.create(themeMode == null ? ThemeModeLocalKt.resolveThemeMode(composerImpl, 0) : themeMode, composerImpl, 0);
        }
        long value = ButtonSizes.fontSize(horizonTypography.body);
        composerImpl.endReplaceGroup();
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LargeButtonSize)) {
            return false;
        }
        // Only fillMaxWidth is compared, and it is false on both sides, so any two instances are
        // equal.
        return this.fillMaxWidth == ((LargeButtonSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return "Large(fillMaxWidth=" + this.fillMaxWidth + ")";
    }
}
