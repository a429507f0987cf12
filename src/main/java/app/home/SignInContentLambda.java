/*
 * Stores every argument of one ScreenComposables.SectionContent call so Compose can rerun it:
 * invoke takes the Composer as its first argument and replays the call with the stored state,
 * modifier, callbacks and content.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.indicator.Indicator;
import app.ui4.ScreenComposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignInContentLambda implements Function2 {
    public final ConnectionState uiState;
    public final Indicator contentState;
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onSubmit;
    public final Function1 onEvent;
    public final Function2 content;
    /**
     * Forwarded with bit 0 set and passed through updateChangedFlags; unlike the button lambda
     * there is no default-flags mask.
     */
    public final int changedFlags;

    public SignInContentLambda(ConnectionState uiState, Indicator contentState, Modifier modifier, Function0 onBack, Function0 onRetry, Function0 onSubmit, Function1 onEvent, Function2 content, int changedFlags) {
        this.uiState = uiState;
        this.contentState = contentState;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.onEvent = onEvent;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and checked for null, throwing otherwise, but its
        // value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ScreenComposables.SectionContent(this.uiState, this.contentState, this.modifier, this.onBack, this.onRetry, this.onSubmit, this.onEvent, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
