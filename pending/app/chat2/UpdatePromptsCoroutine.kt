/*
 * Recomputes two feature flags in the chat state. The attachment menu is enabled when
 * FontCreator.isSignedIn accepts the camera permission controller or the anonymous attachment gate
 * is open, and prompt suggestions follow their own gate.
 */
package app.chat2

suspend fun updatePrompts(viewModel: ChatComponent) {
    val stateFlow = viewModel.getStateFlow()
    var t: Any?
    var copy: ChatState
    // This is a compare-and-set loop: if another writer changes the state between the read and the
    // write, the flags are recomputed on the fresh value, so no concurrent edit is lost.
    do {
        t = stateFlow.value
        val state = t as ChatState
        val isAttachmentMenuEnabled = FontCreator.isSignedIn(viewModel.cameraPermissionController) || viewModel.featureConfigRepository.checkFeatureGate(FeatureGate.ANON_ATTACHMENT_MENU_ENABLED)
        val isPromptSuggestionsEnabled = viewModel.featureConfigRepository.checkFeatureGate(FeatureGate.ANDROID_HOME_PROMPT_SUGGESTIONS_ENABLED)
        copy = state.copy(isAttachmentMenuEnabled = isAttachmentMenuEnabled, isPromptSuggestionsEnabled = isPromptSuggestionsEnabled)
    } while (!stateFlow.compareAndSet(t, copy))
}
