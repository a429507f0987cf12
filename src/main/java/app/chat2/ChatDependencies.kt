/*
 * Holds the chat component's collaborators. Most are Lazy, so each is created on first access
 * rather than when this holder is built; the factories, contexts and coroutine context provider
 * are passed directly, and only extraFactory may be null.
 */
package app.chat2

import app.coroutines.CoroutineContextProvider

class ChatDependencies(
    val modelSelectorController: Lazy<Any>,
    val ageGatingRepository: Lazy<Any>,
    val chatController: Lazy<Any>,
    val inputController: Lazy<Any>,
    val chatBackdropComponentFactory: AppContext,
    val chatComponentFactory: AppContext,
    val featureConfigRepository: Lazy<Any>,
    val grokAnalytics: Lazy<Any>,
    val credentialsRepository: Lazy<Any>,
    val historyEvents: Lazy<Any>,
    val cameraPermissionControllerProvider: Lazy<Any>,
    val mainContext: CoroutineContextProvider,
    val applicationContext: AppContext,
    val voiceComponentFactory: AppContext,
    val extraFactory: AppContext?,
) {
    companion object
}
