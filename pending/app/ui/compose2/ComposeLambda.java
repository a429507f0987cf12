/*
 * Captures the arguments of one composable call so Compose can replay it on recomposition. Each
 * constructor fixes kind and spreads its arguments over the generic slots first to fifth, flag,
 * changed and defaults. invoke receives the Composer and a boxed Integer, casts the slots back and
 * calls the matching composable. Kinds 0 to 3 call it directly with an adjusted changed mask and
 * return Unit. Kind 4 and the default branch hand the raw masks and the Integer to restart helpers
 * and return their result. Slot assignment differs per kind, so a constructor and its invoke case
 * must be changed together.
 */
package app.ui.compose2;

import app.stdlib.Unit;

import app.callback.Callback2;
import app.composable.ComposableLambda;
import app.compose.screens.AnimationHelper;
import app.compose.screens.ContentStyle;
import app.conversation.ConversationRowData;
import app.dispatch4.ComposeUtil;
import app.interaction.InteractionSource;
import app.ui.cards.ComposeUtils;
import app.ui.helpers.AppUiHelpers;
import app.ui.library.ListItem;
import app.ui.sections.SectionComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback for several composables; kind selects which one is called again.
public final class ComposeLambda implements Function2 {
    /**
     * Set only by the constructors: 0 Section, 1 ClickableLabel, 2 renderCardContainer, 3
     * AnimatedButton, 4 text block restart, and 5 card restart through the default branch.
     */
    public final int kind;
    /**
     * Generic argument slots whose meaning depends on kind; for example, kind 3 keeps the content
     * lambda in third and the style and interaction source in fourth and fifth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    /**
     * Changed bitmask of the original call; kinds 0 to 3 pass changed | 1 through
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7 before that call.
     */
    public final int changed;
    /**
     * Defaults bitmask, forwarded unchanged by every kind.
     */
    public final int defaults;

    /**
     * Kind 4: the modifier goes to second and the block data to first, matching the casts in case
     * 4.
     */
    public ComposeLambda(Modifier modifier, BlockRenderData blockRenderData, SuffixText suffixText, Function1 firstCallback, boolean flag, Function1 secondCallback, int changed, int defaults) {
        this.kind = 4;
        this.second = modifier;
        this.first = blockRenderData;
        this.third = suffixText;
        this.fourth = firstCallback;
        this.flag = flag;
        this.fifth = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 4:
                Modifier modifier = (Modifier) this.second;
                BlockRenderData blockRenderData = (BlockRenderData) this.first;
                SuffixText suffixText = (SuffixText) this.third;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.fifth;
                return TextBlockKt.textBlockRestart(modifier, blockRenderData, suffixText, firstCallback, this.flag, secondCallback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached by kind 5, which only the card constructor sets.
                return IntercomCardKt.intercomCardRestart((Callback2) this.first, (Modifier) this.second, this.flag, (IntercomCardStyle.Style) this.third, (InteractionSource) this.fourth, (Function3) this.fifth, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 0:
                SectionComposables.Section((ComposableLambda) this.first, (Modifier) this.second, (Function2) this.third, this.flag, (Function2) this.fourth, (Function2) this.fifth, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                // The two strings come from third and fourth and the modifier from second, in a
                // different order from the constructor's parameters.
                AppUiHelpers.ClickableLabel((ConversationRowData) this.first, (String) this.third, (String) this.fourth, (Callback2) this.fifth, (Modifier) this.second, this.flag, composer, ComposeUtil.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                ComposeUtils.renderCardContainer((ListItem) this.first, (Callback2) this.second, (Callback2) this.third, (Callback2) this.fourth, (Callback2) this.fifth, this.flag, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                // The content lambda is read from third, even though the constructor takes it
                // after the interaction source.
                AnimationHelper.AnimatedButton((Callback2) this.first, (Modifier) this.second, this.flag, (ContentStyle) this.fourth, (InteractionSource) this.fifth, (Function2) this.third, (Composer) obj, ComposeUtil.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 3, replayed as AnimatedButton.
     */
    public ComposeLambda(Callback2 callback, Modifier modifier, boolean flag, ContentStyle contentStyle, InteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.kind = 3;
        this.first = callback;
        this.second = modifier;
        this.flag = flag;
        this.fourth = contentStyle;
        this.fifth = interactionSource;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeLambda(ConversationRowData conversationRowData, String text, String secondText, Callback2 callback, Modifier modifier, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.first = conversationRowData;
        this.third = text;
        this.fourth = secondText;
        this.fifth = callback;
        this.second = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2: the four callbacks fill second to fifth in parameter order.
     */
    public ComposeLambda(ListItem listItem, Callback2 firstCallback, Callback2 secondCallback, Callback2 thirdCallback, Callback2 fourthCallback, boolean flag, int changed, int defaults) {
        this.kind = 2;
        this.first = listItem;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = thirdCallback;
        this.fifth = fourthCallback;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeLambda(Callback2 callback, Modifier modifier, boolean flag, IntercomCardStyle.Style style, InteractionSource interactionSource, Function3 content, int changed, int defaults) {
        this.kind = 5;
        this.first = callback;
        this.second = modifier;
        this.flag = flag;
        this.third = style;
        this.fourth = interactionSource;
        this.fifth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0: the three content lambdas go to third, fourth and fifth, and the ComposableLambda
     * goes to first.
     */
    public ComposeLambda(ComposableLambda composableLambda, Modifier modifier, Function2 firstContent, boolean flag, Function2 secondContent, Function2 thirdContent, int changed, int defaults) {
        this.kind = 0;
        this.first = composableLambda;
        this.second = modifier;
        this.third = firstContent;
        this.flag = flag;
        this.fourth = secondContent;
        this.fifth = thirdContent;
        this.changed = changed;
        this.defaults = defaults;
    }
}
