/*
 * Captures up to five arguments plus an int flag so that many different screen-level composables
 * can be re-run later through a single (composer, flags) lambda. The specialized constructors fix
 * $KIND themselves and choose which slot, V0 to V4, each argument lands in, and invoke() casts the
 * slots back in the order each target expects. In most kinds the second invoke argument is only
 * checked for null or unboxed, and the stored flag, with its low bit set, goes through
 * ComposeUtil.updateChangedFlags. Kinds 11, 12 and 13 instead forward the raw stored flag and the
 * unboxed argument, and they return the callee's result rather than Unit.
 */
package app.chat.ui;

import app.core.Unit;

import app.screen.ScreenState;

import app.load.LoadedState;

import app.feed.FeedData;

import app.profile.ProfileData;

import app.entries.DetailEntry;
import app.entries.GroupEntry;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.play_billing.r0_2;

import app.dispatch4.ComposeUtil;

import app.format.FormatOptions;

import app.content.ContentNode;
import app.content.SlotLayoutKt;

import app.activity.ActivityScreenKt;
import app.avatar.AvatarItemKt;
import app.collapsing.CollapsingHeaderKt;
import app.composable.ComposableLambda;
import app.files.FileLauncher;
import app.functions.Callback2;
import app.functions.ItemContent;
import collapsingheader.HeaderState;
import app.header.HeaderStyle;
import app.label.LabeledContentKt;
import app.layout.LayoutSpec;
import app.media.MediaSource;
import app.picker.PickerKt;
import app.player.PlayerControls;
import app.results.ItemList;
import app.row.WeightedRowKt;
import app.search.SearchResultsKt;
import app.style.RenderColors;
import app.style.RenderStyle;
import app.suggest.SuggestionListKt;
import app.unit.Density;
import app.util3.AppHelpersKt;
import video.ui.VideoContent;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat3.AgentMessage;
import app.chat3.ConversationState;

import app.selection.SelectionConfig;
import app.selection.SelectionState;
import app.selection.SuggestionGroup;

public final class ScreenContentLambda implements Function2 {
    /**
     * Untyped slots whose meaning depends entirely on $KIND; because each constructor fills them
     * in its own order, every cast in invoke must match the constructor that produced that kind.
     */
    public final Object V0;
    public final Object V1;
    public final Object V2;
    public final Object V3;
    public final Object V4;
    /**
     * Flag value captured at construction; invoke either adjusts it with | 1 or forwards it raw,
     * depending on kind.
     */
    public final int flag;
    public final int $KIND;

    /**
     * General constructor that fills V0 to V4 in argument order. Kinds 0, 2, 4, 5, 9, 10, 11, 13,
     * 14, 17, 18 and the default have no dedicated constructor, so they come only through this
     * constructor or the next one.
     */
    public ScreenContentLambda(Object item, Object state, Object data, Object params, Object duration, int s, int i) {
        this.$KIND = i;
        this.V0 = item;
        this.V1 = state;
        this.V2 = data;
        this.V3 = params;
        this.V4 = duration;
        this.flag = s;
    }

    /**
     * Like the general constructor, except the fourth argument goes to V4 and the fifth to V3; the
     * trailing boolean is not stored.
     */
    public ScreenContentLambda(Object obj, Object playerView, Object md, Object ind, Object errorItem, int jsonArray, int i, boolean z) {
        this.$KIND = i;
        this.V0 = obj;
        this.V1 = playerView;
        this.V2 = md;
        this.V4 = ind;
        this.V3 = errorItem;
        this.flag = jsonArray;
    }

    /**
     * Kind 6 puts the second Function1 in V2 and the Modifier in V4, matching the cast order in
     * invoke's kind 6 branch.
     */
    public ScreenContentLambda(GroupEntry groupEntry, SelectionState selectionState, Modifier modifier, Function1 function1, Function1 function12, int i) {
        this.$KIND = 6;
        this.V0 = groupEntry;
        this.V1 = selectionState;
        this.V4 = modifier;
        this.V3 = function1;
        this.V2 = function12;
        this.flag = i;
    }

    public ScreenContentLambda(DetailEntry detailEntry, SelectionState selectionState, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.$KIND = 7;
        this.V0 = detailEntry;
        this.V1 = selectionState;
        this.V3 = function1;
        this.V2 = function12;
        this.V4 = modifier;
        this.flag = i;
    }

    /**
     * The D1_2 argument is not kept; invoke passes null in that position instead.
     */
    public ScreenContentLambda(ContentNode contentNode, FormatOptions formatOptions, ItemContent itemContent, ItemContent itemContent2, RenderStyle renderStyle, D1_2 unused, int i) {
        this.$KIND = 8;
        this.V0 = contentNode;
        this.V1 = formatOptions;
        this.V2 = itemContent;
        this.V3 = itemContent2;
        this.V4 = renderStyle;
        this.flag = i;
    }

    /**
     * Kind 3 keeps the first ComposableLambda in V0 and the second in V3, with the Modifier in V4.
     */
    public ScreenContentLambda(ComposableLambda composableLambda, Modifier modifier, HeaderStyle headerStyle, HeaderState headerState, ComposableLambda composableLambda2, int i) {
        this.$KIND = 3;
        this.V0 = composableLambda;
        this.V4 = modifier;
        this.V1 = headerStyle;
        this.V2 = headerState;
        this.V3 = composableLambda2;
        this.flag = i;
    }

    /**
     * Kind 15 stores the FileLauncher in V1 and the FeedData in V2, and invoke reorders them back
     * to the parameter order used here.
     */
    public ScreenContentLambda(ScreenState screenState, FeedData feedData, SelectionState selectionState, FileLauncher fileLauncher, Modifier modifier, int modifiers) {
        this.$KIND = 15;
        this.V0 = screenState;
        this.V2 = feedData;
        this.V3 = selectionState;
        this.V1 = fileLauncher;
        this.V4 = modifier;
        this.flag = modifiers;
    }

    public ScreenContentLambda(ScreenState screenState, ConversationState conversationState, FileLauncher fileLauncher, SelectionConfig selectionConfig, Modifier modifier, int modifiers) {
        this.$KIND = 16;
        this.V0 = screenState;
        this.V2 = conversationState;
        this.V1 = fileLauncher;
        this.V3 = selectionConfig;
        this.V4 = modifier;
        this.flag = modifiers;
    }

    /**
     * Kind 12 stores the Modifier in V4, yet invoke passes it first, ahead of the Avatar and the
     * two strings.
     */
    public ScreenContentLambda(Modifier modifier, Avatar avatar, String str, String str2, Callback2 callback2, int i) {
        this.$KIND = 12;
        this.V4 = modifier;
        this.V0 = avatar;
        this.V1 = str;
        this.V2 = str2;
        this.V3 = callback2;
        this.flag = i;
    }

    /**
     * Kind 1 stores the Function1 in V3 and the two Function2 values in V1 and V2; invoke passes
     * them as V3, V1, V2 after the Modifier.
     */
    public ScreenContentLambda(ExoPlayer exoPlayer, Modifier modifier, Function1 function1, Function2 function2, Function2 function22, int i) {
        this.$KIND = 1;
        this.V0 = exoPlayer;
        this.V4 = modifier;
        this.V3 = function1;
        this.V1 = function2;
        this.V2 = function22;
        this.flag = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$KIND) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SuggestionListKt.SuggestionList((SuggestionGroup) this.V0, (FileLauncher) this.V1, (Set) this.V2, (Function1) this.V3, (Modifier) this.V4, (Composer) composer, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpersKt.renderPlayerView((ExoPlayer) this.V0, (Modifier) this.V4, (Function1) this.V3, (Function2) this.V1, (Function2) this.V2, (Composer) composer2, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                WeightedRowKt.ShowWeightedRow((ScreenState) this.V0, (LoadedState) this.V1, (Callback2) this.V2, (Callback2) this.V3, (Modifier) this.V4, (Composer) composer3, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CollapsingHeaderKt.CollapsingHeaderLayout((ComposableLambda) this.V0, (Modifier) this.V4, (HeaderStyle) this.V1, (HeaderState) this.V2, (ComposableLambda) this.V3, (Composer) composer4, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                D1_2.O((Callback2) this.V0, (String) this.V1, (String) this.V2, (String) this.V3, (Modifier) this.V4, (Composer) composer5, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                AvatarItemKt.renderAvatarItem((ScreenState) this.V0, (ProfileData) this.V1, (Callback2) this.V2, (Callback2) this.V3, (Modifier) this.V4, (Composer) composer6, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                PickerKt.GroupPicker((GroupEntry) this.V0, (SelectionState) this.V1, (Modifier) this.V4, (Function1) this.V3, (Function1) this.V2, (Composer) composer7, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                PickerKt.DetailPicker((DetailEntry) this.V0, (SelectionState) this.V1, (Function1) this.V3, (Function1) this.V2, (Modifier) this.V4, (Composer) composer8, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The sixth argument is always null, whatever D1_2 was given to the kind 8
                // constructor.
                r0_2.b((ContentNode) this.V0, (FormatOptions) this.V1, (ItemContent) this.V2, (ItemContent) this.V3, (RenderStyle) this.V4, null, composer9, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposeUtil.updateChangedFlags(this.flag | 1);
                // Shares the first three slots with kind 8 but reads RenderStyle from V3 and
                // RenderColors from V4, so it must be built through a general constructor in that
                // slot order.
                AppHelpersKt.renderMarkdownNode((ContentNode) this.V0, (FormatOptions) this.V1, (ItemContent) this.V2, (RenderStyle) this.V3, (RenderColors) this.V4, (Composer) composer10, changedFlags);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                SlotLayoutKt.SlotLayout((Function2) this.V0, (ItemContent) this.V1, (Function2) this.V2, (ItemContent) this.V3, (ComposableLambda) this.V4, (Composer) composer11, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                IntercomArticleSearchActivity intercomArticleSearchActivity = (IntercomArticleSearchActivity) this.V0;
                ArticleSearchState articleSearchState = (ArticleSearchState) this.V1;
                Callback2 callback22 = (Callback2) this.V2;
                Function1 function1 = (Function1) this.V3;
                // No | 1 adjustment here: the callee receives the raw stored flag and the incoming
                // int as separate arguments.
                return IntercomArticleSearchActivity.e(intercomArticleSearchActivity, articleSearchState, callback22, function1, (Function1) this.V4, this.flag, (Composer) composer12, iIntValue);
            case 12:
                Composer composer13 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                Callback2 callback23 = (Callback2) this.V3;
                int i = this.flag;
                Modifier md = (Modifier) this.V4;
                Avatar avatar = (Avatar) this.V0;
                String creatorName = (String) this.V1;
                // The second string comes from V2, after the creator name in V1.
                return PostActivityV2Kt.b(md, avatar, creatorName, (String) this.V2, callback23, i, (Composer) composer13, iIntValue2);
            case 13:
                Composer composer14 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                Callback2 callback24 = (Callback2) this.V4;
                int i2 = this.flag;
                Answer.MediaAnswer.MediaItem item = (Answer.MediaAnswer.MediaItem) this.V0;
                Callback2 onDelete = (Callback2) this.V1;
                Callback2 onDownloadClicked = (Callback2) this.V2;
                // The item and four callbacks are read from V0 to V4 in slot order, with V4 as the
                // last callback.
                return FileActionSheetKt.d(item, onDelete, onDownloadClicked, (Callback2) this.V3, callback24, i2, (Composer) composer14, iIntValue3);
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((VideoContent) this.V0).VideoPlayerContent((MediaSource) this.V1, (String) this.V2, (PlayerControls) this.V3, (Modifier) this.V4, (Composer) composer15, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpersKt.renderFeedComponent((ScreenState) this.V0, (FeedData) this.V2, (SelectionState) this.V3, (FileLauncher) this.V1, (Modifier) this.V4, (Composer) composer16, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments follow the kind 16 constructor's parameter order, which is why V2 is
                // passed before V1.
                r0_2.j((ScreenState) this.V0, (ConversationState) this.V2, (FileLauncher) this.V1, (SelectionConfig) this.V3, (Modifier) this.V4, (Composer) composer17, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchResultsKt.renderSearchResults((ItemList) this.V0, (ItemList) this.V1, (AgentMessage) this.V2, (Function2) this.V3, (Modifier) this.V4, (Composer) composer18, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Whichever constructor is used must put the androidx.lifecycle.D_2 in V4 and the
                // Function1 in V3, and the two Boolean slots may be passed as boxed values.
                ActivityScreenKt.ActivityScreen((Activity) this.V0, (Boolean) this.V1, (Boolean) this.V2, (androidx.lifecycle.D_2) this.V4, (Function1) this.V3, (Composer) composer19, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
            default:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any $KIND not matched above lands here, expecting Density, two strings, a
                // LayoutSpec in V3 and a Modifier in V4.
                LabeledContentKt.LabeledContent((Density) this.V0, (String) this.V1, (String) this.V2, (Modifier) this.V4, (LayoutSpec) this.V3, (Composer) composer20, ComposeUtil.updateChangedFlags(this.flag | 1));
                return unit;
        }
    }
}
