/*
 * Builds one RootComponent under a child context of the given component context, and delegates
 * every ComponentContext member to that given context. Its init reads the router, two
 * repositories, the credentials repository, the chat controller, the event tracker and the feature
 * flags from the holder's dependencies. It casts each one and passes them, with the credentials
 * source, to the RootComponent constructor.
 */
package app.di

import auth.CredentialsSource
import componentutil.childContext
import app.chat3.ChatController
import credentials.CredentialsRepository
import events.EventTracker
import flags.FeatureFlags
import navigation.ComponentContext
import repository.ConversationRepository
import repository.ModelRepository
import app.childstack.RootComponent
import app.childstack.StackHolder
import routing.Router

class GrokComponentWrapper(componentContext: ComponentContext, credentialsSource: CredentialsSource, grokComponentFactory: StackHolder) : ComponentContext by componentContext {

    val grokComponent: RootComponent

    init {
        val grokContext = childContext("GrokComponent") as ComponentContext
        val dependencies = grokComponentFactory.dependencies
        // Each cast throws ClassCastException if a dependency holds another type, so the whole
        // wrapper fails to construct.
        val router = dependencies.router.get() as Router
        val conversationRepository = dependencies.conversationRepository.instance as ConversationRepository
        val modelRepository = dependencies.modelRepository.instance as ModelRepository
        val credentialsRepository = dependencies.credentialsRepository.get() as CredentialsRepository
        val chatController = dependencies.chatController.get() as ChatController
        val eventTracker = dependencies.eventTracker.get() as EventTracker
        val featureFlags = dependencies.featureFlags.get() as FeatureFlags
        grokComponent = RootComponent(
            grokContext,
            credentialsSource,
            router,
            conversationRepository,
            modelRepository,
            credentialsRepository,
            chatController,
            eventTracker,
            featureFlags
        )
    }
}
