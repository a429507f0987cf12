/*
 * Draws a model selector header from a query, an enabled flag, a banner flag, a model mode and a
 * seed. FollowUpItem.matcher splits the query into a prefix and a suffix. The composable then
 * emits, in order, an ImageSaver fade tied to enabled, an animated block keyed by the banner flag
 * and the model's row, the remaining query text, and a fade that shows the suffix.
 */
package app.grok;

import app.compose.screens.k5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import adapters.ModifierAdapter;
import app.animation2.AnimationUtilsKt;
import conversation.ConversationRowData;
import kotlin.jvm.functions.Function2;
import app.wire.model.ModelMode2;
import app.attachment.AnimatedVisibilityContent;
import z2.G0_2;

public final class ModelSelectorPanel implements Function2 {

    public final String query;
    public final boolean enabled;
    public final boolean showBanner;
    public final ModelMode2 model;
    public final long seed;

    public ModelSelectorPanel(String query, boolean enabled, boolean showBanner, ModelMode2 model, long seed) {
        this.query = query;
        this.enabled = enabled;
        this.showBanner = showBanner;
        this.model = model;
        this.seed = seed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        e3.s_2 composerImpl;
        // Skips only when the low two bits of the changed argument equal 2 and z() also agrees;
        // for example 6 can skip, but 7 gives 3 and always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (e3.s_2) composer).z()) {
            composerImpl.Q();
        } else {
            tf.p_2 matcher = FollowUpItem.matcher;
            String query = this.query;
            tf.m match = matcher.a(query, 0);
            String prefix;
            // With no match, or a null first group, the prefix falls back to an empty string, so
            // the removal step below always gets a string.
            if (match == null || (prefix = (String) ((Ve.N_2) match.a()).get(0)) == null) {
                prefix = "";
            }
            // Query text with the matched prefix removed and trimmed
            String text = tf.r_2.D0(tf.y_2.P(query, prefix, "")).toString();
            // Group 1 of the same match; stays null when nothing matched.
            String suffix = match != null ? (String) ((Ve.N_2) match.a()).get(1) : null;
            m3.d_2 content = ImageSaver.INSTANCE;
            G0_2 scope = G0_2.a;
            AnimationUtilsKt.animatedVisibilityFade(scope, this.enabled, null, null, null, null, content, composer, 1572864);
            Boolean banner = this.showBanner;
            ConversationRowData row = ModifierAdapter.toRow(this.model);
            androidx.compose.animation.a_2.a(new Ue.m(banner, row), null, null, null, null, null,
                    m3.e_2.e(1660528931, new ContentFactory(this.seed), composer), composer, 1572864, 62);
            k5_2.d(text,
                    androidx.compose.animation.b_2.b(androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 0.0F,
                    0.0F, 4, 0.0F, 11), null, 3), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262140);
            // The suffix block is visible only when suffix is non-null and g0 returns false for
            // it.
            boolean visible = !(suffix == null || tf.r_2.g0(suffix));
            AnimationUtilsKt.animatedVisibilityFade(scope, visible, null, null, null, null, m3.e_2.e(-1252275833, new AnimatedVisibilityContent(suffix, 1), composer), composer,
                    1572864);
        }
        return Ue.J_2.a;
    }
}
