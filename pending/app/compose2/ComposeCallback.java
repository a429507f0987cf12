/*
 * Packs one of several composable calls into a single Function2 so it can be handed on as a
 * content lambda. The constructor captures two arguments, a flags word and a kind. invoke casts
 * the captured arguments to the types the chosen call expects and forwards them with the Composer
 * it receives as its first argument. The second invoke argument is read as a Number, but its value
 * is not used. Every branch derives the call's flags from the captured flags through
 * ComposeUtil.updateFlags and returns Unit.INSTANCE.
 */
package app.compose2;

import app.chat2.ScreenStateOwner;
import app.attachment.PageContent;
import app.attachment.AssistantInput;
import app.whatsnew.WhatsNewViewModel;
import app.whatsnew.WhatsNewUi;
import app.compose.screens.ScreenSpec;
import app.compose.screens.TextComponent;
import app.compose.screens.SpeechCompanion;
import app.component.CustomizeViewModel;
import app.dispatch4.SpeakerRole;
import app.dispatch4.ComposeUtil;
import app.compose.vector.VectorResourcesKt;
import app.ui.support.ComposeHelpersKt;
import app.ui4.UiUtils;
import app.animation.TransitionState;
import app.di.ComponentWrapper;
import app.chat.screen.HomePagerComponent;
import app.grok.ui2.ConversationComposables;
import app.theme.PreviewScreens;
import app.timeline.FontCreator;
import app.text.TypographyStyle;
import app.features.FeatureGate;
import app.content.ContentFrame;
import app.focus.FocusScopeHost;
import app.composable.ComposableLambda;
import com.google.android.gms.internal.measurement.M1_2;

import java.util.HashSet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda with two captured arguments, dispatched by kind.
public final class ComposeCallback implements Function2 {
    /**
     * First captured argument; its runtime type must match the cast in the branch picked by kind,
     * or invoke throws ClassCastException.
     */
    public final Object arg0;
    /**
     * Second captured argument, cast per branch like arg0; kinds 15 and 16 pass it on without a
     * cast.
     */
    public final Object arg1;
    /**
     * Fixed at construction, so each invocation recomputes the same call flags from it; every
     * branch except kind 15 sets its low bit before handing it to ComposeUtil.updateFlags.
     */
    public final int flags;
    /**
     * Selects the branch in invoke; 0 to 16 pick a named call, and any other value, negative
     * included, falls to the default branch.
     */
    public final int kind;

    /**
     * Parameter order is flags, kind, then the two arguments; swapping the two ints silently
     * selects a different branch.
     */
    public ComposeCallback(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the caller passes anything other than a Composer here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // For example, captured flags 6 become 6 | 1 = 7 before updateFlags.
                UiUtils.setupFocusScope((FocusScopeHost) this.arg0, (HashSet) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                // Arguments go through in capture order, arg0 then arg1, followed by composer and
                // flags; most branches follow this shape.
                VectorResourcesKt.RenderSheet((ScreenStateOwner) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((PageContent) this.arg0).Content((ComposableLambda) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ConversationComposables.ChildRowLayout((AssistantInput) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((PreviewScreens) this.arg0).previewLightsOut((ComposableLambda) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ConversationComposables.ComponentHost((ContentFrame) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                WhatsNewUi.renderBanner((WhatsNewViewModel) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ConversationComposables.ConversationStatusText((HomePagerComponent) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                ConversationComposables.ObserveEvents((HomePagerComponent) this.arg0, (FeatureGate) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                ((SpeechCompanion) this.arg0).Content((ScreenSpec) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                TextComponent.ProvideStyle((TypographyStyle) this.arg0, (Function2) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                FontCreator.Render((ComponentWrapper) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                ComposeHelpersKt.ComponentView((CustomizeViewModel) this.arg0, (Modifier) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                ComposeUtil.provide((SpeakerRole) this.arg0, (Function2) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                ComposeUtil.provideAll((SpeakerRole[]) this.arg0, (Function2) this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Here the low bit is ORed onto the result of updateFlags rather than onto flags
            // before the call, and arg1 is forwarded uncast as the lambda's single parameter.
            case 15:
                ((ComposableLambda) this.arg0).invokeWithOne(this.arg1, composer, ComposeUtil.updateFlags(this.flags) | 1);
                return Unit.INSTANCE;
            // arg1 goes to Content without a cast, so any object type is accepted for it.
            case 16:
                ((TransitionState) this.arg0).Content(this.arg1, composer, ComposeUtil.updateFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Reached for every kind outside 0 to 16; the argument order differs, with the flags
            // first, then the composer, then arg0 as Modifier and arg1 as Function1.
            default:
                M1_2.a(ComposeUtil.updateFlags(this.flags | 1), composer, (Modifier) this.arg0, (Function1) this.arg1);
                return Unit.INSTANCE;
        }
    }
}
