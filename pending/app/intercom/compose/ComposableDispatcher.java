/*
 * Packs the arguments of one composable call into an object that is later run as a two-argument
 * function with a Composer and an Integer, and replays that call when run. Each constructor stores
 * its arguments in five untyped slots and two ints and records a kind. invoke switches on that
 * kind and casts the slots back to the parameter types of the chosen target. Kind 0 and the
 * default branch call their target directly and return Unit, while kinds 1 to 10 hand the slots,
 * the two ints, the Composer and the Integer to a helper and return its result.
 */
package app.intercom.compose;

import app.navigation2.ElementSubmitEvent;

import app.dispatch4.ComposeUtil;

import app.ui.compose4.ComposeUtilsKt;

import app.text.compose.TextCompat;

import app.ui.table.EmptyInstance;

import rows.ConversationRowData;

import graphics.ColorProvider;

import callback.Callback2;

import base.Lambda;
import base.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {

    /**
     * Selects the branch in invoke. The typed constructors fix it to 4, 5, 7, 10 or 11, so kinds 0
     * to 3, 6, 8 and 9 can only come from the two generic constructors.
     */
    public final int kind;
    /**
     * The five Object slots have no fixed meaning: each branch casts them to different types, so a
     * slot holding the wrong type for its kind fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object modifier;
    public final Object model;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Handed to the helper unchanged in kinds 1 to 10; in kind 0 and the default branch its lowest
     * bit is set and the result goes through ComposeUtil.updateChangedFlags first.
     */
    public final int changed;
    public final int changed1;

    /**
     * Builds a kind-11 call, which has no case of its own and so runs in the default branch that
     * renders the code block.
     */
    public ComposableDispatcher(final EmptyInstance model, final String primary, final Function1 secondary, final Modifier modifier, final String tertiary, final int changed, final int changed1) {
        this.kind = 11;
        this.model = model;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.tertiary = tertiary;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 5: the ElementSubmitEvent sits in secondary but is passed to HelpCenterScreenKt.b
     * before the String in primary, so slot names do not follow argument order.
     */
    public ComposableDispatcher(final HelpCenterViewModel model, final ElementSubmitEvent secondary, final String primary, final List tertiary, final Modifier modifier, final int changed, final int changed1) {
        this.kind = 5;
        this.model = model;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Generic form for kinds without a typed constructor; nothing is checked here, so the caller
     * must supply slot values whose runtime types fit the casts of the branch named by kind.
     */
    public ComposableDispatcher(final Object primary, final Object modifier, final Object model, final Object secondary, final Object tertiary, final int changed, final int changed1, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.modifier = modifier;
        this.model = model;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 7: the survey content goes in primary and the three callbacks in model, secondary and
     * tertiary, in the order SurveyComponentKt.b receives them.
     */
    public ComposableDispatcher(final SurveyState.Content primary, final Function1 model, final Function1 secondary, final Function1 tertiary, final Modifier modifier, final int changed, final int changed1) {
        this.kind = 7;
        this.primary = primary;
        this.model = model;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableDispatcher(final Modifier modifier, final IntercomButton.Style model, final String primary, final Integer secondary, final Callback2 tertiary, final int changed, final int changed1) {
        this.kind = 10;
        this.modifier = modifier;
        this.model = model;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Differs from the other generic form only in typing modifier as Modifier and secondary as
     * Lambda, so a branch that casts secondary to Function1 or Function2 needs the passed object
     * to be of that type as well.
     */
    public ComposableDispatcher(final Modifier modifier, final Object primary, final Object model, final Lambda secondary, final Object tertiary, final int changed, final int changed1, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primary = primary;
        this.model = model;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ComposableDispatcher(final List model, final String primary, final Modifier modifier, final String secondary, final Long tertiary, final int changed, final int changed1) {
        this.kind = 4;
        this.model = model;
        this.primary = primary;
        this.modifier = modifier;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            // Kind 0 passes the model slot as a LabelColor to TextCompat.ShowLabel.
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // p2 only has to be a non-null Integer (getClass on null throws
                // NullPointerException) and its value is not read. changed gets its lowest bit set
                // before adjustment, so a stored 6 is passed in as 7.
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                TextCompat.ShowLabel(
                        (String) this.primary,
                        (Modifier) this.modifier,
                        (LabelColor) this.model,
                        (ColorProvider) this.secondary,
                        (ConversationRowData) this.tertiary,
                        composer,
                        flags,
                        this.changed1);
                // Returns Unit after the call instead of any value from the target.
                return Unit.INSTANCE;
            }
            // Kinds 1 to 10 pass changed and changed1 unaltered, with the raw Composer and the
            // Integer, and the helper's return value becomes invoke's result.
            case 1: {
                return ReactionsComponentKt.a(
                        (Modifier) this.modifier,
                        (ArticleViewState.ReactionState) this.primary,
                        (Callback2) this.model,
                        (Callback2) this.secondary,
                        (Callback2) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            // Together with kind 9, this is one of only two branches that cast tertiary to
            // Function2.
            case 2: {
                return EmptyStateKt.b(
                        (String) this.primary,
                        (Modifier) this.modifier,
                        (String) this.model,
                        (Integer) this.secondary,
                        (Function2) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            case 3: {
                return MediaInputSheetContentKt.j(
                        (Modifier) this.modifier,
                        (Function1) this.primary,
                        (Callback2) this.model,
                        (Function1) this.secondary,
                        (InputTypeState) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            case 4: {
                return MessageMetadataKt.c(
                        (List) this.model,
                        (String) this.primary,
                        (Modifier) this.modifier,
                        (String) this.secondary,
                        (Long) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            case 5: {
                return HelpCenterScreenKt.b(
                        (HelpCenterViewModel) this.model,
                        (ElementSubmitEvent) this.secondary,
                        (String) this.primary,
                        (List) this.tertiary,
                        (Modifier) this.modifier,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            // Kinds 6 and 8 reuse the modifier slot for a callback (Callback2 here, Function1 in
            // kind 8), so for them it must not hold a Modifier.
            case 6: {
                return InboxScreenKt.c(
                        (InboxViewModel) this.primary,
                        (Callback2) this.modifier,
                        (Callback2) this.model,
                        (Callback2) this.secondary,
                        (Function1) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            case 7: {
                return SurveyComponentKt.b(
                        (SurveyState.Content) this.primary,
                        (Function1) this.model,
                        (Function1) this.secondary,
                        (Function1) this.tertiary,
                        (Modifier) this.modifier,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            // Kind 8 takes the whole SurveyState, unlike kind 7, which takes only its Content
            // subtype.
            case 8: {
                return SurveyComponentKt.h(
                        (SurveyState) this.primary,
                        (Function1) this.modifier,
                        (Callback2) this.model,
                        (Function1) this.secondary,
                        (Function1) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            case 9: {
                return DatePickerQuestionKt.k(
                        (Modifier) this.modifier,
                        (SurveyData.Step.Question.DatePickerQuestionModel) this.primary,
                        (Answer) this.model,
                        (Function1) this.secondary,
                        (Function2) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            case 10: {
                return IntercomButtonKt.b(
                        (Modifier) this.modifier,
                        (IntercomButton.Style) this.model,
                        (String) this.primary,
                        (Integer) this.secondary,
                        (Callback2) this.tertiary,
                        this.changed, this.changed1,
                        (Composer) p1, (Integer) p2);
            }
            // Handles kind 11 and also every kind not listed above; those take this path and have
            // their slots cast as for kind 11.
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Uses the same mask handling as kind 0: the lowest bit of changed is set before
                // adjustment, and changed1 passes through.
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.renderCodeBlockWithCopy(
                        (EmptyInstance) this.model,
                        (String) this.primary,
                        (Function1) this.secondary,
                        (Modifier) this.modifier,
                        (String) this.tertiary,
                        composer,
                        flags,
                        this.changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
