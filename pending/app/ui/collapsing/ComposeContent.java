/*
 * Composable body that draws the media content area, with every input captured at construction.
 * Unless the composer allows the call to be skipped, it builds a haze-source modifier and wraps
 * the feed state, main media and media callback in a nested composable lambda. It then hands
 * these, along with the shared-element scope, feed callback, chat event and padding, to the shared
 * media render helper.
 */
package app.ui.collapsing;

import app.chat.ClearChatEvent;
import app.chat.ui.ContentLambda;

import app.grok.imageedit.MainMedia;

import app.imagefeed2.ImageFeedState;
import app.imagefeed2.ImageFeedStateCompanion;

import app.modifier.ModifierProvider;

import app.ui.theme.SharedElementScope;

import app.grok.ui2.ConversationComposables;

import app.util3.AppHelpersKt;

import m3.ComposableLambda;
import m3.ComposableLambdas;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final SharedElementScope sharedElementScope;
    public final ImageFeedState feedState;
    public final Function1 onFeedAction;
    public final ClearChatEvent chatEvent;
    public final PaddingValues paddingValues;
    public final ModifierProvider modifierProvider;
    public final MainMedia mainMedia;
    public final Function1 onMediaAction;

    public ComposeContent(SharedElementScope sharedElementScope, ImageFeedState imageFeedState, Function1 function1, ClearChatEvent clearChatEvent, PaddingValues paddingValues, ModifierProvider modifierProvider, MainMedia mainMedia, Function1 function12) {
        this.sharedElementScope = sharedElementScope;
        this.feedState = imageFeedState;
        this.onFeedAction = function1;
        this.chatEvent = clearChatEvent;
        this.paddingValues = paddingValues;
        this.modifierProvider = modifierProvider;
        this.mainMedia = mainMedia;
        this.onMediaAction = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            // The low two bits of the incoming flags decide the skip. For example, 6 & 3 == 2
            // skips if the composer is skipping, while 7 & 3 == 3 always renders.
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifierHazeSource = ConversationComposables.hazeSource(Modifier.Companion, this.modifierProvider);
            // The nested lambda is remembered under a fixed key, so the same instance is reused
            // across recompositions instead of being rebuilt each time.
            ComposableLambda composableLambda = ComposableLambdas.composableLambda(-1273476613, new ContentLambda(this.feedState, this.mainMedia, this.onMediaAction, 13), composer);
            ImageFeedStateCompanion imageFeedStateCompanion = ImageFeedState.Companion;
            PaddingValues paddingValues = this.paddingValues;
            // The last int is a constant changed-flags value for the helper and is not derived
            // from this call's own flags.
            AppHelpersKt.renderMediaContent(this.sharedElementScope, this.feedState, this.onFeedAction, this.chatEvent, paddingValues, modifierHazeSource, composableLambda, composer, 1572928);
        }
        return Unit.INSTANCE;
    }
}
