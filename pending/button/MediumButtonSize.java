package button;

import app.chat.ui2.ChatComponentsKt;

import theme.AppTypography;
import app.ui.theme.LocalKey;
import theme.Spacing;
import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeModeLocal;
import theme.TypographyFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.G2_2;

/**
 * fillMaxWidth is always false, since the only constructor sets it so; equals and hashCode
 * therefore treat every instance alike.
 */
public final class MediumButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public MediumButtonSize() {
        // Fixed numbers passed up: 20, and 36 for both arguments of the Modifier call.
        super(new z2.x0_2(Spacing.medium, Spacing.extraSmall, Spacing.medium, Spacing.extraSmall), new z2.x0_2(Spacing.extraSmall, Spacing.extraSmall, Spacing.extraSmall, Spacing.extraSmall), 20, androidx.compose.foundation.layout.d_2.a(36, 36, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    /**
     * Reads from the body style; when no typography is provided, it is built from the factory with
     * the explicit or resolved theme mode.
     */
    @Override
    public final long resolveColor(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1272776370);
        AppTypography horizonTypography = (AppTypography) composerImpl.j(ThemeDefaults.defaultSpec);
        if (horizonTypography == null) {
            TypographyFactory typographyFactory = (TypographyFactory) composerImpl.j(ThemeDefaults.defaultFloatSpec);
            LocalKey themeMode = (LocalKey) composerImpl.j(ThemeModeLocal.local);
            horizonTypography = typographyFactory.create(themeMode == null ? ChatComponentsKt.resolveThemeMode(composerImpl) : themeMode, composerImpl);
        }
        long value = horizonTypography.body.a.b;
        composerImpl.p(false);
        return value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediumButtonSize)) {
            return false;
        }
        return this.fillMaxWidth == ((MediumButtonSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return G2_2.q(new StringBuilder("Medium(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
