/*
 * Content callback that ToggleKt.ToggleRow builds and hands to ScaffoldSlots.layout. When invoked,
 * it renders ScaffoldKt.Scaffold with the visibility state, remembered color state and style
 * values that ToggleRow resolved.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.animation.VisibilityState;
import app.core.UnitValue;
import app.dispatch4.ComposerImpl;
import app.dispatch4.MutableState;
import app.graphics.ColorProvider;
import app.lambda.ComposableLambda;
import app.style.ChildSpec;
import app.style.ContentStyle;

import kotlin.jvm.functions.Function2;

public final class StatefulSwitchLambda implements Function2 {
    public final Modifier modifier;
    /**
     * The remembered VisibilityState driven by ToggleRow's expanded flag.
     */
    public final VisibilityState switchState;
    /**
     * The remembered color state, which ToggleRow also gives to the position provider's
     * FlowLambda, so both read and write the same state.
     */
    public final MutableState holder;
    public final ContentStyle indicator;
    public final ColorProvider style;
    public final long color;
    public final float width;
    public final float height;
    public final ChildSpec interaction;
    public final ComposableLambda content;

    public StatefulSwitchLambda(Modifier modifier, VisibilityState switchState, MutableState holder,
            ContentStyle indicator, ColorProvider style, long color, float width, float height, ChildSpec interaction,
            ComposableLambda content) {
        this.modifier = modifier;
        this.switchState = switchState;
        this.holder = holder;
        this.indicator = indicator;
        this.style = style;
        this.color = color;
        this.width = width;
        this.height = height;
        this.interaction = interaction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // The body may be skipped only when changed & 3 is exactly 2 (bit 1 set, force bit clear).
        // The values 0, 1 and 3 all run it.
        boolean shouldRun = (changed & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
            // Passes a fixed flags value of 384 instead of one derived from changed.
            ScaffoldKt.Scaffold(modifier, switchState, holder, indicator, style, color, width, height, interaction,
                    content, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
