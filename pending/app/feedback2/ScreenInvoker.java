/*
 * Stores the arguments for MediaSupport.drawCell and replays that call when invoked with a
 * Composer, so the drawing can be deferred as a Function2.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch4.ComposeUtil;
import app.ui.theme.SharedElementScope;
import app.chat3.ImageGenerationData;
import app.compose.model.MediaSupport;

public final class ScreenInvoker implements Function2 {
    public final SharedElementScope scope;
    public final ImageGenerationData data;
    public final float size;
    public final Modifier modifier;
    public final Function1 callback;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Passed to drawCell only after its low bit is set and it is recomputed through
     * ComposeUtil.updateChangedFlags; for example, 4 goes in as 5.
     */
    public final int changedFlags;

    public ScreenInvoker(SharedElementScope sharedElementScope, ImageGenerationData imageGenerationData, float f, Modifier modifier, Function1 function1, boolean z, boolean z2, int i) {
        this.scope = sharedElementScope;
        this.data = imageGenerationData;
        this.size = f;
        this.modifier = modifier;
        this.callback = function1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast fails before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        MediaSupport.drawCell(this.scope, this.data, this.size, this.modifier, this.callback, this.firstFlag, this.secondFlag, composer, flags);
        return Unit.INSTANCE;
    }
}
