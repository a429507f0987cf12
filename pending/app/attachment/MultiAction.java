/*
 * Action that, depending on its variant, launches a capture effect, reapplies a screen filter,
 * stores three s0 values on a sheet state, or hides a sheet. The four generic fields hold
 * different types per variant. Each branch casts them to the types its constructor call supplied,
 * and a mismatch throws ClassCastException.
 */
package app.attachment;

import app.chat2.ReplaceFilter;
import app.chat2.ScreenState;
import app.chat2.ScreenStateOwner;

import Ff.q0_2;

import R3.L0_2;
import R3.p1_2;

import app.compose.screens.Q2_2;
import app.compose.screens.R2_2;
import app.compose.screens.S2_2;
import app.compose.screens.d4_2;
import app.compose.screens.e4_2;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import app.dispatch4.h0_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.animation.s0;

public final class MultiAction implements Function0 {
    public final int variant;
    public final Object $state;
    public final Object $scope;
    public final Object $target;
    public final Object $onDismiss;

    /**
     * Typed constructor for the sheet-hiding default branch; it always sets variant 3.
     */
    public MultiAction(d4_2 sheetState, CoroutineScope scope, p2.d_2 target, Function0 onDismiss) {
        this.variant = 3;
        this.$state = sheetState;
        this.$scope = scope;
        this.$target = target;
        this.$onDismiss = onDismiss;
    }

    /**
     * Generic constructor; scope comes before state and target in its order, and the caller picks
     * the variant.
     */
    public MultiAction(Object scope, Object state, Object target, Object onDismiss, int variant) {
        this.variant = variant;
        this.$scope = scope;
        this.$state = state;
        this.$target = target;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) this.$target;
                    h0_2 pendingState = (h0_2) this.$onDismiss;
                    Context context = (Context) this.$state;
                    // Case 0 builds a CaptureLaunchEffect from the context, launcher and pending
                    // state and hands it to Ff.D_2.B with the scope and 3.
                    CaptureLaunchEffect effect = new CaptureLaunchEffect(context, launcher, pendingState, null);
                    Ff.D_2.B((CoroutineScope) this.$scope, null, null, effect, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    v3.k_2.a((v3.k_2) this.$scope);
                    p1_2 keyboard = (p1_2) this.$state;
                    // The keyboard object may be null; a() is called only when it is present.
                    if (keyboard != null) {
                        ((L0_2) keyboard).a();
                    }
                    ScreenState screenState = (ScreenState) this.$onDismiss;
                    // After that, the screen state is wrapped in a ReplaceFilter and sent to the
                    // owner's setFilter.
                    ReplaceFilter event = new ReplaceFilter(screenState);
                    ((ScreenStateOwner) this.$target).setFilter(event);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    s0 first = (s0) this.$state;
                    d4_2 sheetState = (d4_2) this.$scope;
                    // Case 2 writes the three s0 values into the sheet state's f, g and d fields,
                    // in that order.
                    sheetState.f = first;
                    sheetState.g = (s0) this.$target;
                    sheetState.d = (s0) this.$onDismiss;
                    return Unit.INSTANCE;
                }
            default:
                {
                    d4_2 sheetState = (d4_2) this.$state;
                    e4_2 value = (e4_2) sheetState.e.g.getValue();
                    e4_2 expanded = e4_2.Expanded;
                    CoroutineScope scope = (CoroutineScope) this.$scope;
                    // Default branch: if the sheet's current value is Expanded and its anchor map
                    // has a PartiallyExpanded entry, it starts Q2_2 with the target and R2_2 with
                    // the sheet state, then returns without touching onDismiss.
                    if (value == expanded) {
                        b3.h0_2 anchors = sheetState.e.d();
                        e4_2 partiallyExpanded = e4_2.PartiallyExpanded;
                        if (((Map) anchors.a).containsKey(partiallyExpanded)) {
                            p2.d_2 target = (p2.d_2) this.$target;
                            Ff.D_2.B(scope, null, null, new Q2_2(target, null), 3);
                            Ff.D_2.B(scope, null, null, new R2_2(sheetState, null), 3);
                            return Unit.INSTANCE;
                        }
                    }
                    // Otherwise S2_2 is started on the sheet state, and onDismiss is passed to the
                    // returned job's O() inside a Td.c_2 built with 4.
                    q0_2 job = Ff.D_2.B(scope, null, null, new S2_2(sheetState, null), 3);
                    Function0 onDismiss = (Function0) this.$onDismiss;
                    job.O(new Td.c_2(4, onDismiss));
                    return Unit.INSTANCE;
                }
        }
    }
}
