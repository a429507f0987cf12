package app.chat.screen;

import app.lifecycle2.LifecycleListener;

import app.ui4.UiUtils;

import flow2.MutableStateFlow;

public interface ResettableState extends LifecycleListener {
    CompanionObject Companion = CompanionObject.INSTANCE;

    /**
     * Works only on HomePagerComponent; any other implementation fails the cast.
     */
    static void resetState(ResettableState resettableState, int i) {
        HomePagerComponent homePagerComponent = (HomePagerComponent) resettableState;
        MutableStateFlow mutableStateFlow = homePagerComponent.uiState;
        Object state;
        ImageTabState imageTabState;
        // Retry until the updated state is stored without a concurrent change in between
        do {
            state = mutableStateFlow.getValue();
            imageTabState = (ImageTabState) state;
        } while (!mutableStateFlow.compareAndSet(state, ImageTabState.copy(imageTabState, true, false, false, false, null, 30)));
        // The listener is registered only after the new state is stored, and i is passed on
        // unchanged.
        ComponentCallback callback = new ComponentCallback(homePagerComponent, 0);
        UiUtils.addCompletionListener(homePagerComponent.stateKeeper, i, callback);
    }
}
