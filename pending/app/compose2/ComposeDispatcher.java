/*
 * Wraps one of many composable calls as a Function2 that captures three arguments, a flags word
 * and a kind. On invoke it casts the captured arguments to the types of the call chosen by kind
 * and forwards them with the Composer. A general constructor takes the arguments in slot order,
 * while three fixed-kind constructors (kinds 17, 4 and 19) place their parameters in the slots
 * their branch reads back. invoke copies the fields into locals once, reads the second argument as
 * a Number without using its value, and returns Unit.INSTANCE from every branch.
 */
package app.compose2;

import app.ui.ItemCopyEvent;
import app.ui.ScopeProvider;
import app.ui.theme.SharedElementScope;
import app.ui.support.SupportPanel;
import app.ui.support.ComposeHelpersKt;
import app.ui.compose.ComposeHelpers;
import app.util.ComposeParcelUtils;
import app.compose3.MessagingSetting;
import app.compose3.EnterEmailSubtaskCompanion;
import app.chat2.ScreenStateOwner;
import app.attachment.AttachmentBar;
import app.attachment.AttachmentInput;
import app.conversation.KeyedState;
import app.voice.VoiceUiKt;
import app.voice.VoiceSessionManager;
import app.assistant.imageedit.ImageEditState;
import app.compose.screens.AnimationHelper;
import app.compose.screens.ScreenConfig;
import app.compose.vector.VectorResourcesKt;
import app.childstack.NavKeys;
import app.chat.screen.HomePagerComponent;
import app.grok.ui2.ConversationComposables;
import app.animation.TransitionState;
import app.dispatch4.ComposeUtil;
import app.layout.WeightMath;
import app.indicator.Indicator;
import app.callback.Callback2;
import app.focus.FocusScopeHost;
import app.timeline.TimelineKey;
import app.content.ContentBuilder;
import app.content.ContentFrame;
import app.state.ScreenModel;
import app.composable.ComposableLambda;
import app.scope.ScopeContext;
import app.panel.PanelRenderer;
import app.sections.SectionComposables;
import app.message.MessageItem;
import app.model.ItemModel;
import com.google.android.gms.internal.measurement.M1_2;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda with three captured arguments, dispatched by kind.
public final class ComposeDispatcher implements Function2 {
    /**
     * Slot read as the first argument of most branches; the kind 17 constructor fills it with its
     * first Object.
     */
    public final Object arg0;
    public final Object arg1;
    /**
     * Third slot; the kind 17 and kind 19 constructors store their ComposableLambda here, and
     * branches 17 and 19 read it back as the lambda.
     */
    public final Object arg2;
    public final int flags;
    /**
     * Branch selector for invoke; any value other than 0 to 19 falls to the default branch.
     */
    public final int kind;

    /**
     * Fixes kind 17: the lambda goes to arg2 and the two values to arg0 and arg1, which branch 17
     * passes to the lambda in that order.
     */
    public ComposeDispatcher(ComposableLambda composableLambda, Object obj, Object obj2, int i) {
        this.kind = 17;
        this.arg2 = composableLambda;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.flags = i;
    }

    /**
     * Fixes kind 4 and keeps parameters in slot order, so branch 4 receives setting, modifier and
     * event as given.
     */
    public ComposeDispatcher(MessagingSetting messagingSetting, Modifier modifier, ItemCopyEvent itemCopyEvent, int i) {
        this.kind = 4;
        ComposableLambda content = NavKeys.content;
        this.arg0 = messagingSetting;
        this.arg1 = modifier;
        this.arg2 = itemCopyEvent;
        this.flags = i;
    }

    /**
     * Takes the three arguments in slot order, then flags, then kind; flags come before kind, so
     * the last int picks the branch.
     */
    public ComposeDispatcher(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.flags = i;
    }

    /**
     * Fixes kind 19 but stores the lambda in arg2 and the modifier in arg1, the reverse of
     * parameter order; branch 19 reads them back so FramedContent still gets frame, lambda,
     * modifier.
     */
    public ComposeDispatcher(ContentFrame contentFrame, ComposableLambda composableLambda, Modifier modifier, int i) {
        this.kind = 19;
        this.arg0 = contentFrame;
        this.arg2 = composableLambda;
        this.arg1 = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Locals cache the fields once so every branch reads the same values; each branch picks
        // and casts only the ones it needs.
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.arg2;
        Object obj4 = this.arg1;
        Object obj5 = this.arg0;
        int i = this.flags;
        switch (this.kind) {
            case 0:
                number.intValue();
                ComposeHelpers.ScopedTransition((ScopeContext) obj5, (TransitionState) obj4, (ComposableLambda) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 1:
                number.intValue();
                ((EnterEmailSubtaskCompanion) obj5).Content(obj4, (ComposableLambda) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 2:
                number.intValue();
                ((SupportPanel) obj5).Render((ScopeProvider) obj4, (ContentBuilder) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 3:
                number.intValue();
                ComposeParcelUtils.ScopedContent((SharedElementScope) obj5, (ScopeProvider) obj4, (ComposableLambda) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 4:
                number.intValue();
                int iC = ComposeUtil.updateFlags(i | 1);
                ComposableLambda content = NavKeys.content;
                WeightMath.Render((MessagingSetting) obj5, (Modifier) obj4, (ItemCopyEvent) obj3, composer, iC);
                return unit;
            case 5:
                number.intValue();
                ((PanelRenderer) obj5).Render((ScopeProvider) obj4, (ContentBuilder) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 6:
                number.intValue();
                // The captured slots are not passed in order here: arg2 is cast to Modifier and
                // arg1 to ScreenModel, and the flags come first, so a caller using the general
                // constructor must pass the model second and the modifier third.
                VectorResourcesKt.RenderComponent(ComposeUtil.updateFlags(i | 1), (ScreenStateOwner) obj5, composer, (Modifier) obj3, (ScreenModel) obj4);
                return unit;
            case 7:
                number.intValue();
                SectionComposables.AttachmentSection((AttachmentInput) obj5, (ScreenModel) obj4, (Callback2) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 8:
                number.intValue();
                // Also out of slot order: flags and composer lead, then arg1 as Modifier, arg0 as
                // Set and arg2 as Function1.
                AttachmentBar.Render(ComposeUtil.updateFlags(i | 1), composer, (Modifier) obj4, (Set) obj5, (Function1) obj3);
                return unit;
            // arg1 must be an Object array, since it is cast to Object[] for the keyed remember
            // call.
            case 9:
                number.intValue();
                ((KeyedState) obj5).remember((Object[]) obj4, (Function1) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 10:
                number.intValue();
                ConversationComposables.MessageRow((MessageItem) obj5, (HomePagerComponent) obj4, (Modifier) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 11:
                number.intValue();
                ConversationComposables.PagerContent((HomePagerComponent) obj5, (ScreenModel) obj4, (Modifier) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 12:
                number.intValue();
                VoiceUiKt.VoiceState((VoiceSessionManager) obj5, (ScreenModel) obj4, (Modifier) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 13:
                number.intValue();
                VoiceUiKt.VoiceIndicator((VoiceSessionManager) obj5, (Modifier) obj4, (Indicator) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 14:
                number.intValue();
                AnimationHelper.Render((ScreenConfig) obj5, (Modifier) obj4, (Function3) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 15:
                number.intValue();
                SectionComposables.MessageSection((MessageItem) obj5, (ItemModel) obj4, (Modifier) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            case 16:
                number.intValue();
                M1_2.b((ImageEditState) obj5, (Callback2) obj4, (Modifier) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            // As in the two-argument wrapper, the low bit is ORed onto the updateFlags result
            // rather than onto flags, and arg0 and arg1 become the lambda's two parameters uncast.
            case 17:
                number.intValue();
                ((ComposableLambda) obj3).invokeWithTwo(obj5, obj4, composer, ComposeUtil.updateFlags(i) | 1);
                return unit;
            case 18:
                number.intValue();
                ((FocusScopeHost) obj5).Content(obj4, (ComposableLambda) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
            // The Modifier from arg1 is passed last, after the lambda from arg2, which matches the
            // slot layout of the kind 19 constructor.
            case 19:
                number.intValue();
                int iC3 = ComposeUtil.updateFlags(i | 1);
                ComposeHelpersKt.FramedContent((ContentFrame) obj5, (ComposableLambda) obj3, (Modifier) obj4, composer, iC3);
                return unit;
            // Covers kind 20 and above as well as negative values; arg0 must be castable to the
            // key type or the call throws.
            default:
                number.intValue();
                ((TimelineKey) obj5).Render((ScopeProvider) obj4, (ContentBuilder) obj3, composer, ComposeUtil.updateFlags(i | 1));
                return unit;
        }
    }
}
