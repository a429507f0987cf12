/*
 * Carries four captured arguments plus flags and kind, and on invoke casts them for the composable
 * call the kind selects, passing the Composer through and returning Unit.INSTANCE. The general
 * constructor stores its second argument in arg2 and its third in arg1. Branches 0 to 3 and the
 * default read arg2 before arg1, so the forwarded order equals the constructor's parameter order.
 * The two fixed-kind constructors (kinds 4 and 5) fill the slots for their own branches.
 */
package app.compose2;

import app.ui.ItemCopyEvent;
import app.ui.FollowUpEvent;
import app.ui.SectionItem;
import app.ui.SectionRenderer;
import app.compose3.MessagingSetting;
import app.compose3.AttachmentEvent;
import app.compose3.LayoutSpec;
import app.compose3.MeasureFunction;
import app.grok.ExpandableState;
import app.assistant.imageedit.ImageEditState;
import app.animation2.AnimationUtilsKt;
import app.ui4.UiUtils;
import app.dispatch4.ComposeUtil;
import app.util.NavStackEntry;
import app.ui.support.NestedSerializerExt23;
import app.ui.compose.ComposeHelpers;
import app.callback.Callback2;
import app.flow.ValueFlow;
import app.state.ScreenModel;
import app.composable.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to the call selected by kind.
public final class ComposeLambda implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int flags;
    public final int kind;

    /**
     * Slots follow parameter order, and branch 4 reads them in that same order.
     */
    public ComposeLambda(ExpandableState expandableState, ScreenModel screenModel, Modifier modifier, Function1 function1, int i) {
        this.kind = 4;
        this.arg0 = expandableState;
        this.arg1 = screenModel;
        this.arg2 = modifier;
        this.arg3 = function1;
        this.flags = i;
    }

    /**
     * Stores the second Callback2 in arg3 and the modifier in arg2; branch 5 passes arg0, arg1,
     * arg3, arg2, which restores the parameter order.
     */
    public ComposeLambda(ImageEditState imageEditState, Callback2 callback2, Callback2 callback22, Modifier modifier, int i) {
        this.kind = 5;
        this.arg0 = imageEditState;
        this.arg1 = callback2;
        this.arg3 = callback22;
        this.arg2 = modifier;
        this.flags = i;
    }

    /**
     * For example, new ComposeLambda(a, b, c, d, f, 0) leaves arg1 = c and arg2 = b, and branch 0
     * forwards a, b, c, d.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg2 = obj2;
        this.arg1 = obj3;
        this.arg3 = obj4;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The low bit is set on the captured flags before updateFlags, as in every branch
                // but the default.
                int iC = ComposeUtil.updateFlags(this.flags | 1);
                UiUtils.NavStackContent((MessagingSetting) this.arg0, (Modifier) this.arg2, (ItemCopyEvent) this.arg1, (FollowUpEvent) this.arg3, composer, iC);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iC2 = ComposeUtil.updateFlags(this.flags | 1);
                UiUtils.NavStackBody((NavStackEntry) this.arg0, (Modifier) this.arg2, (ItemCopyEvent) this.arg1, (FollowUpEvent) this.arg3, composer2, iC2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iC3 = ComposeUtil.updateFlags(this.flags | 1);
                ((SectionRenderer) this.arg0).Section((SectionItem) this.arg2, (Callback2) this.arg1, (NestedSerializerExt23) this.arg3, composer3, iC3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iC4 = ComposeUtil.updateFlags(this.flags | 1);
                AttachmentEvent.Render((ValueFlow) this.arg0, (Modifier) this.arg2, (LayoutSpec) this.arg1, (MeasureFunction) this.arg3, composer4, iC4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                AnimationUtilsKt.headerRow((ExpandableState) this.arg0, (ScreenModel) this.arg1, (Modifier) this.arg2, (Function1) this.arg3, composer5, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int iC5 = ComposeUtil.updateFlags(this.flags | 1);
                ComposeHelpers.ImageTabDialog((ImageEditState) this.arg0, (Callback2) this.arg1, (Callback2) this.arg3, (Modifier) this.arg2, composer6, iC5);
                return Unit.INSTANCE;
            // Any kind other than 0 to 5 lands here; the lambda in arg0 receives arg2, arg1, arg3
            // uncast, which are the general constructor's second to fourth arguments in order, and
            // the low bit is set after updateFlags rather than before.
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                ((ComposableLambda) this.arg0).invokeWithThree(this.arg2, this.arg1, this.arg3, composer7, ComposeUtil.updateFlags(this.flags) | 1);
                return Unit.INSTANCE;
        }
    }
}
