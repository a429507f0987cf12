/*
 * Stateless button style exposed as INSTANCE whose colors come from the current
 * palette.SelectionColors and are picked through ThemeModeColors.selectColorForTheme. n passes the
 * selected background, its dark variant, then the selected background again; r passes the content
 * colors in the same order. Any two instances are equal with a constant hash.
 */
package button;

import app.ui.theme.ThemeModeColors;

import buttons.ButtonStyle;

import androidx.compose.runtime.Composer;


public final class FilledSelectedStyle extends ButtonStyle {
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
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(1312117539);
        // SelectionColors.current is looked up once per argument, three times in all, inside this
        // group.
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(palette.SelectionColors.current(composerImpl).selectedBackground, palette.SelectionColors.current(composerImpl).selectedBackgroundDark, palette.SelectionColors.current(composerImpl).selectedBackground, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-491309155);
        // Light and dark content go into locals, yet the first argument reads selectedContent
        // again, so the first and third candidates hold the same field.
        long selectedContent = palette.SelectionColors.current(composerImpl).selectedContent;
        long selectedContentDark = palette.SelectionColors.current(composerImpl).selectedContentDark;
        long selectColorForTheme = ThemeModeColors.selectColorForTheme(palette.SelectionColors.current(composerImpl).selectedContent, selectedContentDark, selectedContent, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return selectColorForTheme;
    }

    @Override
    public final String toString() {
        return "GrokFilledSelected";
    }
}
