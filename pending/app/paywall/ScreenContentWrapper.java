/*
 * A single composable body shared by nine unrelated screens, each selected by kind, that calls one
 * target composable again with six captured arguments plus flags. The constructors store values in
 * the shared slots arg0 to arg4 and modifier. Which slot a value lands in differs per constructor,
 * and the matching case in invoke casts each slot back to the type that constructor stored. Seven
 * constructors fix the kind (0, 1, 3, 4, 5, 6 and 8), and the last takes kind as a parameter,
 * which is the only way to reach kinds 2 and 7.
 */
package app.paywall;

import alignment.AlignmentCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import callbacks.Callback2;

import chatinput.ChatUiKt;

import com.google.android.gms.internal.play_billing.r0_2;

import live.data.merge.BaseEvent;

import app.util3.AppHelpersKt;

import filters.MediaFilter;

import handlers.ActionHandler;

import app.compose.helpers.ComposeHelpers;

import app.imagefeed2.ImageFeedState;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import layout.Alignment;
import layout.LayoutSpec;

import app.grok.imageedit.MainMedia;

import plans.PlanDetails;
import plans.RowItem;

import player.PlayerOptions;

import app.dispatch4.ComposeUtil;

import screens.ClickHandler;
import screens.ItemRowsKt;
import screens.RowState;

import app.ui6.FloatSource;

import styles.StyleConfig;

import text.TextStyle2;

import app.ui.theme.SharedElementScope;

import video.ui.VideoContent;

import viewfinder.ViewfinderState;

import widgets.Indicator;
import widgets.PaddingValues;

public final class ScreenContentWrapper implements Function2 {
    /**
     * Selects the case in invoke. Any value outside 0 to 7 runs the default case, which expects
     * the slot layout of the kind 8 constructor.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    /**
     * Holds a Modifier only for some kinds; kinds 4 and 6 store a callback here, and their cases
     * cast it to Callback2.
     */
    public final Object modifier;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * The changed bits from the original call. Every case except 4 passes flags | 1 through
     * withChangedFlags, so 4 becomes 5. Kind 4 passes flags unchanged as a separate argument.
     */
    public final int flags;

    /**
     * Kind 6: the callback goes into the modifier slot and the function into arg2, matching the
     * casts in case 6.
     */
    public ScreenContentWrapper(SharedElementScope sharedScope, ImageFeedState imageFeedState, Callback2 callback, Function1 function, PaddingValues paddingValues, ActionHandler handler, int flags) {
        this.kind = 6;
        this.arg0 = sharedScope;
        this.arg1 = imageFeedState;
        this.modifier = callback;
        this.arg2 = function;
        this.arg3 = paddingValues;
        this.arg4 = handler;
        this.flags = flags;
    }

    /**
     * Kind 0: planItem goes into arg1 and the function into arg2. Case 0 reads them back and
     * passes the function before planItem, in parameter order.
     */
    public ScreenContentWrapper(PlanDetails planDetails, Function1 function, PlanItem planItem, Modifier modifier, TextStyle2 textStyle, TextStyle2 textStyle1, int flags) {
        this.kind = 0;
        this.arg0 = planDetails;
        this.arg2 = function;
        this.arg1 = planItem;
        this.modifier = modifier;
        this.arg3 = textStyle;
        this.arg4 = textStyle1;
        this.flags = flags;
    }

    /**
     * Kind 1: floatSource goes into arg1 and viewfinderState into arg2. Case 1 passes arg2 third
     * and arg1 fourth, restoring parameter order.
     */
    public ScreenContentWrapper(StyleConfig styleConfig, Modifier modifier, ViewfinderState viewfinderState, FloatSource floatSource, AlignmentCompanion alignmentCompanion, LayoutSpec layoutSpec, int flags) {
        this.kind = 1;
        this.arg0 = styleConfig;
        this.modifier = modifier;
        this.arg2 = viewfinderState;
        this.arg1 = floatSource;
        this.arg3 = alignmentCompanion;
        this.arg4 = layoutSpec;
        this.flags = flags;
    }

    /**
     * Kind 8; the default case also runs this layout for any kind not matched earlier.
     */
    public ScreenContentWrapper(MainMedia mainMedia, ImageFeedState imageFeedState, Function1 function1, Function1 function12, Modifier modifier, MediaFilter mediaFilter, int flags) {
        this.kind = 8;
        this.arg0 = mainMedia;
        this.arg1 = imageFeedState;
        this.arg2 = function1;
        this.arg3 = function12;
        this.modifier = modifier;
        this.arg4 = mediaFilter;
        this.flags = flags;
    }

    /**
     * Kind 3: rowState goes into arg0, alignment into arg1 and clickHandler into arg2. Case 3
     * passes them as rowState, clickHandler, alignment.
     */
    public ScreenContentWrapper(Modifier modifier, RowState rowState, ClickHandler clickHandler, Alignment alignment, RowItem rowItem1, RowItem rowItem2, int flags) {
        this.kind = 3;
        this.modifier = modifier;
        this.arg0 = rowState;
        this.arg2 = clickHandler;
        this.arg1 = alignment;
        this.arg3 = rowItem1;
        this.arg4 = rowItem2;
        this.flags = flags;
    }

    /**
     * Kind 4: the second callback sits in the modifier slot and the third in arg3. The first
     * function goes into arg2 and the second into arg4.
     */
    public ScreenContentWrapper(CreateTicketViewModel.CreateTicketFormUiState state, Callback2 a, Callback2 b, Callback2 c, Function1 function1, Function1 function12, int flags) {
        this.kind = 4;
        this.arg0 = state;
        this.arg1 = a;
        this.modifier = b;
        this.arg3 = c;
        this.arg2 = function1;
        this.arg4 = function12;
        this.flags = flags;
    }

    /**
     * Kind 5: str goes into arg2 and str2 into arg1. Case 5 passes arg2 before arg1, so the three
     * strings reach VideoUrlContent in parameter order.
     */
    public ScreenContentWrapper(VideoContent videoContent, String str, String str2, String str3, Modifier modifier, PlayerOptions playerOptions, int flags) {
        this.kind = 5;
        this.arg0 = videoContent;
        this.arg2 = str;
        this.arg1 = str2;
        this.arg3 = str3;
        this.modifier = modifier;
        this.arg4 = playerOptions;
        this.flags = flags;
    }

    /**
     * The generic constructor, needed for kinds 2 and 7. Arguments must have the types the chosen
     * case casts to. For kind 7, item and title are Strings and payload is an ActionHandler. For
     * kind 2, item is a List and payload an Indicator.
     */
    public ScreenContentWrapper(Object item, String title, Object payload, Function1 onFirst, Function1 onSecond, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.arg0 = item;
        this.arg1 = title;
        this.arg3 = payload;
        this.arg2 = onFirst;
        this.arg4 = onSecond;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the slots back, so a constructor that does not match its kind fails here
        // with ClassCastException, not at construction.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags = ComposeUtil.withChangedFlags(this.flags | 1);
                PlanItem planItem = (PlanItem) this.arg1;
                TextStyle2 textStyle = (TextStyle2) this.arg3;
                PaywallScreens.PlanCard((PlanDetails) this.arg0, (Function1) this.arg2, planItem, (Modifier) this.modifier, textStyle, (TextStyle2) this.arg4, composer, iWithChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags2 = ComposeUtil.withChangedFlags(this.flags | 1);
                AlignmentCompanion alignmentCompanion = (AlignmentCompanion) this.arg3;
                LayoutSpec layoutSpec = (LayoutSpec) this.arg4;
                // Passes the slots to r0_2.f in the kind 1 constructor's parameter order.
                r0_2.f((StyleConfig) this.arg0, (Modifier) this.modifier, (ViewfinderState) this.arg2, (FloatSource) this.arg1, alignmentCompanion, layoutSpec, composer2, iWithChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags3 = ComposeUtil.withChangedFlags(this.flags | 1);
                Function1 function12 = (Function1) this.arg4;
                List list = (List) this.arg0;
                String str = (String) this.arg1;
                Indicator indicator = (Indicator) this.arg3;
                Function1 function1 = (Function1) this.arg2;
                // Kind 2: the function in arg2 is passed before the one in arg4, then the
                // modifier.
                BaseEvent.renderEvents(list, str, indicator, function1, function12, (Modifier) this.modifier, composer3, iWithChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags4 = ComposeUtil.withChangedFlags(this.flags | 1);
                Modifier modifier3 = (Modifier) this.modifier;
                RowItem rowItem1 = (RowItem) this.arg3;
                RowItem rowItem2 = (RowItem) this.arg4;
                ItemRowsKt.itemRow(modifier3, (RowState) this.arg0, (ClickHandler) this.arg2, (Alignment) this.arg1, rowItem1, rowItem2, composer4, iWithChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) obj;
                // Only kind 4 forwards the raw int from the second argument and its stored flags
                // unchanged. It returns the result of that call instead of Unit.
                int iIntValue = ((Integer) obj2).intValue();
                Function1 function13 = (Function1) this.arg4;
                Function1 function14 = (Function1) this.arg2;
                return CreateTicketContentScreenKt.b((CreateTicketViewModel.CreateTicketFormUiState) this.arg0, (Callback2) this.arg1, (Callback2) this.modifier, (Callback2) this.arg3, function14, function13, this.flags, composer6, iIntValue);
            case 5:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags5 = ComposeUtil.withChangedFlags(this.flags | 1);
                VideoContent videoContent = (VideoContent) this.arg0;
                // Called as an instance method on the stored VideoContent, so a null arg0 throws
                // NullPointerException here.
                videoContent.VideoUrlContent((String) this.arg2, (String) this.arg1, (String) this.arg3, (Modifier) this.modifier, (PlayerOptions) this.arg4, composer7, iWithChangedFlags5);
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags6 = ComposeUtil.withChangedFlags(this.flags | 1);
                AppHelpersKt.renderFeedItem((SharedElementScope) this.arg0, (ImageFeedState) this.arg1, (Callback2) this.modifier, (Function1) this.arg2, (PaddingValues) this.arg3, (ActionHandler) this.arg4, composer8, iWithChangedFlags6);
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iWithChangedFlags7 = ComposeUtil.withChangedFlags(this.flags | 1);
                String str2 = (String) this.arg0;
                // Kind 7: arg0 and arg1 are the two strings, arg3 is the handler, and arg2 and
                // arg4 are the two functions.
                ChatUiKt.ComposerTextField(str2, (String) this.arg1, (ActionHandler) this.arg3, (Function1) this.arg2, (Function1) this.arg4, (Modifier) this.modifier, composer9, iWithChangedFlags7);
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any kind built with a different slot layout fails at these casts when it reaches
                // this default case.
                int iWithChangedFlags8 = ComposeUtil.withChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.modifier;
                MediaFilter mediaFilter = (MediaFilter) this.arg4;
                ComposeHelpers.MediaFilterPanel((MainMedia) this.arg0, (ImageFeedState) this.arg1, (Function1) this.arg2, (Function1) this.arg3, modifier, mediaFilter, composer10, iWithChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
