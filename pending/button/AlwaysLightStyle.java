package button;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.o0_2;

/**
 * Both colors are fixed literals passed through o0_2.d, so they never follow the theme; equality
 * is by class alone.
 */
public final class AlwaysLightStyle extends G1_2 {
    public static final AlwaysLightStyle INSTANCE = new AlwaysLightStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlwaysLightStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1229017975;
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-888244407);
        long color = o0_2.d(4294506485L);
        composerImpl.p(false);
        return color;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-1414957809);
        long color = o0_2.d(4278848010L);
        composerImpl.p(false);
        return color;
    }

    @Override
    public final String toString() {
        return "GrokAlwaysLight";
    }
}
