package app.chat3

import app.coroutines.CoroutineContextProvider as MainContextProvider
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.conversation.GrokConversationRepoImpl
import app.input.InputController
import md.JsonFactory as JsonProvider
import app.settings.GrokSettings
import R.FileUploadCompressor

/**
 * Each get() builds a new ChatViewModel2. Every provider's result is cast to a concrete type, so a
 * provider bound to another type fails here with ClassCastException.
 */
public class ChatComponentFactory(
    public val grokConversationRepo: Te.a_2<*>,
    public val fileUploadRepository: Te.a_2<*>,
    public val inputController: Te.a_2<*>,
    public val grokAnalytics: Te.a_2<*>,
    public val exceptionMessageUtil: Te.a_2<*>,
    public val attachmentMessageUtil: Te.a_2<*>,
    public val chatSettingsProvider: ChatAnalyticsProvider,
    public val grokSettings: Te.a_2<*>,
    public val featureConfigRepository: Te.a_2<*>,
    public val activeConversationState: Te.a_2<*>,
    public val mainContext: MainContextProvider
) : ae.c_2<ChatViewModel2> {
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
            mainContext.get() as Ze.i_2,
            JsonProvider.INSTANCE.get() as cg.c_2
        )

    public companion object
}
