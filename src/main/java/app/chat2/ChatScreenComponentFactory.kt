/*
 * Builds the chat screen's component from a dependency holder, deciding which dependencies are
 * read at creation and which are read later on demand.
 */
package app.chat2

import android.content.Context
import app.camera.CameraPermissionController
import app.chat3.ChatController
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.ModelSelectorViewModel
import app.input.InputController
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository
import javax.inject.Provider

/** A provider the graph hands on ready (a factory, a context), read where it is used. */
typealias AppContext = Provider<*>

/**
 * Creates the chat screen's component (the home pager's conversation page) on the graph's
 * dependencies, in their order: the controllers are read from their lazies when the component
 * first asks for them.
 */
class ChatScreenComponentFactory(val dependencies: ChatDependencies) {
    // The four controllers go in as Provider lambdas that read their lazy and cast it on each get,
    // so a wrong type surfaces only when the component asks. The feature config, analytics,
    // credentials and both contexts are read and cast here, at creation.
    internal fun create(componentContext: ComponentContext, args: ConversationArgs, callbacks: ConversationEventHandler): ChatComponent {
        val deps = dependencies
        // The arguments are positional and must stay in ChatComponent's constructor order.
        return ChatComponent(
            componentContext,
            args,
            callbacks,
            Provider { deps.modelSelectorController.value as ModelSelectorViewModel },
            deps.ageGatingRepository,
            Provider { deps.chatController.value as ChatController },
            Provider { deps.inputController.value as InputController },
            deps.chatBackdropComponentFactory,
            deps.chatComponentFactory,
            deps.featureConfigRepository.value as FeatureConfigRepository,
            deps.grokAnalytics.value as AnalyticsTracker,
            deps.credentialsRepository.value as CredentialsRepository,
            deps.historyEvents,
            Provider { deps.cameraPermissionControllerProvider.value as CameraPermissionController },
            deps.mainContext.get(),
            deps.applicationContext.get() as Context,
            deps.voiceComponentFactory,
            deps.extraFactory,
        )
    }
}
