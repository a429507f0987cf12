/*
 * Adapts a captured pair of arguments into a Compose content callback. invoke(composer, int) uses
 * kind to pick one of twenty-five numbered cases or the default, casts the two captured objects to
 * the types that branch expects, and calls the matching render function with the composer. The
 * constructor takes (changed, kind, first, second), an order that differs from the field
 * declarations, so kind must be passed second. A mismatch between kind and the captured objects is
 * not caught at construction and surfaces as a ClassCastException on the first invoke. Every
 * branch casts the int argument to Number, so a null or non-numeric argument throws before
 * anything renders.
 */
package app.ui.table;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cards.CardViews;

import app.chat.ui3.ChatComposables;

import containers.Container;

import dialogs.DialogContent;

import events.ClearChatEvent;

import flow2.ReadOnlySharedFlow;

import functions.Callback2;

import app.util3.AppHelpersKt;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambda;

import lang.Unit;

import lifecycles.LifecycleComposables;

import lists.ComposeUtils;

import media.FeedCaption;
import app.imagefeed2.ImageSource;

import models.CardModel;

import offers.Offer;

import panels.Panel;

import permissions.PermissionViews;

import player.ChatUiKt;

import playback.PlayerState;

import renderers.RenderInput;
import renderers.Renderer;

import routes.Route;

import app.dispatch4.ComposeUtil;

import app.grok.imageedit.AgeVerificationUiState;
import app.grok.imageedit.ImageAction;
import app.grok.imageedit.PhotoPermissionState;
import app.grok.imageedit.VideoGenerationState;

import styling.CaptionStyle;

import app.chat3.Summary;

import ast.ToolSearch;

import app.ui.components2.ComposeUtilsKt;

public final class ComposableWrapper implements Function2 {
    /**
     * Change bits captured when the wrapper was built. Cases 3 to 9 forward them untouched; every
     * other branch forwards them with bit 0 set.
     */
    public final int $$changed;
    /**
     * Selects the branch in invoke. Values 0 to 24 have their own case, and any other value,
     * including negatives, falls through to the TextBlock default.
     */
    public final int kind;
    /**
     * Second argument of every call, and its type depends on kind. It is a ComposableLambda in
     * cases 0, 1, 15 and 17, and a Modifier in cases 2, 18 and the default.
     */
    public final Object $receiver;
    /**
     * First argument of every call. In cases 15, 17 and 24 it is the object whose own method is
     * called, so a null there throws NullPointerException.
     */
    public final Object $this_composableLambda;

    /**
     * Arguments arrive as changed flags, kind, first object, second object, and they are stored as
     * given with no checks.
     */
    public ComposableWrapper(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.$this_composableLambda = obj;
        this.$receiver = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // There are two call shapes. Cases 3 to 9 pass $$changed as is, together with the int
        // received here, and return whatever the callee returns. Every other branch drops that
        // int, sends ComposeUtil.updateChanged($$changed | 1) and returns Unit.INSTANCE; for
        // $$changed = 4 that argument is built from 4 | 1 = 5.
        switch (i) {
            // Cases 0 and 1 pair a content ComposableLambda with a scope object, and case 0
            // requires that scope to be an EmptyInstance.
            case 0:
                ((Number) num).intValue();
                ScopedContent.show((EmptyInstance) this.$this_composableLambda, (ComposableLambda) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) num).intValue();
                SectionContent.show((SectionScope) this.$this_composableLambda, (ComposableLambda) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) num).intValue();
                com.google.android.gms.internal.play_billing.r0_2.l((Offer) this.$this_composableLambda, (Modifier) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 3 to 9 call functions from the io.intercom packages with the raw int as the
            // last argument and return their result directly, so the value of invoke for these
            // kinds is not necessarily Unit.
            case 3:
                int intValue = ((Number) num).intValue();
                return ConfigurableIntercomThemeKt.a((AppConfig) this.$this_composableLambda, (Function2) this.$receiver, this.$$changed, composer, intValue);
            case 4:
                int intValue2 = ((Number) num).intValue();
                return FooterNoticeKt.b((String) this.$this_composableLambda, (List) this.$receiver, this.$$changed, composer, intValue2);
            case 5:
                int intValue3 = ((Number) num).intValue();
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) this.$this_composableLambda, (Callback2) this.$receiver, this.$$changed, composer, intValue3);
            case 6:
                int intValue4 = ((Number) num).intValue();
                return SpacesCardKt.a((HomeCards.HomeSpacesData) this.$this_composableLambda, (Function1) this.$receiver, this.$$changed, composer, intValue4);
            case 7:
                int intValue5 = ((Number) num).intValue();
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) this.$this_composableLambda, (Function1) this.$receiver, this.$$changed, composer, intValue5);
            case 8:
                int intValue6 = ((Number) num).intValue();
                return ChatFullNotificationKt.e((Conversation) this.$this_composableLambda, (Context) this.$receiver, this.$$changed, composer, intValue6);
            case 9:
                int intValue7 = ((Number) num).intValue();
                return PostActivityV2Kt.a((Modifier) this.$this_composableLambda, (Function3) this.$receiver, this.$$changed, composer, intValue7);
            // Cases 10 to 13 and 19 go to AppHelpersKt. Cases 10, 12 and 19 take a Function1 as
            // the second object, case 11 a CaptionStyle and case 13 an AgeVerificationUiState.
            case 10:
                ((Number) num).intValue();
                AppHelpersKt.renderSelectionHandles((ClearChatEvent) this.$this_composableLambda, (Function1) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Number) num).intValue();
                AppHelpersKt.renderFeedCaption((FeedCaption) this.$this_composableLambda, (CaptionStyle) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Number) num).intValue();
                AppHelpersKt.renderImagePreview((ReadOnlySharedFlow) this.$this_composableLambda, (Function1) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Number) num).intValue();
                AppHelpersKt.renderFeedStatus((ImageSource) this.$this_composableLambda, (AgeVerificationUiState) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Number) num).intValue();
                DialogContent.render((Route) this.$this_composableLambda, (Callback2) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 15, 17 and 24 call a method on the first object itself, so which body runs
            // depends on that object's runtime class as well as on kind.
            case 15:
                ((Number) num).intValue();
                ((Container) this.$this_composableLambda).content((ComposableLambda) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Number) num).intValue();
                ComposeUtils.renderLoadMoreList((ClearChatEvent) this.$this_composableLambda, (Callback2) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            // Case 16 uses the same ClearChatEvent type as case 10 but pairs it with a Callback2
            // instead of a Function1, so the two kinds cannot share one captured pair.
            case 17:
                ((Number) num).intValue();
                ((Panel) this.$this_composableLambda).content((ComposableLambda) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((Number) num).intValue();
                CardViews.renderCard((CardModel) this.$this_composableLambda, (Modifier) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((Number) num).intValue();
                AppHelpersKt.renderImageStack((ImageAction) this.$this_composableLambda, (Function1) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                ((Number) num).intValue();
                ChatUiKt.PlaybackControls((PlayerState) this.$this_composableLambda, (VideoGenerationState) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((Number) num).intValue();
                PermissionViews.renderPermission((PhotoPermissionState) this.$this_composableLambda, (Function1) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((Number) num).intValue();
                LifecycleComposables.LifecycleOwnerContent((androidx.lifecycle.D_2) this.$this_composableLambda, (Function1) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((Number) num).intValue();
                ComposeUtilsKt.ToolSearchContent((EmptyInstance) this.$this_composableLambda, (ToolSearch) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Number) num).intValue();
                ((Renderer) this.$this_composableLambda).render((RenderInput) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
            // Reached for kind 25 and for any value outside 0 to 24, so a wrong kind either
            // renders a TextBlock or fails its Summary cast rather than being rejected.
            default:
                ((Number) num).intValue();
                ChatComposables.TextBlock((Summary) this.$this_composableLambda, (Modifier) this.$receiver, composer, ComposeUtil.updateChanged(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
