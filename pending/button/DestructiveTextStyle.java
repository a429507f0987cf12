package button;

import theme.BaseColors;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;

/**
 * Stateless singleton; equals accepts any instance of this class, so hashCode is a constant to
 * stay consistent with it.
 */
public final class DestructiveTextStyle extends G1_2 {
    public static final DestructiveTextStyle INSTANCE = new DestructiveTextStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DestructiveTextStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 519996568;
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1277898600);
        // Neither color here depends on theme: n gives A_2.j and r gives BaseColors.destructive.
        A_2.Companion.getClass();
        long color = A_2.j;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1804612002);
        long color = BaseColors.destructive;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final String toString() {
        return "DestructiveText";
    }
}
