package button;

import theme.BaseColors;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;

/**
 * Stateless singleton; neither color reads the theme, so equality by class alone is enough.
 */
public final class OnMediaTransparentBackgroundStyle extends G1_2 {
    public static final OnMediaTransparentBackgroundStyle INSTANCE = new OnMediaTransparentBackgroundStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMediaTransparentBackgroundStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 796871641;
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1073446943);
        // Background is the fixed A_2.j; content below is always BaseColors.white.
        A_2.Companion.getClass();
        long color = A_2.j;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(469239515);
        long color = BaseColors.white;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final String toString() {
        return "GrokOnMediaTransparentBackground";
    }
}
