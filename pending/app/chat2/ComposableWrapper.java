/*
 * A deferred call to one of seven composable targets: it captures up to five arguments plus a
 * changed-flags int, so Compose can rerun the call later with a fresh Composer. invoke(composer,
 * changed) picks the target by kind, casts the stored fields to that target's parameter types, and
 * forwards them with recomputed flags. The typed constructors fix kind at 2, 4 or 5, while the
 * generic one takes kind from its caller. The changed value passed to invoke is unboxed but
 * otherwise ignored; only the captured flags feed the call.
 */
package app.chat2;

import ai.x.grok.main.GrokActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.animation.TransitionAnimations;
import app.animation.TransitionState;
import app.animation.TransitionValues;
import app.animation.VectorizedBase;
import app.base.Unit;
import app.chat.screen.GrokHomePagerComponent;
import app.compose.screens.ScreenConfig;
import app.compose.screens.ScreenContent;
import app.compose.screens.ScreenData;
import app.compose.screens.ScreenModel;
import app.compose.screens.ScreenRenderer;
import app.core.WeightMath;
import app.di.AppComponent2;
import app.di.GrokAppComponent;
import app.di.GrokComponentWrapper;
import app.dispatch4.ComposeUtil;
import app.grok.ui2.ConversationComposables;
import app.lambda.ComposableLambda;
import app.layout.Indicator;
import app.layout.PaddingValues;
import app.models.ModelSelectorState;
import app.ui.compose.ComposeHelpers;
import app.ui.theme.HorizonShapes;
import app.theme.HorizonThemeColors;
import app.ui.theme.LocalKey;
import app.ui.theme.SharedElementScope;
import app.ui.theme.HorizonTypography;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

    /**
     * The five argument slots are untyped and their meaning depends on kind; for kind 3, first is
     * the ScreenModel, fourth the ScreenContent and fifth the Function2 content.
     */
    public final Object first;

    public final Object third;

    public final Object fourth;

    public final Object second;

    public final Object fifth;

    // Selects which composable the arguments are forwarded to
    public final int kind;

    /**
     * Flags captured from the original call; every branch of invoke derives the forwarded flags
     * from this value, not from invoke's own argument.
     */
    public final int changed;

    /**
     * Kind 2, for ConversationComposables.ImageTabContent: the pager component goes to third and
     * the model selector state to second, so invoke's call order matches this constructor's
     * parameter order.
     */
    public ComposableWrapper(SharedElementScope sharedElementScope, GrokHomePagerComponent homePagerComponent, Indicator indicator, ModelSelectorState modelSelectorState, Modifier modifier, int i) {
        this.kind = 2;
        this.first = sharedElementScope;
        this.third = homePagerComponent;
        this.fourth = indicator;
        this.second = modelSelectorState;
        this.fifth = modifier;
        this.changed = i;
    }

    /**
     * The kind comes from the caller and must agree with the casts invoke makes in that branch, or
     * invoke throws ClassCastException.
     */
    public ComposableWrapper(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int i, int kind) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fourth = fourthArg;
        this.fifth = fifthArg;
        this.changed = i;
    }

    /**
     * Kind 4: the slots are filled out of field order, and invoke reads them back as fourth,
     * second, third, fifth, which is this constructor's parameter order.
     */
    public ComposableWrapper(ComposableLambda composableLambda, Object fourthArg, Object secondArg, Object thirdArg, Object fifthArg, int i) {
        this.kind = 4;
        this.first = composableLambda;
        this.fourth = fourthArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.fifth = fifthArg;
        this.changed = i;
    }

    /**
     * Kind 5, for TransitionAnimations.animateTransition: the third parameter lands in fourth and
     * the fourth in third; invoke passes fourth before third, so the original order is kept.
     */
    public ComposableWrapper(TransitionState transitionState, TransitionValues transitionValues, Object fourthArg, Object thirdArg, VectorizedBase vectorizedBase, int i) {
        this.kind = 5;
        this.first = transitionState;
        this.second = transitionValues;
        this.fourth = fourthArg;
        this.third = thirdArg;
        this.fifth = vectorizedBase;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.changed;
        Object thirdArg = this.third;
        Object fifthArg = this.fifth;
        Unit unit = Unit.INSTANCE;
        Object fourthArg = this.fourth;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Bit 0 is ORed in before ComposeUtil.updateChangedFlags runs; for example,
                // captured flags of 6 are passed in as 7. Every branch except kind 4 works this
                // way.
                int updateChangedFlags = ComposeUtil.updateChangedFlags(i | 1);
                ModelSelectorState modelSelectorState = (ModelSelectorState) secondArg;
                PaddingValues paddingValues = (PaddingValues) thirdArg;
                Modifier modifier = (Modifier) fifthArg;
                // Kind 0 needs fourth to hold a ScreenStateOwner and third a PaddingValues.
                ComposeHelpers.ModelSelectorSection((SharedElementScope) firstArg, modelSelectorState, paddingValues, (ScreenStateOwner) fourthArg, modifier, composer, updateChangedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags2 = ComposeUtil.updateChangedFlags(i | 1);
                HorizonThemeColors horizonThemeColors = (HorizonThemeColors) thirdArg;
                Object content = this.fifth;
                ComposableLambda composableLambda = (ComposableLambda) content;
                // Kind 1 passes fifth as the content lambda to WeightMath.HorizonTheme, with the
                // typography in second and the shapes in fourth.
                WeightMath.HorizonTheme((LocalKey) firstArg, (HorizonTypography) secondArg, horizonThemeColors, (HorizonShapes) fourthArg, composableLambda, composer2, updateChangedFlags2);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags3 = ComposeUtil.updateChangedFlags(i | 1);
                ModelSelectorState modelSelectorState2 = (ModelSelectorState) secondArg;
                Modifier modifier2 = (Modifier) fifthArg;
                ConversationComposables.ImageTabContent((SharedElementScope) firstArg, (GrokHomePagerComponent) thirdArg, (Indicator) fourthArg, modelSelectorState2, modifier2, composer3, updateChangedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags4 = ComposeUtil.updateChangedFlags(i | 1);
                ScreenContent screenContent = (ScreenContent) fourthArg;
                Function2 function2 = (Function2) fifthArg;
                ScreenRenderer.render((ScreenModel) firstArg, (ScreenConfig) secondArg, (ScreenData) thirdArg, screenContent, function2, composer4, updateChangedFlags4);
                return unit;
            case 4:
                Composer composer5 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The default bit is set after the flags are updated
                int updateChangedFlags5 = ComposeUtil.updateChangedFlags(i) | 1;
                ((ComposableLambda) firstArg).invoke(fourthArg, secondArg, thirdArg, fifthArg, composer5, updateChangedFlags5);
                return unit;
            case 5:
                Composer composer6 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags6 = ComposeUtil.updateChangedFlags(i | 1);
                TransitionValues transitionValues = (TransitionValues) secondArg;
                TransitionAnimations.animateTransition((TransitionState) firstArg, transitionValues, fourthArg, thirdArg, (VectorizedBase) fifthArg, composer6, updateChangedFlags6);
                return unit;
            default:
                // Any kind outside 0 to 5 ends here, where first must be a GrokActivity whose
                // Content receives the other four slots.
                Composer composer7 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int defaultFlags = GrokActivity.DEFAULT_FLAGS;
                ((GrokActivity) firstArg).Content((GrokComponentWrapper) secondArg, (GrokAppComponent) thirdArg, (AppComponent2) fourthArg, (Modifier) fifthArg, composer7, ComposeUtil.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
