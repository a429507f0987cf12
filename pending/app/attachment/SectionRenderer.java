/*
 * Replays a single click callback into one of five section composables chosen by variant. The
 * stored $changed is OR-ed with 1 and passed through e3.z.C before each call.
 */
package app.attachment;

import androidx.compose.runtime.Composer;

import app.sections.SectionComposables;

import com.google.android.gms.internal.play_billing.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
    /**
     * Variants 0, 1 and 2 go to r0_2.i, e and y; 3 goes to SectionComposables.ActionRow; 4 and any
     * other value go to ActionIcon.
     */
    public final int variant;
    public final Function0 $onClick;
    public final int $changed;

    /**
     * The constructor takes $changed first and the variant second, unlike the field order.
     */
    public SectionRenderer(int $changed, int variant, Function0 $onClick) {
        this.variant = variant;
        this.$onClick = $onClick;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        // Only the first invoke argument, the Composer, is used; the second is ignored.
        Composer composer = (Composer) p0;
        switch (variant) {
            case 0:
                {
                    int changed = e3.z.C(this.$changed | 1);
                    r0_2.i(this.$onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = e3.z.C(this.$changed | 1);
                    r0_2.e(this.$onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = e3.z.C(this.$changed | 1);
                    r0_2.y(this.$onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = e3.z.C(this.$changed | 1);
                    SectionComposables.ActionRow(this.$onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = e3.z.C(this.$changed | 1);
                    SectionComposables.ActionIcon(this.$onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
