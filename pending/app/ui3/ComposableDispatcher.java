/*
 * Packs many different composable calls into one Function2 class: kind picks the call, target is
 * its single argument, and changedFlags holds the flags saved when the call was set up. invoke
 * casts the Composer and Integer it receives and then switches on kind. Most branches cast target
 * to the type that call needs, recompute the flags and return Unit, while kinds 14 to 20 pass
 * everything to a static method on the target's class and return whatever that method returns. A
 * target of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import animation.DismissEvent;

import app.util3.AppHelpersKt;

import chat.ClearChatEvent;

import app.chat.ui2.ChatComponentsKt;

import com.google.android.gms.internal.play_billing.r0_2;

import composables.CommonComposables;

import core.Unit;

import app.grok.state.RecentlyDeletedData;

import flow2.Flow;
import flow2.ReadOnlySharedFlow;

import app.compose.helpers.ComposeHelpers;

import app.grok.imageedit.VisibilityMode;

import indicators.Indicator;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import kotlin.jvm.functions.Function2;

import app.compose.model.MediaSupport;

import app.chat3.EffectSource;
import app.chat3.ImageGenerationData;

import app.ui.menu.Status2;

import app.swipe.AppUtils;

import paywall.PaywallComponent;
import app.paywall.PaywallScreens;

import screens.ScreenConfig;

import app.chat.ui3.ChatComposables;

import settings.SettingsComponent;

import settingsui.SettingsScreenKt;

import slider.DialogNavigator;

import slots.SlotContent;

import slotui.SlotContentKt;

import app.ui.components.SnackbarComponents;

import app.dispatch4.ComposeUtil;

import app.ui.table.EmptyInstance;
import table.TableKt;

import app.overlay.TaskScheduleKt;

import uistate.ItemCopyEvent;
import uistate.TaskHeaderState;

import voice.VoiceCallState;
import voice.VoiceUiKt;

import wrapper.ComponentState;

public final class ComposableDispatcher implements Function2 {
   /**
    * Selects the branch in invoke: values 0 to 26 each name a specific call, and any other value
    * falls to the default branch, which expects target to be a String.
    */
   public final int kind;
   public final Object target;
   /**
    * Changed flags captured at creation; kinds 14 to 20 pass them on unchanged, and every other
    * branch sets the lowest bit first.
    */
   public final int changedFlags;

   /**
    * The arguments arrive as target, flags, kind, which is not the field order; swapping the two
    * ints at a call site still compiles but picks another branch.
    */
   public ComposableDispatcher(Object target, int changedFlags, int kind) {
      this.kind = kind;
      this.target = target;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Composer composer = (Composer)p1;
      // Every branch dereferences this Integer, so a null value throws NullPointerException; only
      // kinds 14 to 20 actually use its value.
      Integer changed = (Integer)p2;
      switch(kind) {
         case 0: {
            // Reading the value here only checks the Integer for null; the call below uses the
            // saved flags instead.
            changed.intValue();
            // Setting the lowest bit before updateChangedFlags means saved flags of 6, for
            // example, go in as 7.
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            ComposeHelpers.ToastMessages((Flow)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            SlotContentKt.SlotContentView((SlotContent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            PaywallScreens.LaunchResourceEffect((PaywallComponent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            AppUtils.DialogNavigatorHost((DialogNavigator)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 4: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            // Kinds 4, 10 and 11 all call into TaskScheduleKt, each with a different target type,
            // so the kind and the target type must be kept matched.
            TaskScheduleKt.ComponentContent((ComponentState)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 5: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            SnackbarComponents.SnackbarContent((ScreenConfig)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 6: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            VoiceUiKt.VoiceCallBody((VoiceCallState)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 7: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            ChatComponentsKt.descriptionSection((RecentlyDeletedData)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 8: {
            // Kinds 8 and 13 null-check with getClass rather than intValue; a null Integer throws
            // the same NullPointerException either way.
            changed.getClass();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            SettingsScreenKt.SettingsContent((SettingsComponent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 9: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            TableKt.TableContent((EmptyInstance)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 10: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            TaskScheduleKt.TaskHeader((TaskHeaderState)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 11: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            TaskScheduleKt.EmptyStateMessage((ItemCopyEvent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 12: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            r0_2.a((Indicator)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 13: {
            changed.getClass();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            // Kinds 13, 23 and 24 share CommonComposables, each with its own target type.
            CommonComposables.SharedFlowContent((ReadOnlySharedFlow)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 14: {
            // Kinds 14 to 20 unbox the Integer and pass both it and the saved flags, unmodified,
            // to the target class's static helper, returning that helper's result instead of Unit.
            int changedValue = changed;
            return IntercomPrimaryButton.f((IntercomPrimaryButton)this.target, this.changedFlags, composer, changedValue);
         }
         case 15: {
            int changedValue = changed;
            return HelpCenterLoadingScreen.e((HelpCenterLoadingScreen)this.target, this.changedFlags, composer, changedValue);
         }
         case 16: {
            int changedValue = changed;
            return TeamPresenceComponent.e((TeamPresenceComponent)this.target, this.changedFlags, composer, changedValue);
         }
         case 17: {
            int changedValue = changed;
            return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState)this.target, this.changedFlags, composer, changedValue);
         }
         case 18: {
            int changedValue = changed;
            return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData)this.target, this.changedFlags, composer, changedValue);
         }
         case 19: {
            int changedValue = changed;
            return InboxScreenKt.d((ErrorState)this.target, this.changedFlags, composer, changedValue);
         }
         case 20: {
            int changedValue = changed;
            return FileActionSheetKt.f((Answer.MediaAnswer.FileUploadStatus)this.target, this.changedFlags, composer, changedValue);
         }
         case 21: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            AppHelpersKt.renderConnectionBadge((VisibilityMode)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 22: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            AppHelpersKt.renderImageLoadingState((ClearChatEvent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 23: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            CommonComposables.StatusContent((Status2)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 24: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            CommonComposables.EffectContent((EffectSource)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 25: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            ((DismissEvent)this.target).Content(composer, flags);
            return Unit.INSTANCE;
         }
         case 26: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            MediaSupport.drawLabel((ImageGenerationData)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         // Any kind outside 0 to 26, including negative values, lands here and casts target to
         // String.
         default: {
            changed.intValue();
            int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
            ChatComposables.SectionLabel((String)this.target, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
