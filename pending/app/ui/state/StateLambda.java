/*
 * Composable lambda with two modes chosen by kind. Kind 0 shows ErrorActions content and passes it
 * a remembered SwitchedTask(28, event) as its callback. Any other kind renders a ThemedSurface.
 * Its content is a kind-0 StateLambda for the same event, and one slot holds the placeholder
 * content. In both modes the body is skipped when the low two bits of the second argument equal 2
 * and the composer check passes.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;

import app.dispatch.SwitchedTask;
import errors.ErrorActions;
import app.ui4.UiUtils;

import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final int kind;
    public final ScreenEvent event;

    public StateLambda(ScreenEvent screenEvent, int i) {
        this.kind = i;
        this.event = screenEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Both tests must hold: a mask of 2 alone does not skip if the composer check
                // fails.
                if ((((Number) obj2).intValue() & 3) == 2 && ((e3.s_2) composer).z()) {
                    ((e3.s_2) composer).Q();
                } else {
                    ErrorActions errorActions = ErrorActions.INSTANCE;
                    e3.s_2 composerImpl = (e3.s_2) composer;
                    composerImpl.W(5004770);
                    ScreenEvent screenEvent = this.event;
                    // changedInstance, together with the remembered value, decides whether a new
                    // SwitchedTask is built. A new event therefore never reuses a task bound to
                    // the old one.
                    boolean changedInstance = composerImpl.h(screenEvent);
                    Object rememberedValue = composerImpl.K();
                    // Reuse the remembered callback unless the event changed or nothing was remembered yet.
                    remember: {
                        if (!changedInstance) {
                            if (rememberedValue != e3.n_2.b) {
                                break remember;
                            }
                        }
                        rememberedValue = new SwitchedTask(28, screenEvent);
                        composerImpl.h0(rememberedValue);
                    }
                    composerImpl.p(false);
                    // The callback handed over is the remembered task, not a fresh one per pass.
                    errorActions.show(null, null, (kf.a_2) rememberedValue, composerImpl, 0, 3);
                }
                return Ue.J_2.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((e3.s_2) composer2).z()) {
                    ((e3.s_2) composer2).Q();
                } else {
                    // The surface content comes from a new kind-0 StateLambda for this same event,
                    // so both kinds act on one event.
                    UiUtils.ThemedSurface(m3.e_2.e(1350744504, new StateLambda(this.event, 0), composer2), null, PlaceholderHolder.placeholderContent, null, null, 0L, 0L, 0L, false, false, composer2, 390, 0, 2042);
                }
                return Ue.J_2.a;
        }
    }
}
