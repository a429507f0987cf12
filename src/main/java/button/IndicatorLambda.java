/*
 * Two-argument composable body that takes a Composer and a changed mask, and draws a button
 * surface in one of two ways chosen by kind. Kind 0 reads both colour States, unboxes them to
 * longs and hands them, with the click callback, modifier, shape and border, to
 * ButtonSizes.surface. The surface content is a ButtonContentLambda wrapping the padding, style,
 * decoration, content and inactive colour State. Any other kind copies every field into a new kind
 * 0 instance and passes it to ButtonSizes.noMinimumTouchSize. Both paths skip their work entirely
 * when the composer allows it.
 */
package button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.theme.ColorUtils;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.ButtonContentLambda;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;


import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;

public final class IndicatorLambda implements Function2 {
    public final int kind;

    public final boolean enabled;

    public final PaddingValues indicator;

    public final ButtonStyle2 buttonStyle;

    public final Shape colorProvider;

    public final State inactiveColorState;

    /**
     * Left untyped and forwarded unchanged to ButtonContentLambda.
     */
    public final Object content;

    public final Function0 callback;

    public final State activeColorState;

    public final TextDecoration options;

    public final Modifier modifier;

    public final BorderStroke border;

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2 and the composer is skipping, skipToGroupEnd keeps
                // what was composed before and nothing below runs.
                if ((((Number) changed).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Both States are read on each run of this body, rather than captured as values at
                // construction.
                long activeColor = ColorUtils.unbox(this.activeColorState.getValue());
                long inactiveColor = ColorUtils.unbox(this.inactiveColorState.getValue());
                Function0 callback = this.callback;
                ButtonSizes.surface(callback, this.modifier, this.enabled, this.colorProvider, activeColor, inactiveColor, this.border, new ButtonContentLambda(this.indicator, this.buttonStyle, this.options, this.content, this.inactiveColorState), composer, 0);
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    Composer composerImpl2 = composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                // The copy is given kind 0 explicitly, so the wrapped body takes the surface path
                // instead of coming back into this branch.
                ButtonSizes.noMinimumTouchSize(new IndicatorLambda(this.callback, this.modifier, this.enabled, this.colorProvider, this.border, this.activeColorState, this.inactiveColorState, this.indicator, this.buttonStyle, this.options, this.content, 0), composer2, 6);
                break;
        }
        return Unit.INSTANCE;

    }

    /**
     * kind is the last parameter; 0 selects the surface body and any other value selects the
     * wrapper.
     */
    public IndicatorLambda(Function0 callback,
                    Modifier modifier,
                    boolean enabled, Shape colorProvider,
                    BorderStroke border,
                    State activeColorState,
                    State inactiveColorState,
                    PaddingValues indicator,
                    ButtonStyle2 buttonStyle, TextDecoration options, Object content, int kind) {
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
