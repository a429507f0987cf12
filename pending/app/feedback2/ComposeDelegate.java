/*
 * Defers a call to ChatUtils.renderTextResponse. The constructor captures a chat item, four
 * booleans, an action callback and a flags value, and invoke replays them with the composer it
 * receives. invoke returns Ue.J_2.a on every path.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;

import app.chat.util.ChatUtils;
import app.chat3.ChatUiItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {

    public final ChatUiItem content;
    public final boolean enabled;
    public final boolean visible;
    public final boolean focusable;
    public final boolean pressed;
    public final Function1 onAction;
    /**
     * Flags value captured at construction. invoke sets its lowest bit and passes the result
     * through e3.z.C before forwarding it, so a stored 6 enters that call as 7.
     */
    public final int changedFlags;
    /**
     * Selects a branch in invoke, but both branches make the same call, so every value behaves
     * alike.
     */
    public final int variant;

    public ComposeDelegate(ChatUiItem content, boolean enabled, boolean visible, boolean focusable, boolean pressed, Function1 onAction, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.focusable = focusable;
        this.pressed = pressed;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0: {
                ((Integer) changedArg).getClass();
                int flags = this.changedFlags;
                updatedFlags = e3.z.C(flags | 1);
                boolean pressed = this.pressed;
                Function1 onAction = this.onAction;
                // The booleans are forwarded in constructor order: enabled, visible, focusable,
                // pressed. Since all four share one type, a swap at construction time compiles
                // without complaint.
                ChatUtils.renderTextResponse(
                        this.content,
                        this.enabled,
                        this.visible,
                        this.focusable,
                        pressed,
                        onAction,
                        composer,
                        updatedFlags
                );
                break;
            }
            default: {
                ((Integer) changedArg).getClass();
                int flags = this.changedFlags;
                updatedFlags = e3.z.C(flags | 1);
                boolean pressed = this.pressed;
                Function1 onAction = this.onAction;
                ChatUtils.renderTextResponse(
                        this.content,
                        this.enabled,
                        this.visible,
                        this.focusable,
                        pressed,
                        onAction,
                        composer,
                        updatedFlags
                );
                break;
            }
        }
        return Ue.J_2.a;
    }
}
