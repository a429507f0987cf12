/*
 * Stores the arguments of ComponentProvider.InlineDividerColumn (connection state, screen config,
 * owner, screen state, modifier and two flags) and calls it when invoked with a Composer.
 */
package app.attachment;

import app.chat2.ScreenConfig;
import app.chat2.ScreenState;
import app.chat2.ScreenStateOwner;
import app.form.ComponentProvider;
import app.voice.ConnectionState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
    public final ConnectionState $connectionState;
    public final ScreenConfig $config;
    /**
     * Typed Object although the constructor accepts only a ScreenStateOwner, so invoke casts it
     * back before the call.
     */
    public final Object $owner;
    public final ScreenState $state;
    public final Modifier $modifier;
    public final boolean $showTooltip;
    public final boolean $hovered;
    public final int $changed;

    public FormContent(ConnectionState $connectionState, ScreenConfig $config, ScreenStateOwner $owner, ScreenState $state, Modifier $modifier, boolean $showTooltip, boolean $hovered, int $changed) {
        this.$connectionState = $connectionState;
        this.$config = $config;
        this.$owner = $owner;
        this.$state = $state;
        this.$modifier = $modifier;
        this.$showTooltip = $showTooltip;
        this.$hovered = $hovered;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // $changed is OR-ed with 1 and passed through e3.z.C; the second invoke argument is
        // unused.
        int changed = e3.z.C(this.$changed | 1);
        ComponentProvider.InlineDividerColumn(this.$connectionState, this.$config, (ScreenStateOwner) this.$owner, this.$state, this.$modifier, this.$showTooltip, this.$hovered, composer, changed);
        return Unit.INSTANCE;
    }
}
