package button;

import app.ui.theme.ButtonDimens;
import app.ui.theme.HorizonTypography;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeFactory;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.G2_2;

import R3.d1_2;

import z2.x0_2;

/**
 * Extra-extra-large button style. fillMaxWidth is always false, so all instances compare equal and
 * share one hash code.
 */
public final class XXLargeButtonStyle extends ButtonStyle2 {
    @Override
    public final boolean getFillMaxWidth() {

        return this.fillMaxWidth;
    }

    public final boolean fillMaxWidth;

    public XXLargeButtonStyle() {
        super(new x0_2(ButtonDimens.xxLargeHorizontalPadding, ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeHorizontalPadding, ButtonDimens.xxLargeVerticalPadding),
                new x0_2(ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeVerticalPadding, ButtonDimens.xxLargeVerticalPadding),
                24,
                androidx.compose.foundation.layout.d_2.a(56f, 56f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final long resolveContentColor(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(686373218);
        // Typography comes from the composition local first. Only when none is provided is one
        // built by the factory for the theme mode.
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.j(ThemeDefaults.defaultSpec);
        if (horizonTypography == null) {
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.j(ThemeDefaults.defaultFloatSpec);
            LocalKey localKey = (LocalKey) composerImpl.j(ThemeModeLocal.local);
            // With no theme mode provided, the mode is worked out inline. STANDARD is used when
            // d1_2.a is true. Otherwise the G2_2.B result chooses LIGHTS_OUT over STANDARD.
            if (localKey == null) {
                composerImpl.W(1295570122);
                boolean booleanValue = ((Boolean) composerImpl.j(d1_2.a)).booleanValue();
                composerImpl.p(false);
                if (booleanValue) {
                    localKey = LocalKey.STANDARD;
                } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                    localKey = LocalKey.LIGHTS_OUT;
                } else {
                    localKey = LocalKey.STANDARD;
                }
            }
            horizonTypography = themeFactory.create(localKey, composerImpl);
        }
        // This size takes its content color from headline1, where the extra-small style uses
        // subtext1.
        long contentColor = horizonTypography.headline1.a.b;
        composerImpl.p(false);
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
        // Equality depends only on fillMaxWidth, which keeps it consistent with hashCode.
        return this.fillMaxWidth == xXLargeButtonStyle.fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("XXLarge(fillMaxWidth=");

        return G2_2.q(builder, this.fillMaxWidth, ")");
    }
}
