/*
 * Stateless button style exposed as INSTANCE whose n and r return fixed colors from
 * ColorUtils.colorOf, with no theme lookup. Any two instances are equal and hashCode is a
 * constant, so the two stay consistent.
 */
package button;

import app.theme.ColorUtils;

import buttons.ButtonStyle;

import androidx.compose.runtime.Composer;



public final class AlwaysLightStyle extends ButtonStyle {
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
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Each override brackets its work in a replaceable group with its own key; the start and
        // end calls must stay paired around the color computation.
        composerImpl.startReplaceGroup(-888244407);
        long color = ColorUtils.colorOf(4294506485L);
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final long r(Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceGroup(-1414957809);
        long color = ColorUtils.colorOf(4278848010L);
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public final String toString() {
        return "GrokAlwaysLight";
    }
}
