/*
 * Lifecycle listener mixin that resets the pager: it updates the ui state atomically, then selects
 * the requested page.
 */
package app.chat.screen;

import app.lifecycle2.LifecycleListener;

import com.arkivanov.decompose.router.pages.PagesNavigatorExtKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ResettableState extends LifecycleListener {
    CompanionObject Companion = CompanionObject.INSTANCE;

    /** The form in which LambdaThunk calls resetState on the pager. */
    static void resetState(ResettableState state, int i) {
        state.resetState(i);
    }

    default void resetState(int i) {
        // Works only when the implementor is a GrokHomePagerComponent; any other class fails here
        // with ClassCastException.
        GrokHomePagerComponent homePagerComponent = (GrokHomePagerComponent) this;
        MutableStateFlow mutableStateFlow = homePagerComponent.getUiState();
        Object state;
        ImageTabState imageTabState;
        // Retry until the updated state is stored without a concurrent change in between
        do {
            state = mutableStateFlow.getValue();
            // The copy sets its first argument to true and carries the other four values over
            // unchanged.
            imageTabState = (ImageTabState) state;
        } while (!mutableStateFlow.compareAndSet(state, imageTabState.copy(true, imageTabState.getShowImageTabNux(), imageTabState.getShowImagineNewLabel(), imageTabState.isPaidUser(), imageTabState.getImageTabVariant())));
        ComponentCallback callback = new ComponentCallback(homePagerComponent, 0);
        // The page is selected only after the state write has succeeded, with a callback bound to
        // the same component.
        PagesNavigatorExtKt.select(homePagerComponent.getPagesNavigation(), i, callback);
    }
}
