/*
 * Deferred call to one of five composable functions, packaged so it can run later with a Composer.
 * Each constructor picks the variant number and spreads its arguments over the shared primary,
 * secondary, tertiary, lambda and callback fields. invoke switches on variant and casts those
 * fields back to the types that variant's constructor stored. The saved changed bits go on with
 * the low bit set, normalized by updateChangedFlags.
 */
package app.actions;

import app.base.Lambda;
import app.base.Unit;

import app.dispatch4.ComposeUtil;

import app.functions.Callback2;

import app.geometry.Timestamp;

import app.lambdas.ContentLambda;

import app.overlay.TaskScheduleKt;

import app.text.StyledText;
import app.text.Styling;

import app.ui.state.ListState;

import app.util2.PanelState;
import app.util2.UiUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableThunk implements Function2 {
    /**
     * Fixed by the constructor used: 0 for the PanelState overload, 1 for the boolean-first
     * overload, 2 for the String and Function1 overload, 3 for the ListState overload, 4 for the
     * String and Styling overload.
     */
    public final int variant;
    /**
     * Slot whose type depends on variant; invoke's casts must match what that variant's
     * constructor stored, or a ClassCastException follows.
     */
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;
    public final Callback2 callback;
    public final Lambda lambda;
    /**
     * Changed-flag bits supplied by the caller, forwarded on each invoke.
     */
    public final int changed;

    /**
     * Variant 2: arguments arrive in the same order D1_2.P later receives them.
     */
    public ComposableThunk(String str, Function1 function1, boolean z, Function1 function12, Callback2 callback2, Callback2 callback22, int i) {
        this.variant = 2;
        this.primary = str;
        this.lambda = function1;
        this.flag = z;
        this.secondary = function12;
        this.callback = callback2;
        this.tertiary = callback22;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Variant 0 only unboxes the Integer argument and passes the stored fields back in
                // PanelView's order.
                UiUtils.PanelView((PanelState) this.primary, this.flag, (Timestamp) this.secondary, (Function2) this.tertiary, this.callback, (Function1) this.lambda, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                ((Integer) obj2).intValue();
                D1_2.J(this.flag, this.callback, (Callback2) this.primary, (Callback2) this.secondary, (Modifier) this.tertiary, (ContentLambda) this.lambda, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                D1_2.P((String) this.primary, (Function1) this.lambda, this.flag, (Function1) this.secondary, this.callback, (Callback2) this.tertiary, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ((Integer) obj2).intValue();
                TaskScheduleKt.ListItemsSection((ListState) this.primary, this.flag, this.callback, (Function1) this.lambda, (Function1) this.secondary, (Modifier) this.tertiary, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                StyledText.render((String) this.primary, this.flag, (Styling) this.secondary, (Modifier) this.tertiary, (Function3) this.lambda, this.callback, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                break;
        }
        // Every variant returns Unit, so callers get no result from the rendered content.
        return Unit.INSTANCE;
    }

    /**
     * Variant 3: tertiary holds the Modifier, passed last before the composer.
     */
    public ComposableThunk(ListState listState, boolean z, Callback2 callback2, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.variant = 3;
        this.primary = listState;
        this.flag = z;
        this.callback = callback2;
        this.lambda = function1;
        this.secondary = function12;
        this.tertiary = modifier;
        this.changed = i;
    }

    public ComposableThunk(PanelState panelState, boolean z, Timestamp timestamp, Function2 function2, Callback2 callback2, Function1 function1, int i) {
        this.variant = 0;
        this.primary = panelState;
        this.flag = z;
        this.secondary = timestamp;
        this.tertiary = function2;
        this.callback = callback2;
        this.lambda = function1;
        this.changed = i;
    }

    /**
     * Variant 1: flag and callback come first, and primary and secondary hold two more Callback2
     * values.
     */
    public ComposableThunk(boolean z, Callback2 callback2, Callback2 callback22, Callback2 callback23, Modifier modifier, ContentLambda contentLambda, int i) {
        this.variant = 1;
        this.flag = z;
        this.callback = callback2;
        this.primary = callback22;
        this.secondary = callback23;
        this.tertiary = modifier;
        this.lambda = contentLambda;
        this.changed = i;
    }

    /**
     * Variant 4: lambda holds a three-argument function rather than a one-argument one.
     */
    public ComposableThunk(String str, boolean z, Styling styling, Modifier modifier, Function3 function3, Callback2 callback2, int i) {
        this.variant = 4;
        this.primary = str;
        this.flag = z;
        this.secondary = styling;
        this.tertiary = modifier;
        this.lambda = function3;
        this.callback = callback2;
        this.changed = i;
    }
}
