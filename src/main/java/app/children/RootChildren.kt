/*
 * Holds the components behind three root screens. HomeComponent wraps a home pager from the graph
 * whose chat and feed pages report clicks back to it, and each click becomes a page change or a
 * push on the root navigator. It also exposes the chat page's component, the feed component and
 * the controller's state to the content. LoginComponent leaves for the start screen when the
 * credentials report an account or when its view model completes. ModelSelectorComponent applies a
 * choice and pops.
 */
package app.children

import app.chat.search.SearchSuggestionSource
import app.chat.screen.Args
import app.chat.screen.ErrorState2
import app.chat.screen.GrokHomePagerComponent
import app.chat.screen.LoadedState
import app.chat.screen.ScreenFactoryFunction
import app.chat.screen.create
import app.di.AppComponent
import app.chat2.send
import app.chat2.ConversationEventHandler
import app.chat3.ChatController
import app.chat3.ChatUiState
import app.grok.ModelSelectorViewModel
import app.grok.OnModelClicked
import app.grok.conversation2.GrokHistoryRepository
import app.grok.conversation2.HistoryPage
import app.navigation.HistoryConfig
import app.navigation.ModelSelectorConfig
import app.navigation.ScreenConfig
import app.navigation.SettingsConfig
import app.navigation.StartConfig
import app.result.ImageFailure
import app.result.ImageSuccess
import app.common.ImageFeedCallbacks
import app.imagefeed.ImageFeedComponent
import imageprompt.SeedConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.pushToFront
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import credentials.CredentialsRepository
import app.auth.SignedInCredentials
import component.ScreenComponent
import component.UserSource
import history.HistoryItem
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.ConversationId

/** The pages of the home, in tab order. */
enum class HomePage { Chat, Feed }

/**
 * The start screen: the first commit's home pager (app.chat.screen.GrokHomePagerComponent: the chat page and the
 * feed page), with the history and the model selector a step away. The chat page sends the prompts to the root's
 * chat controller.
 */
class HomeComponent(
    componentContext: ComponentContext,
    private val navigator: StackNavigation<ScreenConfig>,
    val chat: ChatController,
    graph: AppComponent,
    private val onVoice: () -> Unit = {},
    /** The type-ahead suggestions of the chat page's composer. */
    val suggestions: SearchSuggestionSource? = null,
) : ComponentContext by componentContext, ScreenComponent {
    /** The signed-in user, from the device's account (the home pager's prompt overlay asks it). */
    override val userSource = UserSource { graph.credentialsRepository.get().credentials.value as? SignedInCredentials }

    /**
     * The pager's pages: the chat screen (part chat's app.chat2.ChatComponent) and the image feed (part media's), each
     * resumed while it is the selected page. Back on the feed goes to the chat page, the paywall and the upgrade to the
     * settings; an image or a prompt opens the imagine page.
     */
    val pager: GrokHomePagerComponent = graph.homePagerComponentFactory.create(
        childContext("pager"),
        ScreenFactoryFunction(
            ConversationEventHandler(
                onClose = {},
                onTrigger = {},
                onNavigate = { route -> if (route.startsWith("modelSelector")) onModelClick() },
                onProfileClick = ::onSettingsClick,
                onHistoryClick = ::onHistoryClick,
            ),
            object : ImageFeedCallbacks {
                // Back on the feed stays on the home and selects the chat page instead of popping
                // the root stack.
                override fun onBack() = onPageSelected(HomePage.Chat)

                // The paywall and the upgrade both open the settings.
                override fun onShowPaywall(source: String) = onSettingsClick()

                // Unlike a page change, opening imagine leaves the home for a new root screen.
                override fun onOpenImagine(seedConfig: SeedConfig) = navigator.pushToFront(app.navigation.ImagineConfig(seedConfig))

                override fun onUpgrade() = onSettingsClick()
            },
        ),
        Args(MutableStateFlow(null), null, HomePage.Chat.ordinal, null),
    )

    /** The chat page's component. */
    internal val conversation get() = (pager.childStack.value.items[HomePage.Chat.ordinal].instance as LoadedState).value

    /** The feed page's component. */
    val feed: ImageFeedComponent? get() = (pager.childStack.value.items.getOrNull(HomePage.Feed.ordinal)?.instance as? ErrorState2)?.error

    // A getter over the shared controller, so every home reads the same state rather than a copy.
    val chatState: StateFlow<ChatUiState> get() = chat.uiState

    // The ordinal is the index handed to the pager, so HomePage order must match the pager's page
    // order; for example, Feed selects index 1.
    fun onPageSelected(selected: HomePage) {
        pager.resetState(selected.ordinal)
    }

    // HistoryConfig is a single object, so pushToFront moves an existing history entry to the top
    // instead of stacking a second one.
    fun onHistoryClick() = navigator.pushToFront(HistoryConfig)

    fun onModelClick() = navigator.pushToFront(ModelSelectorConfig)

    fun onSettingsClick() = navigator.pushToFront(SettingsConfig)

    /** Voice mode, opened over the chat by the chat host. */
    fun onVoiceClick() = onVoice()

    /** A blank prompt is not sent. */
    fun onSend(prompt: String) = conversation.send(prompt)
}

/**
 * The sign-in screen (part signin's view model, kept in the instance keeper; closing it goes to the
 * home): it leaves for the home as soon as the device holds an account.
 */
class LoginComponent(
    componentContext: ComponentContext,
    credentials: CredentialsRepository,
    navigator: StackNavigation<ScreenConfig>,
    settings: app.home.SignInSettings,
) : ComponentContext by componentContext {
    /**
     * Kept in the instance keeper so it outlives configuration changes. Its completion callback
     * replaces the whole stack with the start screen, leaving no sign-in behind to go back to.
     */
    val viewModel = instanceKeeper.getOrCreate { app.signin.SignInViewModel(settings.config) { navigator.replaceAll(StartConfig) } }

    init {
        // The scope follows this component's lifecycle, so collection ends when the component is
        // destroyed.
        val scope = coroutineScope()
        scope.launch {
            // Each emission re-checks isSignedIn rather than reading the emitted value. The first
            // emission that finds an account replaces the stack, which destroys this component and
            // stops the collection.
            credentials.credentials.collect { if (credentials.isSignedIn()) navigator.replaceAll(StartConfig) }
        }
    }
}

/** The chat models to choose from; choosing one stores it and returns to the previous screen, the upsell opens the settings (their upgrade). */
internal class ModelSelectorComponent(
    componentContext: ComponentContext,
    private val navigator: StackNavigation<ScreenConfig>,
    viewModelFactory: Provider<out ModelSelectorViewModel>,
) : ComponentContext by componentContext {
    /**
     * Created from the provider once per selector and reused across configuration changes.
     */
    val viewModel: ModelSelectorViewModel = instanceKeeper.getOrCreate { viewModelFactory.get() }

    fun onModelClick(event: OnModelClicked) {
        // The choice is applied before popping, so the previous screen already sees the new model
        // when it returns.
        viewModel.onModelSelected(event)
        navigator.pop()
    }

    fun onUpsellClick() = navigator.pushToFront(SettingsConfig)

    fun onBack() = navigator.pop()
}
