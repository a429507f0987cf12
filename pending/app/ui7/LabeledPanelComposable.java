/*
 * Recomposition callback for ChatComposables.ReasoningText. It captures the label, four flags, the
 * modifier and the changed and default bit masks. When the composer calls it, it calls
 * ReasoningText again with those captured values and returns Unit.
 */
package app.ui7;

import core.Unit;

public final class LabeledPanelComposable implements kotlin.jvm.functions.Function2 {

    public final String label;

    public final boolean enabled;

    public final boolean visible;

    public final boolean active;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean selected;

    public final int changedFlags;

    public final int defaultFlags;

    public LabeledPanelComposable(
        String arg,
        boolean enabled,
        boolean visible,
        boolean active,
        androidx.compose.ui.Modifier m,
        boolean selected,
        int changed,
        int defaultFlags) {
        this.label = arg;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.modifier = m;
        this.selected = selected;
        this.changedFlags = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming changed argument is only cast, never used. The bits come from the captured
        // changedFlags with the lowest bit set before updateChangedFlags; for example, a stored 4
        // becomes 5.
        int changed = app.dispatch4.ComposeUtil.updateChangedFlags(changedFlags | 1);

        app.chat.ui3.ChatComposables.ReasoningText(
            label,
            enabled,
            visible,
            active,
            modifier,
            selected,
            composer,
            changed,
            defaultFlags);

        return Unit.INSTANCE;
    }
}
