/*
 * Captures every argument of ChatUtils.renderChatItem so that call can be replayed later as a
 * Function2 taking a Composer and an Integer. invoke derives two flag values from the stored ones
 * and passes them, with the captured arguments, to the supplied Composer's call.
 */
package app.feedback2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.Action;
import app.chat3.ChatUiItem;
import app.dispatch4.ComposeUtil;
import app.ui.theme.SharedElementScope;
import app.chat.util.ChatUtils;

public final class ScaffoldInvoker implements Function2 {
    /**
     * Taken straight from the constructor's last parameter. Both switch branches in invoke make
     * the same call, so its value does not change what happens.
     */
    public final int kind;
    public final SharedElementScope scope;
    public final ChatUiItem item;
    public final Action action;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float fraction;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function1 callback;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    /**
     * Only this first value gets its low bit set before it is recomputed; secondChangedFlags is
     * recomputed as stored. For example, a stored 0 goes in as 1, while a second value of 0 goes
     * in as 0.
     */
    public final int changedFlags;
    public final int secondChangedFlags;

    /**
     * The parameter order matches renderChatItem's argument order, so the fields are filled one
     * for one.
     */
    public ScaffoldInvoker(SharedElementScope sharedElementScope, ChatUiItem chatUiItem, Action action, boolean z, boolean z2, float f, boolean z3, boolean z4, Function1 function1, Function2 function2, Function2 function22, boolean z5, boolean z6, int i, int i2, int i3) {
        this.kind = i3;
        this.scope = sharedElementScope;
        this.item = chatUiItem;
        this.action = action;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fraction = f;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.callback = function1;
        this.firstContent = function2;
        this.secondContent = function22;
        this.fifthFlag = z5;
        this.sixthFlag = z6;
        this.changedFlags = i;
        this.secondChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                int flags2 = ComposeUtil.updateChangedFlags(this.secondChangedFlags);
                ChatUtils.renderChatItem(this.scope, this.item, this.action, this.firstFlag, this.secondFlag, this.fraction, this.thirdFlag, this.fourthFlag, this.callback, this.firstContent, this.secondContent, this.fifthFlag, this.sixthFlag, composer, flags, flags2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int flags3 = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                int flags4 = ComposeUtil.updateChangedFlags(this.secondChangedFlags);
                ChatUtils.renderChatItem(this.scope, this.item, this.action, this.firstFlag, this.secondFlag, this.fraction, this.thirdFlag, this.fourthFlag, this.callback, this.firstContent, this.secondContent, this.fifthFlag, this.sixthFlag, composer, flags3, flags4);
                return Unit.INSTANCE;
        }
    }
}
