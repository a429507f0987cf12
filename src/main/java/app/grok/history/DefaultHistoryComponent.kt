/*
 * Hosts a history screen that switches between a main list and search screens kept on a Decompose
 * child stack, with the search keyword and field focus held in a saveable state flow. Text changes
 * update the keyword at once and start a 400 ms debounced search, while the search action, clear
 * and back submit immediately. Submitting searches in place on the main screen, pops search
 * configs when the keyword is empty, and otherwise pushes a new search config. Back clears a
 * non-empty keyword first and otherwise hands off to the SessionRecorder.
 */
package app.grok.history

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import analytics.GrokAnalytics
import credentials.CredentialsRepository

class DefaultGrokHistoryComponent(
    componentContext: ComponentContext,
    private val config: SessionRecorder,
    mainContext: CoroutineContext,
    private val mainComponentFactory: MainComponentFactory,
    private val searchComponentFactory: SearchComponentFactory,
    private val credentialsRepository: CredentialsRepository,
    internal val grokAnalytics: GrokAnalytics,
) : GrokHistoryComponent, ComponentContext by componentContext {

    /**
     * Scope tied to this component's lifecycle and running on mainContext; the debounce jobs are
     * launched here.
     */
    private val scope: CoroutineScope = coroutineScope(mainContext)

    /**
     * Restored from the state keeper under key "state" when the component is recreated, falling
     * back to a default State; the flow's current value is what gets saved.
     */
    private val _state: MutableStateFlow<GrokHistoryComponent.State> by saveable(
        serializer = GrokHistoryComponent.State.serializer(),
        state = { it.value },
        key = "state",
    ) { savedState -> MutableStateFlow(savedState ?: GrokHistoryComponent.State()) }

    private val state: MutableStateFlow<GrokHistoryComponent.State> = _state

    private val navigation = StackNavigation<Config>()

    /**
     * handleBackButton is false because back goes through the callback registered in init; configs
     * are saved with ConfigCompanion's serializer so the stack survives recreation.
     */
    val stack: Value<ChildStack<Config, GrokHistoryComponent.Child>> = childStack(
        source = navigation,
        serializer = ConfigCompanion.serializer(),
        initialConfiguration = Config.Main,
        handleBackButton = false,
        childFactory = ::child,
    )

    /**
     * The pending debounced search, if any; setSearchKeyword cancels it so only the latest
     * change's search runs.
     */
    internal var searchJob: Job? = null

    init {
        val backCallback = BackCallback(onBack = ::onCloseCtaActivated)
        componentContext.backHandler.register(backCallback)

        // The callback only intercepts back while the stack holds more than one entry.
        stack.subscribe { backCallback.isEnabled = it.backStack.isNotEmpty() }

        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(HistoryLifecycleCallbacks(lifecycle, this, 1))

        val lifecycle1 = componentContext.lifecycle
        lifecycle1.subscribe(HistoryLifecycleCallbacks(lifecycle1, this, 0))
    }

    /**
     * null clears the keyword and drops focus; any string, such as "cat", sets the keyword and
     * marks the field focused. Cancelling first keeps an older debounced search from running with
     * a stale timer.
     */
    fun setSearchKeyword(value: String?) {
        searchJob?.cancel()
        _state.update {
            it.copy(
                searchKeyword = value.orEmpty(),
                isSearchFocused = value != null,
            )
        }
    }

    /**
     * With a keyword present, clearing it and submitting either reloads the full main list or pops
     * the search screens; only with no keyword does back leave via onHistoryClick.
     */
    fun onCloseCtaActivated() {
        when {
            _state.value.searchKeyword.isNotEmpty() -> {
                setSearchKeyword(null)
                submitSearch()
            }
            else -> config.onHistoryClick()
        }
    }

    /**
     * Resets the first search screen found anywhere on the stack, whether active or not; does
     * nothing when the stack holds none.
     */
    fun resetActiveChild() {
        stack.value.items
            .map { it.instance }
            .filterIsInstance<SearchDestination>()
            .firstOrNull()
            ?.component
            ?.let {
                it.service.reset()
                it.listService.reset()
            }
    }

    fun submitSearch() {
        val keyword = state.value.searchKeyword
        val contentType = stack.value.active.instance

        when {
            // On the main screen the search runs in place instead of pushing a screen; an empty
            // keyword shows the whole list again.
            contentType is MainDestination -> contentType.component.messageDao.search(keyword)
            // Example: the stack [Main, Search(a), Search(b)] with an empty keyword becomes
            // [Main].
            keyword.isEmpty() -> navigation.navigate(LastNonSearchSelector()) { _, _ -> }
            else -> {
                val searchConfig = SearchConfig(keyword)
                // Each non-empty submit from a search screen pushes another entry rather than
                // replacing the top one.
                navigation.navigate({ it + searchConfig }) { _, _ -> }
            }
        }
    }

    /** The screen's state: the keyword and the search's focus. */
    val uiState: StateFlow<GrokHistoryComponent.State> get() = _state

    /** The search field's text: kept at once, searched 400 ms after the last change (DelayedSearchAction). */
    fun onSearchTextChanged(text: String) {
        setSearchKeyword(text)
        searchJob = scope.launch { DelayedSearchAction(this@DefaultGrokHistoryComponent)() }
    }

    fun onSearchFocusChanged(focused: Boolean) = _state.update { it.copy(isSearchFocused = focused) }

    /** The keyboard's search action searches at once. */
    fun onSearchCtaActivated() {
        // Cancelling first stops the debounce from running the same search again 400 ms later.
        searchJob?.cancel()
        submitSearch()
    }

    fun onClearSearchTextCtaActivated() {
        setSearchKeyword(null)
        submitSearch()
    }

    /** The forms the voice screen's callbacks (app.voice.VoiceActionCallback) call: the host's callbacks, back, the keyword and its search. */
    internal val callbacks: SessionRecorder get() = config

    fun onBackClicked() = onCloseCtaActivated()

    fun updateQuery(query: String) = setSearchKeyword(query)

    fun performSearch() = submitSearch()

    /**
     * Each child gets its own ComponentContext from the stack; a search screen starts from the
     * keyword stored in its config.
     */
    private fun child(config: Config, componentContext: ComponentContext): GrokHistoryComponent.Child = when (config) {
        Config.Main -> MainDestination(mainComponentFactory.create(componentContext))
        is SearchConfig -> SearchDestination(searchComponentFactory.create(componentContext, config.initialKeyword))
    }

    companion object
}
