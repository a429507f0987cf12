/*
 * Holds the arguments of an action-bar call and replays them when invoked with a Composer, sending
 * them to one of two renderers chosen by variant. Both constructors store the same seven values.
 * Only their parameter order and the variant they set differ, so the caller picks the target by
 * choosing the constructor.
 */
package app.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.toolbar.ToolbarKt;
import app.voice.ConnectionState;

import com.google.android.gms.internal.play_billing.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1: 0 routes invoke to r0_2.o, and 1 reaches
     * ToolbarKt.ActionBar through the default branch.
     */
    public final int variant;
    public final ConnectionState $connectionState;
    public final Modifier $modifier;
    public final boolean $showAttachment;
    public final Function0 $onClick;
    public final Function0 $onAdd;
    public final Function0 $onTooltip;
    public final int $changed;

    public ActionBarContent(ConnectionState $connectionState, Modifier $modifier, boolean $showAttachment, Function0 $onClick, Function0 $onAdd, Function0 $onTooltip, int $changed) {
        this.variant = 0;
        this.$connectionState = $connectionState;
        this.$modifier = $modifier;
        this.$showAttachment = $showAttachment;
        this.$onClick = $onClick;
        this.$onAdd = $onAdd;
        this.$onTooltip = $onTooltip;
        this.$changed = $changed;
    }

    /**
     * Takes the same fields as the first constructor in a different argument order and marks the
     * instance for ToolbarKt.ActionBar.
     */
    public ActionBarContent(ConnectionState $connectionState, Function0 $onClick, boolean $showAttachment, Function0 $onAdd, Function0 $onTooltip, Modifier $modifier, int $changed) {
        this.variant = 1;
        this.$connectionState = $connectionState;
        this.$onClick = $onClick;
        this.$showAttachment = $showAttachment;
        this.$onAdd = $onAdd;
        this.$onTooltip = $onTooltip;
        this.$modifier = $modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    // The stored $changed is OR-ed with 1 and passed through e3.z.C before
                    // forwarding; the second invoke argument is ignored.
                    int changed = e3.z.C(this.$changed | 1);
                    r0_2.o(changed, composer, this.$modifier, this.$connectionState, this.$onClick, this.$onAdd, this.$onTooltip, this.$showAttachment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int changed = e3.z.C(this.$changed | 1);
                    ToolbarKt.ActionBar(changed, composer, this.$modifier, this.$connectionState, this.$onClick, this.$onAdd, this.$onTooltip, this.$showAttachment);
                    return Unit.INSTANCE;
                }
        }
    }
}
