/*
 * Packs the arguments of one of three composable calls into a Function2 so the call can be made
 * later with a Composer and an Integer. Each constructor fixes kind and fills the shared fields.
 * invoke switches on kind, casts target and extra back to the types that constructor took,
 * recomputes a changed-flags value and calls the matching drawing function. The same fields play
 * different roles per kind, so a field's meaning depends on which constructor ran.
 */
package app.feedback2;

import app.intercom.state.FollowUpEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.actions.Action;
import app.chat3.DeepSearchItem;
import app.dispatch4.ComposeUtil;
import app.ui.theme.SharedElementScope;
import app.compose.model.MediaSupport;
import app.chat.compose.ChatComposables;
import app.chat3.AgentMessage;

public final class ComposeInvoker implements Function2 {
    /**
     * Set to 0, 1 or 2 by the three constructors, so invoke's default branch is the kind 2 case.
     */
    public final int kind;
    /**
     * Holds a SharedElementScope, AgentMessage or DeepSearchItem for kinds 0, 1 and 2, while extra
     * holds a List, Action or FollowUpEvent in the same order.
     */
    public final Object target;
    public final Object extra;
    public final float fraction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * In kind 0, secondNumber carries the changed flags and firstNumber is a plain argument; kinds
     * 1 and 2 swap these roles.
     */
    public final int firstNumber;
    public final int secondNumber;

    public ComposeInvoker(SharedElementScope sharedElementScope, List list, boolean z, float f, int i, Modifier modifier, Function2 function2, boolean z2, int i2) {
        this.kind = 0;
        this.target = sharedElementScope;
        this.extra = list;
        this.firstFlag = z;
        this.fraction = f;
        this.firstNumber = i;
        this.modifier = modifier;
        this.content = function2;
        this.secondFlag = z2;
        this.secondNumber = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set before the flags are recomputed, so a secondNumber of 6 goes
                // in as 7.
                int i = ComposeUtil.updateChangedFlags(this.secondNumber | 1);
                Function2 function2 = this.content;
                int i2 = this.firstNumber;
                MediaSupport.drawImageGrid((SharedElementScope) this.target, (List) this.extra, this.firstFlag, this.fraction, i2, this.modifier, function2, this.secondFlag, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = ComposeUtil.updateChangedFlags(this.firstNumber | 1);
                Function2 function22 = this.content;
                int i4 = this.secondNumber;
                ChatComposables.deepSearchItem((AgentMessage) this.target, this.firstFlag, this.secondFlag, this.modifier, this.fraction, (Action) this.extra, function22, composer2, i3, i4);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i5 = ComposeUtil.updateChangedFlags(this.firstNumber | 1);
                Function2 function23 = this.content;
                int i6 = this.secondNumber;
                ChatComposables.surfaceCard(this.fraction, (DeepSearchItem) this.target, this.firstFlag, this.secondFlag, this.modifier, (FollowUpEvent) this.extra, function23, composer3, i5, i6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: firstNumber becomes the changed flags and secondNumber is passed through as the last
     * argument of deepSearchItem.
     */
    public ComposeInvoker(AgentMessage agentMessage, boolean z, boolean z2, Modifier modifier, float f, Action action, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.target = agentMessage;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.fraction = f;
        this.extra = action;
        this.content = function2;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    public ComposeInvoker(float f, DeepSearchItem deepSearchItem, boolean z, boolean z2, Modifier modifier, FollowUpEvent followUpEvent, Function2 function2, int i, int i2) {
        this.kind = 2;
        this.fraction = f;
        this.target = deepSearchItem;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.extra = followUpEvent;
        this.content = function2;
        this.firstNumber = i;
        this.secondNumber = i2;
    }
}
