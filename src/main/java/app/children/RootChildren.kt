package app.children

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
import com.arkivanov.decompose.ComponentContext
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
import model.DataControlsSettings
import settings.GrokSettingsRepository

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
) : ComponentContext by componentContext {
    private val page = MutableStateFlow(HomePage.Chat)
    val selectedPage: StateFlow<HomePage> = page.asStateFlow()
    val chatState: StateFlow<ChatUiState> get() = chat.uiState

    fun onPageSelected(selected: HomePage) {
        page.value = selected
    }

    fun onHistoryClick() = navigator.pushToFront(HistoryConfig)

    fun onModelClick() = navigator.pushToFront(ModelSelectorConfig)

    fun onSettingsClick() = navigator.pushToFront(SettingsConfig)

    /** A blank prompt is not sent. */
    fun onSend(prompt: String) {
        if (prompt.isBlank()) return
        chat.sendMessage(prompt.trim())
    }
}

/** The sign-in screen: it leaves for the home as soon as the device holds an account. */
class LoginComponent(
    componentContext: ComponentContext,
    credentials: CredentialsRepository,
    navigator: StackNavigation<ScreenConfig>,
) : ComponentContext by componentContext {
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

/** What the settings screen shows: loading, the data controls, or the failure's message. */
sealed interface SettingsState {
    data object Loading : SettingsState
    data class Loaded(val settings: DataControlsSettings, val failure: String? = null) : SettingsState
    data class Failed(val message: String) : SettingsState
}

/**
 * The user's data controls, loaded from the backend when the screen is created. A change shows at
 * once and is saved whole; when the save fails the previous settings come back with the failure's
 * message.
 */
class SettingsComponent(
    componentContext: ComponentContext,
    private val navigator: StackNavigation<ScreenConfig>,
    private val repository: GrokSettingsRepository,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    private val scope = coroutineScope(mainContext)
    private val mutableState = MutableStateFlow<SettingsState>(SettingsState.Loading)
    val state: StateFlow<SettingsState> = mutableState.asStateFlow()

    init {
        scope.launch {
            mutableState.value = when (val result = repository.loadUserSettings()) {
                is ImageSuccess -> SettingsState.Loaded(result.value)
                is ImageFailure -> SettingsState.Failed(result.failure ?: "")
            }
        }
    }

    fun onMemoryChange(enabled: Boolean) = update { it.copy(memoryEnabled = enabled) }

    private fun update(change: (DataControlsSettings) -> DataControlsSettings) {
        val previous = (mutableState.value as? SettingsState.Loaded)?.settings ?: return
        val changed = change(previous)
        mutableState.value = SettingsState.Loaded(changed)
        scope.launch {
            val result = repository.saveUserSettings(changed)
            if (result is ImageFailure) mutableState.value = SettingsState.Loaded(previous, result.failure ?: "")
        }
    }

    fun onBack() = navigator.pop()
}
