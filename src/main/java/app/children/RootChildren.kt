package app.children

import app.chat.search.SearchSuggestionSource
import app.chat2.ChatScreenComponentFactory
import app.chat2.send
import app.chat2.ConversationArgs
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
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.subscribe
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.pushToFront
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import credentials.CredentialsRepository
import history.HistoryItem
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.ConversationId

/** The pages of the home, in tab order. */
enum class HomePage { Chat, Feed }

/**
 * The start screen: a pager of the chat and the feed, with the history and the model selector a
 * step away. The chat page sends the prompts to the root's chat controller.
 */
class HomeComponent(
    componentContext: ComponentContext,
    private val navigator: StackNavigation<ScreenConfig>,
    val chat: ChatController,
    chatScreens: ChatScreenComponentFactory,
    feedFactory: ((ComponentContext, ImageFeedCallbacks) -> ImageFeedComponent)? = null,
    private val onVoice: () -> Unit = {},
    /** The type-ahead suggestions of the chat page's composer. */
    val suggestions: SearchSuggestionSource? = null,
) : ComponentContext by componentContext {
    /** The chat page's component: the first commit's chat screen (app.chat2.ChatComponent), on the root's chat controller. */
    internal val conversation = chatScreens.create(
        childContext("conversation"),
        ConversationArgs(null, null, MutableStateFlow(null)),
        ConversationEventHandler(
            onClose = {},
            onTrigger = {},
            onNavigate = { route -> if (route.startsWith("modelSelector")) onModelClick() },
            onProfileClick = ::onSettingsClick,
            onHistoryClick = ::onHistoryClick,
        ),
    )

    private val page = MutableStateFlow(HomePage.Chat)
    val selectedPage: StateFlow<HomePage> = page.asStateFlow()
    val chatState: StateFlow<ChatUiState> get() = chat.uiState

    /** The feed page's lifecycle: resumed while the Feed tab shows, when the imagine socket is kept open (part media). */
    private val feedLifecycle = LifecycleRegistry()

    /**
     * The feed page's component (part media: the first commit's image feed) on the feed page's lifecycle. Back goes
     * to the chat page, the paywall and the upgrade to the settings; an image or a prompt opens the imagine page.
     */
    val feed = feedFactory?.invoke(childContext("feed", feedLifecycle), object : ImageFeedCallbacks {
        override fun onBack() = onPageSelected(HomePage.Chat)

        override fun onShowPaywall(source: String) = onSettingsClick()

        override fun onOpenImagine(seedConfig: SeedConfig) = navigator.pushToFront(app.navigation.ImagineConfig(seedConfig))

        override fun onUpgrade() = onSettingsClick()
    })

    init {
        feedLifecycle.create()
        // The feed page's context is destroyed with the home's (a child context's lifecycle is never destroyed by hand).
        lifecycle.subscribe(onResume = ::syncFeedPage, onPause = ::syncFeedPage)
    }

    private fun syncFeedPage() {
        val shown = page.value == HomePage.Feed && lifecycle.state == Lifecycle.State.RESUMED
        if (shown) feedLifecycle.resume() else if (feedLifecycle.state == Lifecycle.State.RESUMED) feedLifecycle.pause()
    }

    fun onPageSelected(selected: HomePage) {
        page.value = selected
        syncFeedPage()
    }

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
    val viewModel = instanceKeeper.getOrCreate { app.signin.SignInViewModel(settings.config) { navigator.replaceAll(StartConfig) } }

    init {
        val scope = coroutineScope()
        scope.launch {
            credentials.credentials.collect { if (credentials.isSignedIn()) navigator.replaceAll(StartConfig) }
        }
    }
}

/** The chat models to choose from; choosing one stores it and returns to the previous screen. */
internal class ModelSelectorComponent(
    componentContext: ComponentContext,
    private val navigator: StackNavigation<ScreenConfig>,
    viewModelFactory: Provider<out ModelSelectorViewModel>,
) : ComponentContext by componentContext {
    val viewModel: ModelSelectorViewModel = instanceKeeper.getOrCreate { viewModelFactory.get() }

    fun onModelClick(event: OnModelClicked) {
        viewModel.onModelSelected(event)
        navigator.pop()
    }

    fun onBack() = navigator.pop()
}
