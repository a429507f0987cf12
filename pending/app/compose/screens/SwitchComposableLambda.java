/*
 * One class stands in for many composable call sites: caseId picks the target composable, and the
 * three Object slots first, second and third plus intArg and changedFlags carry that target's
 * arguments, whose types and meaning differ case by case. Constructors only decide which slot each
 * argument lands in and, for four of them, fix caseId. invoke casts the slots to the chosen
 * target's parameter types, so a caseId paired with values of the wrong types fails with
 * ClassCastException. The cases follow three argument conventions, noted at their branches.
 */
package app.compose.screens;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposeUtil;

import callback.Callback2;
import chat.ChatScreenState;
import chips.ChipItem;
import chips.ChipRowKt;
import font.FontFamilyHolder;
import graphics.ColorProvider;
import app.util3.AppHelpersKt;
import indicator.Indicator;
import preview.PreviewUriState;
import app.search.SearchResultsKt;
import table.TableKt;
import table.TableState;
import tablerow.TableRowKt;
import video.VideoGenerationResult;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchComposableLambda implements Function2 {
    public final int caseId;
    /**
     * The slots are typed Object because each case casts them differently; first is a Modifier in
     * most cases but a HelpCenterViewModel in case 12, a String in case 18, a
     * TicketsScreenUiState.Content in case 23 and a VideoGenerationResult in case 26.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In cases 0, 1 and 26 intArg is an ordinary argument and changedFlags gets bit 0 set before
     * updateChangedFlags; in cases 2, 3, 27 and the default branch intArg gets that treatment and
     * changedFlags is passed raw as the last argument; in cases 4 to 25 both are passed raw.
     */
    public final int changedFlags;
    public final int intArg;

    /**
     * General constructor where each argument lands in the slot of the same name. Java picks the
     * most specific overload from the static argument types, so a call whose third argument is
     * typed Modifier or Function1 binds to a later constructor and stores values in different
     * slots.
     */
    public SwitchComposableLambda(Object first, Object second, Object third,
                                   int intArg, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.intArg = intArg;
    }

    /**
     * A Modifier passed third is stored in first, and the first two arguments go to second and
     * third.
     */
    public SwitchComposableLambda(Object second, Object third, Modifier first,
                                   int intArg, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.second = second;
        this.third = third;
        this.first = first;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    /**
     * A Function1 passed third is stored in second, and the second argument goes to third.
     */
    public SwitchComposableLambda(Object first, Object third, Function1 second,
                                   int intArg, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The arguments fill third, second and first in that order, so the Modifier given last ends up
     * in first.
     */
    public SwitchComposableLambda(Object third, Function1 second, Modifier first,
                                   int intArg, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.third = third;
        this.second = second;
        this.first = first;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // The composer is passed to every target.
        Composer composer = (Composer) arg0;
        // This local holds the int passed at invocation and shadows the field; only cases 4 to 25
        // pass it on, and all uses of the captured flags go through this.changedFlags.
        int changedFlags = ((Integer) arg1).intValue();
        // Each case forwards the captured values to one composable.
        switch (caseId) {
            // Case 0 passes intArg between the Modifier and the Function1 and sets bit 0 of
            // changedFlags, so 4 becomes 5 before updateChangedFlags.
            case 0: {
                a3.q1_2.f(
                        (Modifier) this.first, this.intArg,
                        (Function1) this.second, (DatePickerColors) this.third,
                        composer, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                // The second slot holds the ItemState here and first the Modifier, matching the
                // constructor that fixes caseId 1.
                ItemState state = (ItemState) this.second;
                ItemRowsKt.ItemRow(state, (Modifier) this.first,
                        (ClickHandler) this.third, this.intArg,
                        composer, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Cases 2 and 3 differ only in the target and the content type, a Function3 for Table
            // and an m3.d_2 for TableRow; both set bit 0 of intArg and pass changedFlags raw last.
            case 2: {
                Function3 lambda = (Function3) this.third;
                TableKt.Table((Modifier) this.first, (TableState) this.second, lambda,
                        composer, ComposeUtil.updateChangedFlags(this.intArg | 1), this.changedFlags);
                break;
            }
            case 3: {
                m3.d_2 lambda = (m3.d_2) this.third;
                TableRowKt.TableRow((Modifier) this.first, (TableState) this.second, lambda,
                        composer, ComposeUtil.updateChangedFlags(this.intArg | 1), this.changedFlags);
                break;
            }
            // Cases 4 to 25 return whatever the target function returns instead of Ue.J_2.a, and
            // pass intArg, changedFlags, the composer and the invocation int without changes.
            case 4: {
                return ConversationEndedCardKt.c((Modifier) this.first, (Callback2) this.second,
                        (ComposerState.ConversationEnded) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 5: {
                return TicketHeaderKt.d((Modifier) this.first, (String) this.second,
                        (FontFamilyHolder) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 6: {
                return AvatarIconKt.m((Modifier) this.first, (AvatarWrapper) this.second,
                        (ColorProvider) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            // The Modifier sits in first but is passed third, after the error state in second and
            // the callback in third.
            case 7: {
                return ConversationErrorScreenKt.b((ConversationUiState.Error) this.second,
                        (Callback2) this.third, (Modifier) this.first, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 8: {
                // Two Lists fill second and third, and the Modifier from first follows them.
                return InlineSourcesSheetContentKt.a((List) this.second, (List) this.third,
                        (Modifier) this.first, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 9: {
                return TeammateSheetContentKt.b((Modifier) this.first, (String) this.second,
                        (ExpandedTeamPresenceState) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 10: {
                return EventRowKt.b((Modifier) this.first, (String) this.second,
                        (AvatarWrapper) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 11: {
                return FinStreamingRowKt.d((List) this.second, (StreamingPart) this.third,
                        (Modifier) this.first, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            // First holds a HelpCenterViewModel, not a Modifier, in this case.
            case 12: {
                return HelpCenterScreenKt.a((HelpCenterViewModel) this.first, (List) this.second,
                        (Callback2) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 13: {
                return ArticleResultRowComponentKt.b(
                        (ArticleSearchResultRow.ArticleResultRow) this.third,
                        (Function1) this.second, (Modifier) this.first,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            case 14: {
                return ArticleRowComponentKt.d((Modifier) this.first,
                        (CollectionDetailsRow.ArticleRow) this.third, (Function1) this.second,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            // Third holds the CollectionRowData and is passed first here, then the Function1 from
            // second and the Modifier from first.
            case 15: {
                return CollectionRowComponentKt.c((CollectionRowData) this.third,
                        (Function1) this.second, (Modifier) this.first,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            case 16: {
                return HomeHeaderKt.c((Modifier) this.first,
                        (HomeUiState.Error.ErrorHeader) this.second, (Callback2) this.third,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            case 17: {
                return ChatFullNotificationKt.f((Conversation) this.second,
                        (AppConfig) this.third, (Modifier) this.first,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            // All three slots hold Strings in this case, passed in slot order.
            case 18: {
                return InAppNotificationCardKt.d((String) this.first, (String) this.second,
                        (String) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            // The Block from third comes first, then the Modifier from first and the Function1
            // from second, matching the constructor that fixes caseId 19.
            case 19: {
                return CodeBlockKt.c((Block) this.third, (Modifier) this.first,
                        (Function1) this.second, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 20: {
                return VideoFileBlockKt.a((Modifier) this.first, (String) this.second,
                        (String) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            case 21: {
                return SurveyTopBarComponentKt.g((TopBarState) this.second,
                        (Callback2) this.third, (Modifier) this.first,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            case 22: {
                return FIleAttachmentListKt.d((Modifier) this.first, (String) this.second,
                        (FileType) this.third, this.intArg, this.changedFlags,
                        composer, changedFlags);
            }
            // First holds the tickets content state, third an Indicator and second a Function1,
            // passed in that order.
            case 23: {
                return TicketsScreenKt.a((TicketsScreenUiState.Content) this.first,
                        (Indicator) this.third, (Function1) this.second,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            case 24: {
                return IntercomCardKt.b((Modifier) this.first,
                        (IntercomCardStyle.Style) this.second, (Function3) this.third,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            case 25: {
                return PreviewUriKt.h((Modifier) this.first,
                        (PreviewUriState) this.second, (IntercomPreviewFile) this.third,
                        this.intArg, this.changedFlags, composer, changedFlags);
            }
            // Case 26, fixed by the VideoGenerationResult constructor, passes intArg third, before
            // the callback from the third slot, and sets bit 0 of changedFlags.
            case 26: {
                AppHelpersKt.renderMenuItem(
                        (VideoGenerationResult) this.first, (ChatScreenState) this.second,
                        this.intArg, (Callback2) this.third,
                        composer, ComposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // As in cases 2 and 3, intArg is the flag word here and changedFlags is passed raw
            // last.
            case 27: {
                m3.d_2 lambda = (m3.d_2) this.third;
                SearchResultsKt.ActionButton((Modifier) this.first, (Callback2) this.second, lambda,
                        composer, ComposeUtil.updateChangedFlags(this.intArg | 1), this.changedFlags);
                break;
            }
            // Any caseId outside 0 to 27, negative ones included, reaches this ChipRow call.
            default: {
                ChipRowKt.ChipRow((Modifier) this.first, (ChipItem) this.third,
                        (Function1) this.second, composer,
                        ComposeUtil.updateChangedFlags(this.intArg | 1), this.changedFlags);
                break;
            }
        }
        // Only the cases that break reach this line, and they return Ue.J_2.a.
        return Ue.J_2.a;
    }

    /**
     * Fixes caseId 26; the int sits before the callback in this parameter list.
     */
    public SwitchComposableLambda(VideoGenerationResult first, ChatScreenState second,
                                   int intArg, Callback2 third, int changedFlags) {
        this.caseId = 26;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId 0 for the a3.q1_2.f call, with DatePickerColors in third.
     */
    public SwitchComposableLambda(Modifier first, int intArg, Function1 second,
                                   DatePickerColors third, int changedFlags) {
        this.caseId = 0;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId 1 for ItemRow.
     */
    public SwitchComposableLambda(ItemState second, Modifier first, ClickHandler third,
                                   int intArg, int changedFlags) {
        this.caseId = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId 19 for CodeBlockKt.c, with the Block in third and the Function1 in second.
     */
    public SwitchComposableLambda(Block third, Modifier first, Function1 second,
                                   int intArg, int changedFlags) {
        this.caseId = 19;
        this.third = third;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.changedFlags = changedFlags;
    }
}
