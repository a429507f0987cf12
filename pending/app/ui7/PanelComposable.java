/*
 * Recomposition callback for ChatComposables.ReasoningMessage. It holds the AgentMessage, three
 * flags, the modifier, a callback and the changed and default bit masks. On each call it sends
 * them, with the current composer, back to ReasoningMessage.
 */
package app.ui7;

import core.Unit;

public final class PanelComposable implements kotlin.jvm.functions.Function2 {

    public final messages.AgentMessage content;

    public final boolean enabled;

    public final boolean visible;

    public final boolean active;

    public final androidx.compose.ui.Modifier modifier;

    public final callbacks.Callback2 callback;

    public final int changedFlags;

    public final int defaultFlags;

    public PanelComposable(
        messages.AgentMessage arg,
        boolean enabled,
        boolean visible,
        boolean active,
        androidx.compose.ui.Modifier m,
        callbacks.Callback2 cb,
        int changed,
        int defaultFlags) {
        this.content = arg;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.modifier = m;
        this.callback = cb;
        this.changedFlags = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Only the captured changedFlags matter here, with bit 0 forced on; for example, 2 becomes
        // 3 before updateChangedFlags. The changedValue argument is cast and ignored.
        int changed = app.dispatch4.ComposeUtil.updateChangedFlags(changedFlags | 1);

        app.chat.ui3.ChatComposables.ReasoningMessage(
            content,
            enabled,
            visible,
            active,
            modifier,
            callback,
            composer,
            changed,
            defaultFlags);

        return Unit.INSTANCE;
    }
}
