package button;

import Ue.J_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.M1_2;

import conversation.ConversationRowData;

import app.dispatch4.z;

import kotlin.jvm.functions.Function2;

import m3.d_2;

import m4.A_2;

import x3.u0_2;

import z2.v0_2;

/**
 * Re-invokes one of two M1_2 functions with captured arguments and the Composer given to invoke.
 * kind selects which function is called.
 */
public final class ButtonLambda implements Function2 {

    public final int kind;

    /**
     * Sets kind 1, which calls M1_2.e. Here secondary must hold a v0_2 and extra a d_2, or the
     * casts in invoke fail.
     */
    public ButtonLambda(kf.a_2 callback,
                 Modifier modifier,
                 G1_2 colors,
                 ButtonStyle2 buttonStyle,
                 u0_2 colorProvider,
                 v0_2 secondary,
                 boolean enabled,
                 String label,
                 A_2 options,
                 d_2 extra,
                 int changed, int defaults) {
        this.kind = 1;
        this.callback = callback;
        this.modifier = modifier;
        this.colors = colors;
        this.buttonStyle = buttonStyle;
        this.colorProvider = colorProvider;
        this.secondary = secondary;
        this.enabled = enabled;
        this.label = label;
        this.options = options;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final boolean enabled;

    public final int changed;

    public final Modifier modifier;

    public final String label;

    /**
     * Typed Object because the held type depends on the constructor used. invoke casts it
     * according to kind.
     */
    public final Object secondary;

    public final Object extra;


    public final ButtonStyle2 buttonStyle;

    public final int defaults;

    public final A_2 options;

    public final kf.a_2 callback;

    public final G1_2 colors;

    public final u0_2 colorProvider;

    /**
     * Sets kind 0, which calls M1_2.d. Here secondary holds a String and extra a
     * ConversationRowData.
     */
    public ButtonLambda(Modifier modifier,
                        String label,
                        G1_2 colors, ButtonStyle2 buttonStyle,
                        u0_2 colorProvider,
                        ConversationRowData extra,
                        String secondary,
                        A_2 options,
                        boolean enabled,
                        kf.a_2 callback,
                        int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.buttonStyle = buttonStyle;
        this.colorProvider = colorProvider;
        this.extra = extra;
        this.secondary = secondary;
        this.options = options;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int flags;
        switch (this.kind) {
            case 0:
                // The second invoke argument is ignored. Flags come from the captured changed
                // value with bit 0 set, so a changed of 4 passes 5 to z.C.
                flags = z.C(this.changed | 1);
                M1_2.d(this.modifier, this.label, this.colors, this.buttonStyle, this.colorProvider, (ConversationRowData) this.extra, (String) this.secondary, this.options, this.enabled, this.callback, (Composer) obj, flags, this.defaults);
                return J_2.a;
            default:
                flags = z.C(this.changed | 1);
                M1_2.e(this.callback, this.modifier, this.colors, this.buttonStyle, this.colorProvider, (v0_2) this.secondary, this.enabled, this.label, this.options, (d_2) this.extra, (Composer) obj, flags, this.defaults);
                return J_2.a;
        }
    }

}
