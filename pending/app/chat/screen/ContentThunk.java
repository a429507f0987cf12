/*
 * Runs one of two composable bodies chosen by kind. Both read their inputs from four untyped
 * captured fields whose real types depend on that kind. Kind 0 renders the chat component held by
 * a LoadedState, with a modifier that has the current stream insets applied. Every other kind
 * remembers sheet state and a content slot, then renders through ModifierAdapter. Both branches
 * first check whether the composer may skip the whole group.
 */
package app.chat.screen;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.attachment.ComposableContentSlot;

import app.chat2.ChatComponent;

import app.compose.screens.NestedSerializerExt25;

import app.compose.screens.SheetStates;

import app.dispatch4.ComposerImpl;

import app.imageedit.EditorState;

import app.ui.compose.ComposeHelpers;

import app.ui.theme.SharedElementScope;

import callbacks.Callback2;

import core.Unit;

import insets.ComposerExtensions;
import insets.Indicator;
import insets.StreamState;

import kotlin.jvm.functions.Function2;

import sheets.ModifierAdapter;

import transitions.ContentScope;

public final class ContentThunk implements Function2 {
    public final int kind;
    public final Object uiState;
    public final Object scope;
    public final Object style;
    public final Object host;

    /**
     * The first argument is stored in host, not uiState, so callers must pass values in this order
     * for the casts in invoke to hold.
     */
    public ContentThunk(Object state, Object uiState, Object scope, Object style, int i) {
        this.kind = i;
        this.host = state;
        this.uiState = uiState;
        this.scope = scope;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // If the two low bits of the changed value equal 2 and the composer is skipping,
                // the group is skipped and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SharedElementScope writer = (SharedElementScope) this.host;
                // Kind 0 needs uiState to be a LoadedState; any other UiState fails this cast with
                // ClassCastException.
                LoadedState loadedState = (LoadedState) ((UiState) this.uiState);
                ChatComponent childComponent = loadedState.value;
                Modifier modifier = ComposerExtensions.applyInsets(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f), StreamState.current(composer).insets);
                ComposeHelpers.ComponentContent(writer, childComponent, (ContentScope) this.scope, (Indicator) this.style, false, modifier, composer, 24576);
                break;
            default:
                Composer composer2 = (Composer) composer;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                NestedSerializerExt25 recyclerViewAdapter = SheetStates.rememberState(6, 2, composer2, true);
                // In this branch scope is an EditorState, and style and host are callbacks; host
                // goes both to the content slot and to render.
                composables.ComposableLambda decorator = composables.ComposableLambdas.remember(768553630, new ComposableContentSlot((EditorState) this.scope, (Callback2) this.style, (Callback2) this.host, 3), composer2);
                ModifierAdapter.render((Callback2) this.host, (Modifier) this.uiState, recyclerViewAdapter, 0L, null, null, null, decorator, composer2, 12607488);
                break;
        }
        return Unit.INSTANCE;
    }
}
