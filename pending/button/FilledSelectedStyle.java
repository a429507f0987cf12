package button;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

/**
 * Both colors come from SelectionColors.current, looked up again for every value read.
 */
public final class FilledSelectedStyle extends G1_2 {
    public static final FilledSelectedStyle INSTANCE = new FilledSelectedStyle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilledSelectedStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 739605147;
    }

    @Override
    public final long n(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(1312117539);
        // selectedBackground fills the first and third slots; only the second uses the dark
        // variant.
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(palette.SelectionColors.current(composerImpl).selectedBackground, palette.SelectionColors.current(composerImpl).selectedBackgroundDark, palette.SelectionColors.current(composerImpl).selectedBackground, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        e3.s_2 composerImpl = (e3.s_2) composer;
        composerImpl.W(-491309155);
        long selectedContent = palette.SelectionColors.current(composerImpl).selectedContent;
        long selectedContentDark = palette.SelectionColors.current(composerImpl).selectedContentDark;
        // Same layout as n: selectedContent first and third, selectedContentDark second.
        long selectColorForTheme = app.ui.compose.ComposeHelpers.selectColorForTheme(palette.SelectionColors.current(composerImpl).selectedContent, selectedContentDark, selectedContent, composerImpl);
        composerImpl.p(false);
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "GrokFilledSelected";
    }
}
