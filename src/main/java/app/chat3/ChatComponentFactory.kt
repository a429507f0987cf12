/*
 * Builds a ChatViewModel2 for dependency injection by resolving each provider and casting the
 * result to the type the constructor expects. Most providers are untyped, so each one must yield
 * the exact type it is cast to, and a wrong binding only shows up when get runs.
 * exceptionMessageUtil and attachmentMessageUtil are passed on as providers without being
 * resolved. The Json instance comes from the shared JsonProvider singleton rather than from a
 * constructor parameter.
 */
package app.chat3

import app.coroutines.CoroutineContextProvider as MainContextProvider
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.conversation.GrokConversationRepoImpl
import app.input.InputController
import md.JsonFactory as JsonProvider
import app.settings.GrokSettings
import R.FileUploadCompressor

public class ChatComponentFactory(
    public val grokConversationRepo: javax.inject.Provider<*>,
    public val fileUploadRepository: javax.inject.Provider<*>,
    public val inputController: javax.inject.Provider<*>,
    public val grokAnalytics: javax.inject.Provider<*>,
    public val exceptionMessageUtil: javax.inject.Provider<*>,
    public val attachmentMessageUtil: javax.inject.Provider<*>,
    public val chatSettingsProvider: ChatAnalyticsProvider,
    public val grokSettings: javax.inject.Provider<*>,
    public val featureConfigRepository: javax.inject.Provider<*>,
    public val activeConversationState: javax.inject.Provider<*>,
    public val mainContext: MainContextProvider
) : dagger.internal.Factory<ChatViewModel2> {
    /**
     * Every call resolves the providers again and builds a new view model; whether the
     * dependencies are shared depends on how the providers are scoped.
     */
    override fun get(): ChatViewModel2 =
        ChatViewModel2(
            grokConversationRepo.get() as GrokConversationRepoImpl,
            fileUploadRepository.get() as FileUploadCompressor,
            inputController.get() as InputController,
            grokAnalytics.get() as AnalyticsTracker,
            exceptionMessageUtil,
            attachmentMessageUtil,
            chatSettingsProvider.get() as ChatAnalytics,
            grokSettings.get() as GrokSettings,
            featureConfigRepository.get() as FeatureConfigRepository,
            activeConversationState.get() as ActiveConversationState,
            mainContext.get() as kotlin.coroutines.CoroutineContext,
            JsonProvider.INSTANCE.get() as kotlinx.serialization.json.Json
        )

    public companion object
}
