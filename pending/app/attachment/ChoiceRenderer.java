/*
 * Captures a choice row's selected flag, select callback, modifier, enabled flag and visible flag,
 * and replays them into ComponentProvider.ChoiceRow each time it is invoked with a Composer.
 */
package app.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.form.ComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoiceRenderer implements Function2 {
    public final boolean $selected;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $visible;
    public final int $changed;

    public ChoiceRenderer(boolean $selected, Function1 $onSelect, Modifier $modifier, boolean $enabled, boolean $visible, int $changed) {
        this.$selected = $selected;
        this.$onSelect = $onSelect;
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$visible = $visible;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Only the first invoke argument is used; $changed gains bit 1 and goes through e3.z.C
        // before ChoiceRow receives it as its last argument.
        int changed = e3.z.C(this.$changed | 1);
        ComponentProvider.ChoiceRow(this.$selected, this.$onSelect, this.$modifier, this.$enabled, this.$visible, composer, changed);
        return Unit.INSTANCE;
    }
}
