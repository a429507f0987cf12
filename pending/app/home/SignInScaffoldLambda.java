package app.home;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;

import app.color.ColorUtils;
import app.core.UnitResult;
import app.dispatch4.ComposerImpl;
import app.dispatch4.Composables;
import app.dispatch4.FontResolver;
import app.dispatch4.MutableState;
import app.lambdas.ComposableLambdas;
import app.text.Function1Impl;
import app.ui2.IndexedContentLambda;
import app.ui4.ScreenComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds two composable bodies. Kind 0 draws the themed surface around the sign-in body; any other
 * kind animates between contents based on whether an error is present.
 */
public final class SignInScaffoldLambda implements Function2 {
    public final int kind;
    public final MutableState stateSource;
    public final SignInCallbacks callbacks;

    public SignInScaffoldLambda(MutableState mutableState, SignInCallbacks signInCallbacks, int kind) {
        this.kind = kind;
        this.stateSource = mutableState;
        this.callbacks = signInCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the low two mask bits equal 2 and the composer allows skipping, the group
                // is skipped without redrawing.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ColorUtils.Companion.getClass();
                    long surface = ColorUtils.surface;
                    ScreenComposables.ThemedSurface(SignInComposableSingletons.lambda1, null, SignInComposableSingletons.lambda2, null, ComposableLambdas.composableLambda(-1675785404, new SignInScreenBody(this.stateSource, this.callbacks), composer), surface, 0L, 0L, false, false, composer, 805527942, 0, 1482);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    FontResolver fontResolver = this.stateSource;
                    // AnimatedContent keys on this Boolean, so the content changes only when an
                    // error message appears or clears.
                    Boolean valueOf = Boolean.valueOf(((LazyItemState) fontResolver.getValue()).errorMessage != null);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceableGroup(1849434622);
                    // The Function1Impl is created once for this slot and then reused. Empty marks
                    // a slot that has not been filled yet.
                    Object objRememberedValue = composerImpl2.rememberedValue();
                    Composer.Companion.getClass();
                    if (objRememberedValue == Composables.Empty) {
                        objRememberedValue = new Function1Impl(26);
                        composerImpl2.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    // The replaceable group must close before AnimatedContent is emitted, so that
                    // start and end calls stay balanced.
                    composerImpl2.endReplaceableGroup(false);
                    AnimatedContentKt.AnimatedContent(valueOf, null, function1, null, null, null, ComposableLambdas.composableLambda(-58003882, new IndexedContentLambda(2, this.callbacks, fontResolver), composerImpl2), composerImpl2, 1573248, 58);
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
