package button;

import theme.BaseColors;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

public final class PrimaryFilledStyle extends G1_2 {
    public static final PrimaryFilledStyle INSTANCE = new PrimaryFilledStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimaryFilledStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 140944141;
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1430261709);
        // light is used only in the first slot; dark fills the second and third.
        long light = BaseColors.black;
        long dark = BaseColors.offWhite;
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(light, dark, dark, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1309948141);
        // Mirrors n with the colors swapped: white first, black in the remaining slots.
        long light = BaseColors.white;
        long dark = BaseColors.black;
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(light, dark, dark, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "PrimaryFilled";
    }
}
