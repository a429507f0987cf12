/*
 * Callback that returns its stored color when invoked with a composer and a flags argument. The
 * variant picks which group key brackets the call: variants 0 to 3 return ColorUtils.box of the
 * color, and any other variant returns ButtonSizes.textUnit of it instead. Each branch opens and
 * closes an empty replaceable group before returning, and the flags are read but unused.
 */
package button;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.theme.ColorUtils;

public final class ButtonColorProvider implements Function2 {
    /**
     * Returned on every call; nothing is read from the composer to produce it.
     */
    public final long color;
    // Selects the composition group key; the last variant yields an o4.w_2.
    public final int variant;

    public ButtonColorProvider(long color, int variant) {
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Cases 0 to 3 differ only in group key; a variant such as 4 or -1 reaches default.
        switch (this.variant) {
            case 0:
                // Both arguments are cast; a wrong type throws ClassCastException and a null flags
                // value throws on intValue.
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceGroup(1769042755);
                composerImpl.endReplaceGroup();
                return ColorUtils.box(this.color);
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Number) changed).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                composerImpl2.startReplaceGroup(782460066);
                composerImpl2.endReplaceGroup();
                return ColorUtils.box(this.color);
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Number) changed).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer3;
                composerImpl3.startReplaceGroup(-204122623);
                composerImpl3.endReplaceGroup();
                return ColorUtils.box(this.color);
            case 3:
                Composer composer4 = (Composer) composerObject;
                ((Number) changed).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl4 = (androidx.compose.runtime.ComposerImpl) composer4;
                composerImpl4.startReplaceGroup(-1190705312);
                composerImpl4.endReplaceGroup();
                return ColorUtils.box(this.color);
            // The only branch whose result is not a boxed color, so callers that unbox must keep
            // the variant within 0 to 3.
            default:
                Composer composer5 = (Composer) composerObject;
                ((Number) changed).intValue();
                androidx.compose.runtime.ComposerImpl composerImpl5 = (androidx.compose.runtime.ComposerImpl) composer5;
                composerImpl5.startReplaceGroup(-2040042524);
                composerImpl5.endReplaceGroup();
                return ButtonSizes.textUnit(this.color);
        }
    }
}
