/*
 * Builds the home pager and its page children. HomePagerComponentFactory.create wires the pager to
 * its dependencies. The pager's child function turns each page configuration into a page child,
 * and selectedInstance reads back the selected one, or null when the index is out of range.
 */
package app.chat.screen

import app.chat2.ChatScreenComponentFactory
import app.chat2.ConversationArgs
import app.imagefeed.ImageFeedComponentFactory
import app.settings.state.SessionStore
import app.subscriptions.SubscriptionRepository
import app.chat2.ConversationEventHandler
import app.common.ImageFeedCallbacks
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value

/** What the home pager's pages report to the pager's host (GrokHomePagerComponent's router): the conversation page's events and the image feed page's callbacks. */
class ScreenFactoryFunction(val conversationEvents: ConversationEventHandler, val feedCallbacks: ImageFeedCallbacks)

/** The image tab NUX's event, emitted when the NUX shows. */
data object ImageTabNuxEvent

/** The conversation page's child. */
typealias ConversationChild = LoadedState

/** The home pager's callbacks, the first commit's LambdaThunk, typed for Decompose's childPages and BackCallback. */
@Suppress("UNCHECKED_CAST")
fun <R> PagerStackCallback(pager: GrokHomePagerComponent, kind: Int): () -> R = LambdaThunk(pager, kind) as () -> R

/** The child of a page: the chat screen of the conversation page, or the image feed. */
internal fun GrokHomePagerComponent.child(config: MessageActionEvent, context: ComponentContext): UiState =
    if (config is Conversation2) {
        // A configuration with no initial conversation passes a null id; the deep-link query and
        // the customization state from analytics go in as they are.
        val args = ConversationArgs(config.initialConversationId?.value, config.queryDeepLink, analytics.grokCustomizationState)
        // featureConfig's create makes the page's component, which reports through the router's
        // conversation events.
        LoadedState(featureConfig.create(context, args, router.conversationEvents))
    } else {
        // Every configuration that is not a Conversation2 gets the feed page, each with a fresh
        // SeedConfig.
        ErrorState2(userSession.create(context, router.feedCallbacks, app.imagefeed2.Args(imageprompt.SeedConfig())))
    }

/** The selected page's child. */
internal fun selectedInstance(pages: Value<ChildPages<MessageActionEvent, UiState>>): UiState? =
    pages.value.let { it.items.getOrNull(it.selectedIndex)?.instance }

/**
 * Makes the home pager on the factory's dependencies: the conversation page's and the image feed page's factories,
 * the main context, the NUX store, the signed-in account's subscription and the remote settings.
 */
fun HomePagerComponentFactory.create(componentContext: ComponentContext, router: ScreenFactoryFunction, args: Args): GrokHomePagerComponent {
    val deps = delegateFactory
    // The credentials are read once here. They serve both the SubscriptionRepository and its
    // SessionStore, whose context comes from the same credentials, and each pager gets its own
    // SubscriptionRepository.
    val credentials = deps.credentialsRepository.value
    // The arguments are positional, so their order must follow GrokHomePagerComponent's
    // constructor.
    return GrokHomePagerComponent(
        componentContext,
        router,
        args,
        deps.conversationComponentFactory?.get() as ChatScreenComponentFactory,
        deps.imageFeedComponentFactory.get() as ImageFeedComponentFactory,
        deps.mainContext.get(),
        deps.booleanPreferenceDataStore.value,
        SubscriptionRepository(credentials, SessionStore(credentials.context)),
        deps.featureConfigRepository.value,
    )
}
