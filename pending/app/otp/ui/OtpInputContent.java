/*
 * Composable content that draws a stacked image for the stored text, width, height and enabled
 * flag by calling renderStackedImage with the composer.
 */
package app.otp.ui;

import androidx.compose.runtime.Composer;
import app.dispatch4.ComposeUtil;
import app.util3.AppHelpersKt;
import kotlin.jvm.functions.Function2;
import lang.Unit;

public final class OtpInputContent implements Function2 {
    public final String text;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final int changedFlags;

    public OtpInputContent(String text, float width, float height, boolean enabled, int changedFlags) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object changed) {
        Composer composer = (Composer) first;
        ((Integer) changed).intValue();
        // Bit 0 of the stored mask is forced on, e.g. 4 becomes 5; the incoming changed value is
        // read and discarded.
        int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        AppHelpersKt.renderStackedImage(this.text, this.width, this.height, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
