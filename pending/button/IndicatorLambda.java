package button;

import Ue.J_2;

import app.compose.screens.C4_2;
import app.compose.screens.r2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.ButtonContentLambda;

import app.dispatch4.u1_2;
import app.dispatch4.z;

import kotlin.jvm.functions.Function2;

import m3.d_2;

import m4.A_2;

import app.chat.util.C_2;

import x3.u0_2;

import z2.v0_2;

/**
 * With kind 0, invoke draws through C4_2.c. Any other kind wraps a kind-0 copy of this lambda, so
 * nesting stops after one level.
 */
public final class IndicatorLambda implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final v0_2 indicator;

    public final ButtonStyle2 buttonStyle;

    public final u0_2 colorProvider;

    public final u1_2 inactiveColorState;

    public final d_2 content;

    public final kf.a_2 callback;

    public final u1_2 activeColorState;

    public final A_2 options;

    public final Modifier modifier;

    public final C_2 border;

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of changed equal 2 and
                // composerImpl.z() returns true.
                if ((((Number) changed).intValue() & 3) == 2) {
                    e3.s_2 composerImpl = (e3.s_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.Q();
                        break;
                    }
                }
                // Both colors are read from their state holders on each invocation, so every run
                // uses their current values.
                long activeColor = ((x3.A_2) this.activeColorState.getValue()).a;
                long inactiveColor = ((x3.A_2) this.inactiveColorState.getValue()).a;
                kf.a_2 callback = this.callback;
                // The inner content lambda gets the inactive color state as well, so it can read
                // that color itself.
                C4_2.c(callback, this.modifier, this.enabled, this.colorProvider, activeColor, inactiveColor, 0.0f, 0.0f, this.border, null, m3.e_2.e(-1717545910, new ButtonContentLambda(this.indicator, this.buttonStyle, this.options, this.content, this.inactiveColorState), composer), composer, 0, 704);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    e3.s_2 composerImpl2 = (e3.s_2) composer2;
                    if (composerImpl2.z()) {
                        composerImpl2.Q();
                        break;
                    }
                }
                // The nested lambda is built from the same fields in constructor order and with
                // kind 0. Changing the argument order would swap fields silently.
                z.a(r2_2.c.a(new o4.h_2(Float.NaN)), m3.e_2.e(-1719426817, new IndicatorLambda(this.callback, this.modifier, this.enabled, this.colorProvider, this.border, this.activeColorState, this.inactiveColorState, this.indicator, this.buttonStyle, this.options, this.content, 0), composer2), composer2, 56);
                break;
        }
        return J_2.a;

    }

    /**
     * kind is stored as given. 0 selects direct drawing; every other value selects the wrapping
     * path.
     */
    public IndicatorLambda(kf.a_2 callback,
                    Modifier modifier,
                    boolean enabled, u0_2 colorProvider,
                    C_2 border,
                    u1_2 activeColorState,
                    u1_2 inactiveColorState,
                    v0_2 indicator,
                    ButtonStyle2 buttonStyle, A_2 options, d_2 content, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colorProvider = colorProvider;
        this.border = border;
        this.activeColorState = activeColorState;
        this.inactiveColorState = inactiveColorState;
        this.indicator = indicator;
        this.buttonStyle = buttonStyle;
        this.options = options;
        this.content = content;
    }

}
