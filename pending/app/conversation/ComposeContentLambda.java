/*
 * Holds a fixed set of values and, when invoked as a composable with a composer and change flags,
 * either skips its group or wraps those values into a remembered inner lambda and hands it to the
 * stored content function. The constructor only stores its arguments, and invoke reads them back
 * at call time, so each call sees the same captured values. The inner lambda is built from every
 * captured field except content, which acts as the slot that receives it.
 */
package app.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dispatch4.ComposerImpl;

import app.text.TextStyle2;

import app.shapes.ItemShape;

import app.items.Item;
import app.items.LayoutState;
import app.items.Selection;

import app.lambdas.ComposableLambda;
import app.lambdas.ComposableLambdas;

import app.units.Density;

import app.core.Unit;

import app.slots.SlotContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {

    /**
     * Receives the inner lambda, the composer and a change value of 6, once on each pass where the
     * group is not skipped.
     */
    public final Function3 content;

    public final SurveyHost state;

    public final TextStyle2 config;

    public final int flags;

    public final int index;

    public final DisconnectedState items;

    public final Item style;

    public final Selection colors;

    public final Modifier modifier;

    public final Modifier headerModifier;

    public final Modifier footerModifier;

    public final Modifier contentModifier;

    public final ItemShape shape;

    public final SlotContent palette;

    public final boolean enabled;

    public final Function1 onClick;

    public final boolean visible;

    public final LayoutState dimens;

    public final Density typography;

    public ComposeContentLambda(final Function3 function3, final SurveyHost surveyHost, final TextStyle2 textStyle2, final int flags, final int index, final DisconnectedState disconnectedState, final Item item, final Selection selection, final Modifier modifier, final Modifier modifier2, final Modifier modifier3, final Modifier modifier4, final ItemShape itemShape, final SlotContent slotContent, final boolean enabled, final boolean visible, final Function1 function1, final LayoutState densityValue, final Density density) {
        this.content = function3;
        this.state = surveyHost;
        this.config = textStyle2;
        this.flags = flags;
        this.index = index;
        this.items = disconnectedState;
        this.style = item;
        this.colors = selection;
        this.modifier = modifier;
        this.headerModifier = modifier2;
        this.footerModifier = modifier3;
        this.contentModifier = modifier4;
        this.shape = itemShape;
        this.palette = slotContent;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = function1;
        this.dimens = densityValue;
        this.typography = density;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A low two-bit value of exactly 2 makes shouldRun false; for example changed = 2 gives
        // false, while 0, 1 or 3 give true.
        boolean shouldRun = (intValue & 3) != 2;
        // Bit 0 is passed separately as the force flag, so changed = 3 gives forceFlag 1 and
        // changed = 2 gives 0.
        int forceFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Function3 function3 = this.content;
            SurveyHost surveyHost = this.state;
            DisconnectedState disconnectedState = this.items;
            SlotContent slotContent = this.palette;
            LayoutState densityValue = this.dimens;
            Density density = this.typography;
            TextStyle2 textStyle2 = this.config;
            int flags = this.flags;
            int index = this.index;
            Item item = this.style;
            Selection selection = this.colors;
            Modifier modifier = this.modifier;
            Modifier modifier2 = this.headerModifier;
            Modifier modifier3 = this.footerModifier;
            Modifier modifier4 = this.contentModifier;
            ItemShape itemShape = this.shape;
            boolean enabled = this.enabled;
            boolean visible = this.visible;
            Function1 function1 = this.onClick;
            // Every captured value except content goes into the inner object, which rememberLambda
            // turns into the lambda handed to content, using its fixed key and this composer.
            ComposableLambda lambda = ComposableLambdas.rememberLambda(-44346382, new NestedSerializerExt10(surveyHost, textStyle2, flags, index, disconnectedState, item, selection, modifier, modifier2, modifier3, modifier4, itemShape, slotContent, enabled, visible, function1, densityValue, density), composerImpl);
            Integer changed = 6;
            function3.invoke(lambda, composerImpl, changed);
        } else {
            // When shouldExecute returns false, the whole group is skipped, so content is not
            // invoked and no new inner lambda is built.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
