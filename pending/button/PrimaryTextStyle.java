package button;

import theme.BaseColors;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;

public final class PrimaryTextStyle extends G1_2 {
    public static final PrimaryTextStyle INSTANCE = new PrimaryTextStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimaryTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -933516904;
    }

    /**
     * Background is always the fixed A_2.j, with no theme lookup.
     */
    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1027103848);
        A_2.Companion.getClass();
        long color = A_2.j;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-748391330);
        // Same values and slot order as PrimaryFilledStyle's background: black first, offWhite
        // second and third.
        long light = BaseColors.black;
        long dark = BaseColors.offWhite;
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(light, dark, dark, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "PrimaryText";
    }
}
