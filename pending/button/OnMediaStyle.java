package button;

import theme.BaseColors;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import x3.A_2;

public final class OnMediaStyle extends G1_2 {
    public static final OnMediaStyle INSTANCE = new OnMediaStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMediaStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1958854279;
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1386127815);
        // All three arguments are the same value, so the selector gets no theme-specific
        // alternative.
        long color = A_2.b(0.7f, BaseColors.black);
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(color, color, color, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        // Content is always BaseColors.white, with no theme lookup.
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1664840333);
        long color = BaseColors.white;
        composerImpl.p(false);
        return color;
    }

    @Override
    public final String toString() {
        return "GrokOnMedia";
    }
}
