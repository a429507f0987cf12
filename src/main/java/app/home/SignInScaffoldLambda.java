/*
 * Two composable bodies chosen by kind share the screen's state holder and callbacks. Kind 0 draws
 * a ThemedSurface whose slots come from SignInComposableSingletons and a remembered
 * ScaffoldSlotLambda. Any other kind animates between two contents depending on whether the
 * current ConnectionState has an error.
 */
package app.home;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;

import app.color.ColorUtils;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import app.text.Function1Impl;
import app.ui2.IndexedContentLambda;
import app.ui4.ScreenComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                // Same skip rule as the other bodies: low two bits equal to 2 and a skipping
                // composer.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ColorUtils.Companion.getClass();
                    long surface = ColorUtils.surface;
                    // rememberComposableLambda keeps one ScaffoldSlotLambda for this key across
                    // recompositions, with the state and callbacks it was given.
                    ScreenComposables.ThemedSurface(SignInComposableSingletons.lambda1, null, SignInComposableSingletons.lambda2, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1675785404, true, new ScaffoldSlotLambda(this.stateSource, this.callbacks), composer, 54), surface, 0L, 0L, false, false, composer, 805527942, 0, 1482);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MutableState fontResolver = this.stateSource;
                    // Reading the state here ties recomposition to it; the target flips to true as
                    // soon as an error is set and back to false when it clears.
                    Boolean valueOf = Boolean.valueOf(((ConnectionState) fontResolver.getValue()).getError() != null);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceableGroup(1849434622);
                    Object objRememberedValue = composerImpl2.rememberedValue();
                    Composer.Companion.getClass();
                    // The transition function is built only when the remembered slot is empty, on
                    // first composition, and reused afterwards, so AnimatedContent is not handed a
                    // new spec each time.
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new Function1Impl(26);
                        composerImpl2.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    composerImpl2.endReplaceableGroup();
                    // The content lambda receives the Boolean target together with the callbacks
                    // and state.
                    AnimatedContentKt.AnimatedContent(valueOf, null, function1, null, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(-58003882, true, new IndexedContentLambda(2, this.callbacks, fontResolver), composerImpl2, 54), composerImpl2, 1573248, 58);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
