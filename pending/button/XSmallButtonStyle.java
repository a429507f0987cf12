package button;

import app.chat.ui2.ChatComponentsKt;
import app.ui.theme.ButtonDimens;
import app.ui.theme.HorizonTypography;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeFactory;
import app.ui.theme.ThemeModeLocal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.G2_2;

import z2.x0_2;

/**
 * Extra-small button style. fillMaxWidth is always false, so all instances compare equal and share
 * one hash code.
 */
public final class XSmallButtonStyle extends ButtonStyle2 {
    @Override
    public final boolean getFillMaxWidth() {

        return this.fillMaxWidth;
    }

    public final boolean fillMaxWidth;

    public XSmallButtonStyle() {
        // The first padding uses the horizontal value on the left and right sides. The second
        // padding uses the vertical value on all four sides.
        super(new x0_2(ButtonDimens.xSmallHorizontalPadding, ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallHorizontalPadding, ButtonDimens.xSmallVerticalPadding),
                new x0_2(ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallVerticalPadding, ButtonDimens.xSmallVerticalPadding),
                16,
                androidx.compose.foundation.layout.d_2.a(24f, 24f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final long resolveContentColor(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1100319956);
        HorizonTypography horizonTypography = (HorizonTypography) composerImpl.j(ThemeDefaults.defaultSpec);
        // Typography comes from the composition local first. Only when none is provided is one
        // built by the factory for the theme mode.
        if (horizonTypography == null) {
            ThemeFactory themeFactory = (ThemeFactory) composerImpl.j(ThemeDefaults.defaultFloatSpec);
            LocalKey localKey = (LocalKey) composerImpl.j(ThemeModeLocal.local);
            // When no theme mode is provided, it is resolved from the composer.
            if (localKey == null) {
                localKey = ChatComponentsKt.resolveThemeMode(composerImpl);
            }
            horizonTypography = themeFactory.create(localKey, composerImpl);
        }
        // Content color for this size comes from the subtext1 style.
        long contentColor = horizonTypography.subtext1.a.b;
        composerImpl.p(false);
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
        // Equality depends only on fillMaxWidth, which keeps it consistent with hashCode.
        return this.fillMaxWidth == xSmallButtonStyle.fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("XSmall(fillMaxWidth=");

        return G2_2.q(builder, this.fillMaxWidth, ")");
    }
}
