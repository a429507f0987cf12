/*
 * Holds up to four captured objects, a changed mask and a variant, and when invoked with a
 * Composer and an Integer it calls one of thirty composable entry points with those objects. The
 * constructors fill the four object slots, most of them putting a Modifier in third. Each branch
 * of invoke casts the slots back to the types its callee needs, so a caller must pair each variant
 * with objects of the matching types. Most branches recompute flags from changed with bit 0 set
 * and return EmptyResult.INSTANCE. Variants 24 and 25 instead hand the raw changed value and the
 * Integer argument to another function and return its result. No field changes after construction.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions.ActionComposablesKt;
import app.badge.BadgeData;
import app.banner.BannerData;
import app.banner.HeaderData;
import app.button.ButtonStyle;
import app.chat.list.ChatListKt;
import app.chat.ui.ContentScope;
import app.chat3.ChatActionType;
import app.composable.ComposableContent;
import app.content.ContentEntry;
import app.content.ContentItem;
import app.content.ui.ContentItemKt;
import app.conversation.ConversationRowData;
import app.conversation.ui.ComposeUtils;
import app.core.ActionProvider;
import app.core.EmptyResult;
import app.dialog.DialogKt;
import app.dialog.model.DialogState;
import app.dispatch4.ComposeUtil;
import app.editor.EditorKt;
import app.editor.state.EditorMode;
import app.editor.state.EditorState;
import app.feedback.ColorProvider;
import app.functions.Callback2;
import app.gallery.GalleryKt;
import app.gallery.GalleryState;
import app.input.InputState;
import app.library.LibraryKt;
import app.library.params.LibraryParams;
import app.list.ListState;
import app.message.MessageAction;
import app.message.ui.MessageActionKt;
import app.models.ModelItems;
import app.overlay.TaskScheduleKt;
import app.panel.PanelScreen;
import app.panel.PanelState;
import app.panel.data.PanelData;
import app.personalization.PersonalizationConfig;
import app.picker.PickerKt;
import app.prompt.PromptKt;
import app.regenerate.RegenerateActionEvent;
import app.selection.SelectionItem;
import app.selection.SelectionKt;
import app.sheet.BottomSheetScope;
import app.sheet.Indicator;
import app.sheet.config.SheetConfig;
import app.sheet.ui.SheetComponents;
import app.styled.StyledContainerKt;
import app.styled.model.ContainerStyle;
import app.ui.common.CommonComposablesKt;
import app.ui.helpers.AppUiHelpers;
import app.ui.theme.SharedElementKey;
import app.ui.theme.SharedElementScope;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.play_billing.r0_2;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * The four object slots have no fixed types, and each branch casts them to what its callee
     * needs: first is a SharedElementScope for variant 0 but the PanelScreen receiver for variant
     * 1.
     */
    public final Object first;
    public final Object second;
    /**
     * Holds the Modifier in most branches; variants 1, 11, 19, 23 and 24 to 28 put a PanelState,
     * SheetConfig, Callback2, String or function value here instead.
     */
    public final Object third;
    public final Object fourth;
    /**
     * Captured once and reused on every invoke; most branches pass it through updateChangedFlags
     * with bit 0 set, while 24 and 25 pass it raw.
     */
    public final int changed;
    /**
     * Selects the branch of invoke; 0 to 28 each have their own case, and any other value,
     * negative included, runs the default branch.
     */
    public final int variant;

    /**
     * Takes the Modifier first but stores it in third and the content in fourth, because invoke
     * reads slots by field, not by constructor parameter order.
     */
    public ComposeLambda(Modifier modifier, Object first, Object second, ComposableContent content, int changed, int variant) {
        this.variant = variant;
        this.third = modifier;
        this.first = first;
        this.second = second;
        this.fourth = content;
        this.changed = changed;
    }

    /**
     * Stores the ActionProvider in fourth; invoke casts fourth according to the variant, so the
     * variant given here must be one whose branch accepts that object.
     */
    public ComposeLambda(Object first, Object second, ActionProvider provider, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = provider;
        this.third = modifier;
        this.changed = changed;
    }

    /**
     * Stores each slot exactly as given, for variants whose callee needs no reordering.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Same layout as the first constructor, but with the Modifier as the second parameter; it is
     * still kept in third.
     */
    public ComposeLambda(Object first, Modifier modifier, Object second, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = modifier;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes the variant at 2 and swaps the list slots: new ComposeLambda(a, b, m, s, c) stores a
     * in second and b in first. Case 2 reads second before first, so ChatItemList receives a and
     * then b, in the order given here.
     */
    public ComposeLambda(List second, List first, Modifier modifier, ContentScope scope, int changed) {
        this.variant = 2;
        this.second = second;
        this.first = first;
        this.third = modifier;
        this.fourth = scope;
        this.changed = changed;
    }

    /**
     * p2 is unboxed in most branches only as a cast check: a non-Integer throws
     * ClassCastException, null throws NullPointerException, and its value is used only by variants
     * 24 and 25.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // No branch keeps state between calls, so repeated invocations repeat the same call with
        // the same captured arguments.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // OR-ing 1 sets bit 0 before updateChangedFlags adjusts the mask: a stored changed
                // of 6 (binary 110) goes in as 7 (111), while an odd value goes in unchanged.
                int updateChangedFlags = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Passes the slots in field order: scope, list, Modifier, then the content
                // function from fourth.
                CommonComposablesKt.ScopedContentList((SharedElementScope) this.first, (List) this.second, (Modifier) this.third, (Function2) this.fourth, composer, updateChangedFlags);
                return EmptyResult.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ((PanelScreen) this.first).Content((PanelData) this.second, (PanelState) this.third, (Function1) this.fourth, composer2, updateChangedFlags2);
                return EmptyResult.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Reads second before first, which undoes the swap made by the List constructor.
                ChatListKt.ChatItemList((List) this.second, (List) this.first, (Modifier) this.third, (ContentScope) this.fourth, composer3, updateChangedFlags3);
                return EmptyResult.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags4 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Reads fourth before third, so the callback comes ahead of the Modifier in this
                // callee.
                ActionComposablesKt.ChatActionButton((ChatActionType) this.first, (ButtonStyle) this.second, (Callback2) this.fourth, (Modifier) this.third, composer4, updateChangedFlags4);
                return EmptyResult.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags5 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // InputPicker here and ModelPicker in the next case share one layout: data in
                // first, callbacks in second and fourth, Modifier in third.
                PickerKt.InputPicker((InputState) this.first, (Function1) this.second, (Function1) this.fourth, (Modifier) this.third, composer5, updateChangedFlags5);
                return EmptyResult.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags6 = ComposeUtil.updateChangedFlags(this.changed | 1);
                PickerKt.ModelPicker((ModelItems) this.first, (Function1) this.second, (Function1) this.fourth, (Modifier) this.third, composer6, updateChangedFlags6);
                return EmptyResult.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags7 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Both SelectionItem values come from second and fourth, and the Modifier from
                // third sits between the callback and them.
                SelectionKt.SelectionPicker((Function1) this.first, (Modifier) this.third, (SelectionItem) this.second, (SelectionItem) this.fourth, composer7, updateChangedFlags7);
                return EmptyResult.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags8 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ContentItemKt.ContentItemView((ContentItem) this.first, (Modifier) this.third, (ContentEntry) this.second, (ComposableContent) this.fourth, composer8, updateChangedFlags8);
                return EmptyResult.INSTANCE;
            case 8:
                Composer composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags9 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // The Modifier from third comes first here, ahead of the style held in first.
                StyledContainerKt.StyledContainer((Modifier) this.third, (ContainerStyle) this.first, (ColorProvider) this.second, (ComposableContent) this.fourth, composer9, updateChangedFlags9);
                return EmptyResult.INSTANCE;
            case 9:
                Composer composer10 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags10 = ComposeUtil.updateChangedFlags(this.changed | 1);
                MessageActionKt.MessageActionRow((MessageAction) this.first, (Callback2) this.second, (Callback2) this.fourth, (Modifier) this.third, composer10, updateChangedFlags10);
                return EmptyResult.INSTANCE;
            case 10:
                Composer composer11 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags11 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ((SheetComponents) this.first).SheetTitle(updateChangedFlags11, composer11, (Modifier) this.third, (String) this.second, (Callback2) this.fourth);
                return EmptyResult.INSTANCE;
            case 11:
                Composer composer12 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags12 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ((SheetComponents) this.first).SheetBody((BottomSheetScope) this.second, (SheetConfig) this.third, (Callback2) this.fourth, composer12, updateChangedFlags12);
                return EmptyResult.INSTANCE;
            case 12:
                Composer composer13 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags13 = ComposeUtil.updateChangedFlags(this.changed | 1);
                CommonComposablesKt.TitledActionItem((String) this.first, (String) this.second, (Callback2) this.fourth, (Modifier) this.third, composer13, updateChangedFlags13);
                return EmptyResult.INSTANCE;
            case 13:
                Composer composer14 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags14 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // fourth holds a String here, passed after the Modifier from third.
                PromptKt.PromptButtons((Callback2) this.first, (Callback2) this.second, (Modifier) this.third, (String) this.fourth, composer14, updateChangedFlags14);
                return EmptyResult.INSTANCE;
            case 14:
                Composer composer15 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags15 = ComposeUtil.updateChangedFlags(this.changed | 1);
                TaskScheduleKt.RegenerateActionButton((Modifier) this.third, (RegenerateActionEvent) this.first, (Function1) this.second, (ComposableContent) this.fourth, composer15, updateChangedFlags15);
                return EmptyResult.INSTANCE;
            case 15:
                Composer composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags16 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ComposeUtils.ConversationRow((ConversationRowData) this.first, (String) this.second, (Callback2) this.fourth, (Modifier) this.third, composer16, updateChangedFlags16);
                return EmptyResult.INSTANCE;
            case 16:
                Composer composer17 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags17 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ComposeUtils.ConversationSearch((String) this.first, (Function1) this.second, (Callback2) this.fourth, (Modifier) this.third, composer17, updateChangedFlags17);
                return EmptyResult.INSTANCE;
            case 17:
                Composer composer18 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags18 = ComposeUtil.updateChangedFlags(this.changed | 1);
                LibraryKt.LibraryContent((Callback2) this.first, (Modifier) this.third, (LibraryParams) this.second, (ComposableContent) this.fourth, composer18, updateChangedFlags18);
                return EmptyResult.INSTANCE;
            case 18:
                Composer composer19 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags19 = ComposeUtil.updateChangedFlags(this.changed | 1);
                ActionComposablesKt.SharedElementToggle((SharedElementKey) this.first, (SharedElementKey) this.second, (Modifier) this.third, (Function1) this.fourth, composer19, updateChangedFlags19);
                return EmptyResult.INSTANCE;
            case 19:
                Composer composer20 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags20 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // second, third and fourth all hold Callback2 values here, so no Modifier is
                // passed.
                DialogKt.ConfirmDialog((DialogState) this.first, (Callback2) this.second, (Callback2) this.third, (Callback2) this.fourth, composer20, updateChangedFlags20);
                return EmptyResult.INSTANCE;
            case 20:
                Composer composer21 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags21 = ComposeUtil.updateChangedFlags(this.changed | 1);
                GalleryKt.GalleryGrid((GalleryState) this.first, (Modifier) this.third, (Function1) this.second, (Function1) this.fourth, composer21, updateChangedFlags21);
                return EmptyResult.INSTANCE;
            case 21:
                Composer composer22 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags22 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Variants 21 and 22 share one layout: data in first, Indicator in second,
                // callback in fourth, Modifier in third. They differ only in the data type and the
                // method called.
                r0_2.F((BannerData) this.first, (Indicator) this.second, (Function1) this.fourth, (Modifier) this.third, composer22, updateChangedFlags22);
                return EmptyResult.INSTANCE;
            case 22:
                Composer composer23 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags23 = ComposeUtil.updateChangedFlags(this.changed | 1);
                r0_2.r((HeaderData) this.first, (Indicator) this.second, (Function1) this.fourth, (Modifier) this.third, composer23, updateChangedFlags23);
                return EmptyResult.INSTANCE;
            case 23:
                Composer composer24 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags24 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // third holds a String here, not a Modifier.
                r0_2.u((BadgeData) this.first, (String) this.second, (String) this.third, (Function1) this.fourth, composer24, updateChangedFlags24);
                return EmptyResult.INSTANCE;
            case 24:
                Composer composer25 = (Composer) p1;
                // Auto-unboxes p2 and forwards the int together with the raw changed value,
                // without setting bit 0 or calling updateChangedFlags.
                int intValue = (Integer) p2;
                // Returns the callee's result directly rather than EmptyResult.INSTANCE.
                return HelpCenterCollectionsScreenKt.a((HelpCenterViewModel) this.first, (List) this.second, (Function1) this.third, (Function1) this.fourth, this.changed, composer25, intValue);
            case 25:
                Composer composer26 = (Composer) p1;
                int intValue2 = (Integer) p2;
                // Same raw-flags pattern as variant 24, with Callback2 values in third and fourth.
                return FileUploadErrorComponentKt.a((String) this.first, (Answer.MediaAnswer.FileUploadError) this.second, (Callback2) this.third, (Callback2) this.fourth, this.changed, composer26, intValue2);
            case 26:
                Composer composer27 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags25 = ComposeUtil.updateChangedFlags(this.changed | 1);
                EditorKt.EditorToolbar((EditorState) this.first, (Callback2) this.second, (Function1) this.third, (Callback2) this.fourth, composer27, updateChangedFlags25);
                return EmptyResult.INSTANCE;
            case 27:
                Composer composer28 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags26 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Variants 27 and 28 share one layout: scope, data, then Function1 values from
                // third and fourth. They differ only in the data type and the helper called.
                AppUiHelpers.ScopedListContent((SharedElementScope) this.first, (ListState) this.second, (Function1) this.third, (Function1) this.fourth, composer28, updateChangedFlags26);
                return EmptyResult.INSTANCE;
            case 28:
                Composer composer29 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags27 = ComposeUtil.updateChangedFlags(this.changed | 1);
                AppUiHelpers.ScopedPersonalizationContent((SharedElementScope) this.first, (PersonalizationConfig) this.second, (Function1) this.third, (Function1) this.fourth, composer29, updateChangedFlags27);
                return EmptyResult.INSTANCE;
            default:
                Composer composer30 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags28 = ComposeUtil.updateChangedFlags(this.changed | 1);
                // Reached for any variant outside 0 to 28. It casts first to EditorMode and fourth
                // to Function2, so an unmatched variant built with other slot types throws
                // ClassCastException here.
                D1_2.K((EditorMode) this.first, (Modifier) this.third, (Function1) this.second, (Function2) this.fourth, composer30, updateChangedFlags28);
                return EmptyResult.INSTANCE;
        }
    }
}
