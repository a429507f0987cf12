/*
 * Reads a theme value from the composition. Kind 0 returns the current TextStyle2 held by
 * ItemEvent.localTextStyle, and any other kind returns the color held by ItemEvent.localColor. The
 * two shared instances cover both kinds.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;

import graphics.ColorUtils;

import kotlin.jvm.functions.Function2;

import app.dispatch4.ComposerImpl;

import text.TextStyle2;

public final class ThemeLookup implements Function2 {

    public static final ThemeLookup TEXT_STYLE_LOOKUP = new ThemeLookup(0);

    public static final ThemeLookup COLOR_LOOKUP = new ThemeLookup(1);
    public final int kind;

    public ThemeLookup(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The group is opened before the read and closed right after it, which keeps the
                // composer's group stack balanced whichever local is consumed.
                composerImpl.startGroup(-333154667);
                TextStyle2 textStyle = (TextStyle2) composerImpl.consume(ItemEvent.localTextStyle);
                composerImpl.endGroup(false);
                return textStyle;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startGroup(1457540156);
                // Only the long inside the consumed color is kept, and it is wrapped again in a
                // new ColorUtils.
                long j = ((ColorUtils) composerImpl2.consume(ItemEvent.localColor)).value;
                composerImpl2.endGroup(false);
                return new ColorUtils(j);
        }
    }
}
