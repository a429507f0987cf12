/*
 * Hosts one conversation screen as a Decompose component. It keeps a saved ConversationState flow,
 * a child stack that starts at MainConfig, and a ChatController that does the message work. Screen
 * events come in through the ScreenStateOwner overrides, mostly setFilter, and each one either
 * goes to the host callbacks, launches a controller call on the component scope, or updates the
 * state flow. Every path that opens or resets a conversation runs the controller call first and
 * resetInput after it, in the same coroutine. Keyboard visibility is kept as a current value and a
 * previous one, so pause and resume can hide it and bring it back.
 */
package app.chat2

import android.content.Context
import app.camera.CameraPermissionController
import app.content.ConversationAttachment
import model.ConversationId
import app.coroutines.collectIn
import app.coroutines.launchSafely
import app.feedback.AnalyticsTracker as Analytics
import app.feedback.AnalyticsEvent
import app.feedback.OfferKey as ConfigKey
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureGate as FeatureFlag
import app.feedback.trackEvent
import app.grok.OnModelClicked as ModelSelected
import app.grok.ModelSelectorViewModel as ModelSelectorController
import app.grok.ui2.ModelSelectorDismissed
import app.grok.ModelSelectorEvent
import app.grok.ui2.ModelSelectorLinkClicked
import app.grok.ui2.ModelSelectorOpened
import app.grok.ui2.ModelSelectorReset
import app.input.InputController
import app.links.TriggerSource
import app.logging.Loggers
import app.logging.Severity
import app.state.retainedValue
import credentials.CredentialsRepository as SubscriptionRepository
import app.chat3.ChatController
import app.chat3.ChatUiItem
import app.chat3.stopStreaming
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.statekeeper.saveable
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatComponent(
    componentContext: ComponentContext,
    private val args: ConversationArgs,
    val callbacks: ConversationEventHandler,
    private val modelSelectorController: Provider<ModelSelectorController>,
    private val sessionController: Any?,
    private val chatController: Provider<ChatController>,
    private val inputController: Provider<InputController>,
    private val featureFlags: Any?,
    private val personalization: Any?,
    private val featureConfig: FeatureConfigRepository,
    private val analytics: Analytics,
    private val subscriptionRepository: SubscriptionRepository,
    private val conversationView: Any?,
    cameraPermissionControllerProvider: Provider<CameraPermissionController>,
    scaffoldArgs: CoroutineContext,
    private val context: Context,
    voiceDependencies: Any?,
    voiceComponent: Any?,
) : ScreenStateOwner, ComponentContext by componentContext {

    /**
     * Tied to this component's lifecycle, so coroutines launched here are cancelled when it is
     * destroyed.
     */
    private val scope = coroutineScope(scaffoldArgs)

    /**
     * Drives the child stack; onNewChatClick pops it back to its first entry.
     */
    private val navigation = StackNavigation<ConversationConfig>()

    /**
     * Resolved from the provider on first access, and that one instance serves every later call.
     */
    private val chat: ChatController by lazy { chatController.get() }

    /** The chat's items and flags, as the screen shows them. */
    val chatState: StateFlow<app.chat3.ChatUiState> get() = chat.uiState

    /** The chat's platform effects (share sheet, links, toasts). */
    val chatEffects: app.chat3.EffectSource<app.chat3.ChatAction> = object : app.chat3.EffectSource<app.chat3.ChatAction> { override fun effects() = chat.uiEvents.receiveAsFlow() }

    /**
     * The chat's UI event router (app.chat3.ChatComponent), made by the graph's chat component
     * factory (the ninth argument) on the same controller: the list's message events go to it. Sign-in
     * and edit are ChatCallbacks kinds 1 and 0, photos go to the host; no notice bar or task handler
     * is in the build yet.
     */
    val router = ((personalization as Provider<*>).get() as app.chat.ChatPresenterProvider).create(
        childContext("router"),
        ChatEventCallbacks(ChatCallbacks(this, 1), ChatCallbacks(this, 0), callbacks.photoCallback, {}, null),
    )

    /**
     * Saved through the state keeper under the key "state" by serializing the flow's current
     * value. On recreation init rebuilds the flow from that saved value, and it starts from
     * ConversationState(args) only when nothing was saved.
     */
    private val _state by saveable(
        serializer = ConversationState.serializer(),
        state = { it.value },
        key = "state",
        init = { saved -> MutableStateFlow(saved ?: ConversationState(args)) },
    )

    /**
     * Read once, at construction, from a provider call; onModelSelectorEvent calls get() again
     * each time, so the two share a controller only if the provider returns the same one.
     */
    val modelSelectorState = modelSelectorController.get().uiState

    /**
     * handleBackButton lets a system back press pop this stack; child builds each entry from its
     * config alone.
     */
    val stack = childStack(
        source = navigation,
        serializer = ConversationConfig.serializer(),
        initialConfiguration = MainConfig,
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * A rendezvous channel created on first use; effects turns it into a flow.
     */
    private val effectChannel by lazy { Channel<ConversationEffect>() }

    // Kept in the instance keeper so the controller survives configuration changes
    private val cameraPermissionController: CameraPermissionController =
        instanceKeeper.getOrCreate("cameraPermissionController") { cameraPermissionControllerProvider.get() }

    /**
     * Checked and set in init, so the initial id is opened only while this flag is still false.
     */
    private var isInitialConversationIdHandled by retainedValue { false }

    /**
     * Same guard for the query deep link, so the query is sent only while this is false.
     */
    private var isQueryDeepLinkHandled by retainedValue { false }

    init {
        // Pause saves whether the keyboard was up and hides it; resume puts back that saved value.
        lifecycle.doOnResume { restoreKeyboard() }
        lifecycle.doOnPause { hideKeyboard() }

        val initialConversationId = args.initialConversationId
        // An unhandled initial id wins. Otherwise the conversation the controller already holds is
        // reopened with isInitial false, and nothing is opened when it holds none.
        if (initialConversationId != null && !isInitialConversationIdHandled) {
            isInitialConversationIdHandled = true
            openConversation(ConversationId(initialConversationId))
        } else {
            val conversationId = chat.uiState.value.conversationId
            if (conversationId != null) {
                openConversation(conversationId, isInitial = false)
            }
        }

        val queryDeepLink = args.queryDeepLink
        if (queryDeepLink != null && !isQueryDeepLinkHandled) {
            isQueryDeepLinkHandled = true
            // The short-id map is loaded inside the coroutine before sending, and a missing or
            // non-map config still sends, with an empty map.
            scope.launch { chat.sendQuery(queryDeepLink, shortIdToModelIdMap()) }
        }

        // Only a granted result asks the host to trigger the attachment source; a denial does
        // nothing.
        cameraPermissionController.permissionResults.collectIn(scope) { granted: Boolean ->
            if (granted) {
                callbacks.onTrigger(TriggerSource.Attachment)
            }
        }
        // Each value of the customization state, later ones included, is passed to chat.prefill
        // for as long as the scope lives.
        scope.launch {
            withContext(scaffoldArgs) {
                args.grokCustomizationState.collect { prompt -> chat.prefill(prompt) }
            }
        }
    }

    private fun child(config: ConversationConfig, componentContext: ComponentContext): ConversationChild =
        ConversationChild(config, componentContext)

    // isInitial is false when reopening the conversation already held by the chat controller
    private fun openConversation(
        conversationId: ConversationId,
        showKeyboard: Boolean = false,
        isInitial: Boolean = true,
    ) {
        // Logs only through writers whose minimum severity is Debug or lower; with no such writer
        // the message is dropped.
        val writers = Loggers.writers.values.filter { it.minSeverity <= Severity.Debug }
        val message = "Creating new chat with conversationId: $conversationId"
        for (writer in writers) {
            writer.log(null, message)
        }
        // showKeyboard defaults to false here, so opening from init leaves both keyboard flags
        // false.
        scope.launch {
            chat.openConversation(conversationId, isInitial)
            resetInput(showKeyboard)
        }
    }

    private suspend fun shortIdToModelIdMap(): Map<String, String> {
        val config = featureConfig.getConfig(ConfigKey.SHORT_ID_TO_MODEL_ID_MAP)
        // The as? cast checks only that the value is a Map, not its key and value types, since
        // generics are erased; any other value yields an empty map.
        @Suppress("UNCHECKED_CAST")
        return config.configMap as? Map<String, String> ?: emptyMap()
    }

    // Signed-in users always get the attachment menu; anonymous users depend on the feature flag
    private suspend fun resetInput(showKeyboard: Boolean) {
        // The signed-in check and the gate are suspend calls made inside update's lambda, which
        // update re-runs if the state changed in the meantime.
        _state.update { state ->
            val isAttachmentMenuEnabled = if (subscriptionRepository.isSignedIn()) {
                true
            } else {
                featureConfig.checkGate(FeatureFlag.ANON_ATTACHMENT_MENU_ENABLED)
            }
            // Both keyboard flags take showKeyboard and pending input is dropped, so a later
            // restoreKeyboard returns to this same value.
            state.copy(
                isAttachmentMenuEnabled = isAttachmentMenuEnabled,
                isKeyboardVisible = showKeyboard,
                wasKeyboardVisible = showKeyboard,
                pendingInput = null,
            )
        }
    }

    /**
     * Each read gives a new flow over the same channel; receiveAsFlow hands each effect to only
     * one collector, so two collectors split the effects.
     */
    val effects get() = effectChannel.receiveAsFlow()

    override fun onNewChatClick() {
        // Pops to the first stack entry before the reset, then starts a new chat with the keyboard
        // shown.
        navigation.popTo(index = 0)
        startNewChat(true)
    }

    override fun setItem(index: Int, item: ChatUiItem) {
        // Runs on the component scope, so this returns before the controller has handled the
        // selection.
        scope.launch { chat.selectItem(index, item) }
    }

    /**
     * Unlike openChat, this does not call inputController.clear; it resets the chat controller and
     * then the input state.
     */
    fun startNewChat(showKeyboard: Boolean) {
        val writers = Loggers.writers.values.filter { it.minSeverity <= Severity.Debug }
        for (writer in writers) {
            writer.log(null, "Creating new chat")
        }
        scope.launch {
            chat.reset()
            resetInput(showKeyboard)
        }
    }

    override fun hideKeyboard() {
        // Copies the current visibility into wasKeyboardVisible before hiding. Example: hiding
        // twice in a row stores true, then false, so a following restore leaves the keyboard
        // hidden.
        _state.update { state ->
            state.copy(isKeyboardVisible = false, wasKeyboardVisible = state.isKeyboardVisible)
        }
    }

    override fun onScreenVisibilityChanged(isVisible: Boolean) {
        // Becoming visible resets input with both keyboard flags set, becoming hidden with both
        // cleared; pending input is dropped either way.
        scope.launchSafely { resetInput(isVisible) }
    }

    val state: StateFlow<ConversationState> get() = _state

    val pendingPrompt get() = args.grokCustomizationState

    // The home pager forwards its start and stop while this conversation is its page.
    override fun onStart() = onScreenVisibilityChanged(true)

    override fun onStop() = onScreenVisibilityChanged(false)

    // The chat's callbacks (ChatCallbacks) read the state and the tracker under these names.
    fun getStateFlow() = _state

    val analyticsTracker get() = analytics

    /**
     * Brings back the value saved by hideKeyboard; before any hide, it holds whatever resetInput
     * or the saved state set.
     */
    override fun restoreKeyboard() {
        _state.update { state -> state.copy(isKeyboardVisible = state.wasKeyboardVisible) }
    }

    /**
     * Every event except Opened also collapses the selector afterwards, so a model choice or a
     * link click closes it; Dismissed sets false twice.
     */
    override fun onModelSelectorEvent(event: ModelSelectorEvent) {
        val controller = modelSelectorController.get()
        val isOpened = event is ModelSelectorOpened
        when (event) {
            is ModelSelectorOpened -> controller.setExpanded(true)
            is ModelSelectorDismissed -> controller.setExpanded(false)
            is ModelSelected -> controller.onModelSelected(event)
            is ModelSelectorLinkClicked -> callbacks.onNavigate("modelSelector" + event.route)
            is ModelSelectorReset -> controller.collapse()
        }
        if (!isOpened) {
            controller.setExpanded(false)
        }
    }

    override fun setFilter(event: ChatEvent2) {
        when (event) {
            is CloseClicked -> callbacks.onClose()
            is NewChatClicked -> openChat(null, true)
            is ToolbarClicked -> callbacks.onTrigger(TriggerSource.Toolbar)
            is SubmitClicked -> scope.launch { chat.submit(event) }
            // Marks streaming false at once, so the screen updates before the stop coroutine runs
            // on the controller's own scope.
            StopClicked -> {
                inputController.get().clear()
                val chat = chat
                chat.analytics.track(AnalyticsEvent.CANCEL_INFLIGHT_MESSAGE_FOR_CURRENT_CONVERSATION)
                chat._uiState.update { it.copy(isStreaming = false) }
                chat.scope.launch { stopStreaming(chat) }
            }
            is KeyboardVisibilityChanged -> _state.update { it.copy(isKeyboardVisible = event.isVisible) }
            is InputModeChanged -> _state.update { it.copy(inputMode = event.mode) }
            is Feedback -> _state.update { state ->
                for (uri in event.uris) {
                    inputController.get().addAttachment(uri)
                }
                // Each uri becomes an attachment with source "input"; the set union skips any
                // attachment equal to one already present.
                val added = event.uris.map { ConversationAttachment(uri = it, source = "input") }.toSet()
                state.copy(attachments = state.attachments + added)
            }
            is AttachmentRemoved -> _state.update { state ->
                state.copy(attachments = state.attachments.filter { it.uri != event.uri }.toSet())
            }
            // Same trigger that a granted camera permission sends in init.
            AttachmentClicked -> callbacks.onTrigger(TriggerSource.Attachment)
            is SuggestionClicked -> analytics.trackEvent(
                AnalyticsEvent.HOME_PROMPT_SUGGESTION_CLICKED,
                "type" to event.suggestion.type.name,
            )
            // Only the menu flag changes; opening twice leaves it true.
            MenuOpened -> _state.update { it.copy(isMenuVisible = true) }
            MenuDismissed -> _state.update { it.copy(isMenuVisible = false) }
            ProfileClicked -> callbacks.onProfileClick()
            is HistoryClicked -> callbacks.onHistoryClick()
        }
    }

    // Ends a running voice session before switching conversations
    fun openChat(conversationId: ConversationId?, showKeyboard: Boolean) {
        // Clears the input at once, outside the coroutine, then opens the id, which may be null,
        // with isInitial false before resetting input.
        inputController.get().clear()
        scope.launch {
            chat.openConversation(conversationId, false)
            resetInput(showKeyboard)
        }
    }

    /**
     * Delegates to the private loader on the given component, so code outside the class can reach
     * it.
     */
    companion object {
        /** The model id map, in the static form that the continuation frame `LoadContinuation` re-enters. */
        @JvmStatic
        suspend fun loadModelIdMap(component: ChatComponent): Map<String, String> = component.shortIdToModelIdMap()
    }
}
