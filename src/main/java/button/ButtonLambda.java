/*
 * Captures every argument of a ButtonsKt.Button call so that the call can be repeated later as a
 * two-argument function taking a Composer and a changed value. The kind field is fixed by
 * whichever constructor runs, and it picks one of two Button overloads. invoke casts the
 * Object-typed fields back to that overload's parameter types, recomputes the changed flags and
 * returns Unit.
 */
package button;

import buttons.ButtonStyle;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import conversation.ConversationRowData;


import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;

public final class ButtonLambda implements Function2 {

    /**
     * 0 comes from the constructor taking a label, conversation row data and secondary text; 1
     * comes from the one taking padding and a content lambda.
     */
    public final int kind;

    /**
     * Builds the kind 1 form, where secondary holds padding and extra holds the composable content
     * lambda.
     */
    public ButtonLambda(kotlin.jvm.functions.Function0 callback,
                 Modifier modifier,
                 ButtonStyle colors,
                 ButtonStyle2 buttonStyle,
                 Shape colorProvider,
                 PaddingValues secondary,
                 boolean enabled,
                 String label,
                 TextDecoration options,
                 ComposableLambdaImpl extra,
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
     * Typed Object because it holds a String for kind 0 and PaddingValues for kind 1; invoke casts
     * it according to kind.
     */
    public final Object secondary;

    /**
     * Holds ConversationRowData for kind 0 and a ComposableLambdaImpl for kind 1, which invoke
     * casts to Function3.
     */
    public final Object extra;


    public final ButtonStyle2 buttonStyle;

    public final int defaults;

    public final TextDecoration options;

    public final kotlin.jvm.functions.Function0 callback;

    public final ButtonStyle colors;

    public final Shape colorProvider;

    /**
     * Builds the kind 0 form, storing the row data in extra and the secondary text in secondary.
     */
    public ButtonLambda(Modifier modifier,
                        String label,
                        ButtonStyle colors, ButtonStyle2 buttonStyle,
                        Shape colorProvider,
                        ConversationRowData extra,
                        String secondary,
                        TextDecoration options,
                        boolean enabled,
                        kotlin.jvm.functions.Function0 callback,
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
                // The stored changed mask gets its lowest bit set and then goes through
                // updateChangedFlags; the changed argument passed to invoke is ignored.
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonsKt.Button(this.modifier, this.label, this.colors, this.buttonStyle, this.colorProvider, (ConversationRowData) this.extra, (String) this.secondary, this.options, this.enabled, this.callback, (Composer) obj, flags, this.defaults);
                return kotlin.Unit.INSTANCE;
            // Reached for kind 1, the only other value either constructor sets.
            default:
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonsKt.Button(this.callback, this.modifier, this.colors, this.buttonStyle, this.colorProvider, (PaddingValues) this.secondary, this.enabled, this.label, this.options, (kotlin.jvm.functions.Function3) this.extra, (Composer) obj, flags, this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }

}
