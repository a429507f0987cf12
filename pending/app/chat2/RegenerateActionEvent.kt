/*
 * Builds the child components for a chain of navigation hosts, and handles focus changes for a
 * shared-state connection, all through one Function2 whose variant picks the branch. In variants
 * 0-4, p1 is a navigation config or event, p2 is the ComponentContext and the bound receiver is
 * the owning host. Each branch wires callbacks from the receiver and dependencies from the
 * receiver's factory delegate into a new component, then wraps it in the host's child type.
 * RootComponent (4) builds a ChatHostComponent or a HistoryRootComponent, ChatHostComponent (2)
 * builds a ChatViewModel, and ChatViewModel (0) builds a chat or conversation component.
 * HistoryRootComponent (1) builds history, a GrokSettingsStackComponent or pages, and the settings
 * stack (3) builds its screens. A config type that no branch names throws
 * UnmatchedBranchException.
 */
package app.chat2

import app.measure.BinderProxy
import app.player.bridge.MultiCaseFunction1
import app.bundle.CallbackBundle
import app.callbacks.ActionCallback
import app.callbacks.EventCallback
import app.callbacks.ValueCallback
import app.chatactions.ChatRootAction
import app.chathost.ChatHostArgs
import app.chathost.ChatHostCallback
import app.chathost.ChatHostComponent
import app.chathost.UiFeedEvent
import app.chathost.UiOtherEvent
import app.chathost.UiStateHolder
import app.chathost.UiType
import app.chathost.VoiceChild
import app.common.Unit
import app.component.ChatComponent
import app.component.ComponentContext
import app.conversation.ConversationUiState
import app.chat3.GrokConversationState
import app.conversationui.ConversationCallbacks
import app.coroutines.CoroutineLauncher
import app.datacontrols.DataControlsComponent
import app.errors.UnmatchedBranchException
import app.flow.StateHolder
import app.focus.SharedState
import app.focus.SharedStateValue
import app.functions.LambdaFunction
import settings.DefaultGrokSettingsStackComponent
import app.history.HistoryChild
import app.history.HistoryRootAction
import app.history.HistoryRootCallback
import app.history.HistoryRootChild
import app.grok.components.HistoryRootComponent
import app.history.PagesState
import app.history.TimelineKey
import app.history.TimelineKey2
import app.history.TimelineKey3
import app.history.TimelineKey4
import app.historyactions.HistoryRootLambda
import app.historylist.HistoryComponent
import app.historyui.HistoryStack
import model.ConversationId
import app.interaction.SharedStateAdd
import app.interaction.SharedStateRemove
import app.logging.LogLevel
import app.logging.Logger
import app.logging.LoggerRegistry
import app.grok.settings.GrokSettingsComponent
import app.nodes.Conversation
import app.observers.EventListener
import app.observers.ObserverAction
import app.ui.pages.PagesComponent
import app.pagesactions.MediaHolder
import app.platform.RecentlyDeletedHandler
import app.profile.UserProfileComponent
import app.chat.screen.LambdaThunk
import app.recentlydeleted.RecentlyDeletedComponent
import app.wrap.SwitchFunction0
import app.requests.ShowRequestOwner
import app.root.ChatHostChild
import app.root.HistoryHostChild
import app.root.RootAdapter
import app.root.RootComponent
import app.root.RootEvent
import app.root.RootOtherEvent
import app.root.RootShowEvent
import app.chat.search.ContextHolder
import app.chat.search.TextSearchHolder
import app.settingshandlers.GrokSettingsHandler
import app.settingsstack.DataControlsScreen
import app.settingsstack.GrokSettingsScreen
import app.settingsstack.GrokSettingsStackComponent
import app.settingsstack.RecentlyDeletedScreen
import app.settingsstack.SettingsAdapter
import app.settingsstack.SettingsConfigEvent
import app.settingsstack.SettingsDeletedEvent
import app.settingsstack.SettingsEvent
import app.settingsstack.SettingsProfileEvent
import app.settingsstack.SettingsRootEvent
import app.settingsstack.SettingsSharedEvent
import app.settingsstack.SharedLinksScreen
import app.settingsstack.UserProfileScreen
import app.settingsui.BinderProxyAdapter
import app.settingsui.GrokSettingsStack
import app.sharedlinkcallbacks.SharedLinksHandler
import app.sharedlinks.SharedLinksComponent
import app.textinput.SettingsSharedState
import app.textinput.SharedStateCallback
import app.voicecallbacks.VoiceCallbacks
import app.voicehost.VoiceOptionsHolder
import app.voiceoptions.VoiceOptions
import kotlin.jvm.internal.j_2
import kotlin.jvm.internal.x_2

/**
 * Bound function reference; [variant] selects which function runs. Variants 0-4 build the child
 * for a navigation config, any other variant reacts to a focus state change.
 */
class RegenerateActionEvent(
    arity: Int,
    boundType: Any?,
    erasedType: Class<*>,
    name: String,
    desc: String,
    flags: Int,
    @JvmField val variant: Int
) : j_2(arity, flags, erasedType, boundType, name, desc), Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts its arguments and receiver first, so a wrong argument or receiver type for
     * the variant fails with ClassCastException before anything is built. The remaining variant
     * reads p1 and p2 as the previous and new SharedState.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                // Only two RowState subtypes are handled: LoadingState yields a NewChatChild
                // around a ChatComponent, and ItemEvent yields a ConversationChild around a
                // GrokConversationState.
                val state = p1 as RowState
                val ctx = p2 as ComponentContext
                val receiver = this.receiver as ChatViewModel
                val child: ChatChild
                if (state is LoadingState) {
                    // The search holder is built over the view model's own state flow, wrapped in
                    // a StateFlowMapper, so the new chat component reads state from the
                    // ChatViewModel that creates it.
                    val searchHolder = TextSearchHolder(StateFlowMapper(receiver.stateFlow(), 0))
                    val contextHolder = ContextHolder(ChatRootAction(5, receiver))
                    // Dependencies marked as providers are resolved with get() at this point, once
                    // per child built, while the factory and suggestion instances are passed as
                    // they are.
                    val factory = receiver.chatComponentFactory.delegate
                    val component = ChatComponent(
                        ctx,
                        searchHolder,
                        contextHolder,
                        factory.dispatchersProvider.get(),
                        factory.modelRepositoryProvider.get(),
                        factory.analyticsProvider.get(),
                        factory.suggestionHolderFactory.instance
                    )
                    child = NewChatChild(component)
                } else {
                    // Any RowState other than LoadingState or ItemEvent ends here with
                    // UnmatchedBranchException rather than returning a child.
                    if (state !is ItemEvent)
                        throw UnmatchedBranchException()

                    // onOpenConversation comes straight from the view model's callbacks, while the
                    // other conversation callbacks are adapters bound to the view model and told
                    // apart by their index argument.
                    val onOpenConversation = receiver.callbacks.onOpenConversation as ValueCallback
                    val conversationCallbacks = ConversationCallbacks(
                        EventHandlerAdapter(receiver, 2),
                        EventHandlerAdapter(receiver, 0),
                        onOpenConversation,
                        EventHandlerAdapter(receiver, 1),
                        MultiCaseFunction1(1, receiver)
                    )
                    val factory = receiver.conversationFactory.delegate
                    val component = GrokConversationState(
                        ctx,
                        conversationCallbacks,
                        factory.repositoryProvider.get(),
                        factory.settingsProvider.get(),
                        factory.contextFactory.instance,
                        factory.platformServicesFactory.instance
                    )
                    // The id is read from the component's current UI state right after
                    // construction, and a null id skips both the debug log and the load, so the
                    // component starts with whatever state it built itself.
                    val conversationId =
                        ((component.state as StateHolder).flow.value as ConversationUiState).conversationId
                    if (conversationId != null) {
                        // Keeps only the loggers whose minimum level is Debug or lower. With none
                        // registered, the message below is still built but nothing is written.
                        val debugLoggers = ArrayList<Logger>()
                        for (logger in LoggerRegistry.loggers.values) {
                            if ((logger as Logger).minLevel() <= LogLevel.Debug) {
                                debugLoggers.add(logger)
                            }
                        }
                        // ConversationId.format renders the id for the log text. The same message
                        // object goes to every selected logger with a null first argument.
                        val message = "Loading conversation with id: " + ConversationId.format(conversationId)
                        for (logger in debugLoggers) {
                            logger.log(null, message)
                        }
                        // Only load from the backend when nothing is shown yet
                        if (((component.state as StateHolder).flow.value as ConversationUiState).messages.isEmpty()) {
                            // The load is requested from inside child construction. Building the
                            // child again for a config whose messages are still empty therefore
                            // asks the loader for the same id again.
                            receiver.conversationLoader().load(conversationId)
                        }
                    }
                    // The child is returned whether or not a load was requested.
                    child = ConversationChild(component)
                }
                child
            }

            1 -> {
                // TimelineKey2 selects the history list, TimelineKey3 the settings stack and
                // TimelineKey4 the pages feed. Any other key throws.
                val key = p1 as TimelineKey
                val ctx = p2 as ComponentContext
                val receiver = this.receiver as HistoryRootComponent
                val isHistory = key is TimelineKey2
                // The casts below fix the type each callback slot must hold. A slot holding a
                // different type fails with ClassCastException at the moment this child is built,
                // not when the component is created.
                val callbacks = receiver.callbacks
                val child: HistoryRootChild
                if (isHistory) {
                    // The history stack mixes callbacks passed down from above with actions,
                    // lambdas and callbacks bound to this HistoryRootComponent, so history events
                    // can reach both levels.
                    val historyStack = HistoryStack(
                        HistoryRootAction(receiver, 0),
                        callbacks.fifth as EventCallback,
                        HistoryRootLambda(26, receiver),
                        HistoryRootCallback(receiver, 0),
                        HistoryRootCallback(receiver, 1),
                        callbacks.seventh as RootAdapter
                    )
                    // Providers are resolved with get() here, while storeFactory and searchFactory
                    // are passed as factory instances.
                    val factory = receiver.historyFactory.delegate
                    val component = HistoryComponent(
                        ctx,
                        historyStack,
                        factory.dispatchersProvider.get(),
                        factory.storeFactory.instance,
                        factory.searchFactory.instance,
                        factory.analyticsProvider.get(),
                        factory.settingsProvider.get()
                    )
                    child = HistoryChild(component)
                } else {
                    val isSettings = key is TimelineKey3
                    // onOpenPages is cast before the settings and pages split because both
                    // remaining branches hand it on.
                    val onOpenPages = callbacks.fourth as HistoryRootAdapter
                    if (isSettings) {
                        // The settings stack's back action is a SwitchFunction0 holding a
                        // reference to the receiver's onBack, with its name and JVM signature. A
                        // back press in settings therefore goes through this HistoryRootComponent.
                        val settingsStack = GrokSettingsStack(
                            SwitchFunction0(
                                0,
                                receiver,
                                HistoryRootComponent::class.java,
                                "onBack",
                                "onBack()V",
                                0,
                                5
                            ),
                            callbacks.second as ActionCallback,
                            callbacks.third as ActionCallback,
                            callbacks.sixth as ValueCallback,
                            onOpenPages
                        )
                        val factory = receiver.settingsStackFactory.delegate
                        val component = GrokSettingsStackComponent(
                            ctx,
                            settingsStack,
                            factory.grokSettingsFactory.instance,
                            factory.dataControlsFactory.instance,
                            factory.recentlyDeletedFactory.instance,
                            factory.sharedLinksFactory.instance,
                            factory.userProfileFactory.instance
                        )
                        // The settings stack component is wrapped as a
                        // DefaultGrokSettingsStackComponent child, which variant 3 later uses as
                        // its receiver to build individual screens.
                        child = DefaultGrokSettingsStackComponent(component)
                    } else {
                        // Reached only when the key is neither TimelineKey2 nor TimelineKey3, so
                        // TimelineKey4 is the last accepted type.
                        if (key !is TimelineKey4)
                            throw UnmatchedBranchException()

                        // The pages media holder combines a lambda bound to this receiver with the
                        // same onOpenPages callback the settings branch uses.
                        val mediaHolder = MediaHolder(19, HistoryRootLambda(27, receiver), onOpenPages)
                        val factory = receiver.pagesFactory.delegate
                        val component = PagesComponent(ctx, mediaHolder, factory.imageFeedFactory.instance)
                        child = PagesState(component)
                    }
                }
                child
            }

            2 -> {
                val event = p1 as UiType
                val ctx = p2 as ComponentContext
                val receiver = this.receiver as ChatHostComponent
                // UiFeedEvent builds a ChatViewModel wrapped in UiStateHolder, and UiOtherEvent
                // builds a voice component. onSelect is read first because both branches pass it
                // on.
                val isFeed = event is UiFeedEvent
                val callbacks = receiver.callbacks
                val onSelect = callbacks.first as ValueCallback
                val child: Any
                if (isFeed) {
                    val feedEvent = event as UiFeedEvent
                    val hostArgs = receiver.args
                    // ChatArgs take the text and attachment from the event, plus the host's
                    // stateFlow from its args, so the view model is given the host's flow rather
                    // than one of its own.
                    val chatArgs = ChatArgs(feedEvent.text, feedEvent.attachment, hostArgs.stateFlow)
                    // This adapter bound to the ChatHostComponent lets the view model call back
                    // into its host, while the other five callbacks come from the host's own
                    // callbacks.
                    val onHostAction = ChatHostCallback(receiver, 3)
                    val onAction = callbacks.third as ValueCallback
                    val onShowRequest = callbacks.seventh as SwitchFunction0
                    val onRootAction = callbacks.fourth as RootAdapter
                    val onEvent = callbacks.second as EventCallback
                    val chatCallbacks = ChatCallbacksHolder(
                        onRootAction,
                        onSelect,
                        onEvent,
                        onAction,
                        onHostAction,
                        onShowRequest
                    )
                    // Controllers are taken from the factory directly and most providers are
                    // resolved with get(). cameraPermissionControllerProvider is passed without
                    // calling get().
                    val factory = receiver.chatViewModelFactory.delegate
                    val component = ChatViewModel(
                        ctx,
                        chatArgs,
                        chatCallbacks,
                        factory.modelSelectorController,
                        factory.modelSelectorProvider.get(),
                        factory.chatController,
                        factory.inputController,
                        factory.chatComponentFactory.instance,
                        factory.conversationFactory.instance,
                        factory.featureFlagsProvider.get(),
                        factory.settingsProvider.get(),
                        factory.analyticsProvider.get(),
                        factory.accountProvider.get(),
                        factory.cameraPermissionControllerProvider,
                        factory.dispatchersProvider.get(),
                        factory.contextFactory.instance,
                        factory.settingsNavigatorFactory.instance,
                        factory.cameraLauncherFactory.instance
                    )
                    child = UiStateHolder(component)
                } else {
                    // Any UiType other than UiFeedEvent or UiOtherEvent throws
                    // UnmatchedBranchException.
                    if (event !is UiOtherEvent)
                        throw UnmatchedBranchException()

                    // The voice callbacks reuse onSelect from the feed branch together with an
                    // adapter bound to the host.
                    val voiceCallbacks = VoiceCallbacks(
                        callbacks.fifth as ValueCallback,
                        ChatHostCallback(receiver, 2),
                        callbacks.sixth as ActionCallback,
                        onSelect
                    )
                    // The voice options are fixed here and take nothing from the event, so every
                    // voice child starts from the same options.
                    val options = VoiceOptionsHolder(VoiceOptions(null, false, null, 6))
                    // Unlike the other branches, the voice component comes from a factory create
                    // call that receives the context and callbacks, rather than from a constructor
                    // call here.
                    val component = receiver.voiceComponentFactory.create(ctx, voiceCallbacks, options)
                    child = VoiceChild(component)
                }
                child
            }

            3 -> {
                val event = p1 as SettingsEvent
                val ctx = p2 as ComponentContext
                val receiver = this.receiver as GrokSettingsStackComponent
                // Five settings screens are handled: the root event gives the main settings, the
                // config event data controls, the deleted event recently deleted, the shared event
                // shared links and the profile event the user profile. Any other event throws.
                val isRoot = event is SettingsRootEvent
                val callbacks = receiver.callbacks
                // onSecond is read before the branches because both the root screen and data
                // controls use it.
                val onSecond = callbacks.second as ActionCallback
                val child: Any
                if (isRoot) {
                    // The receiver's onBack and the parent's second, third and fourth callbacks
                    // are each wrapped as function references. This gives the handler
                    // zero-argument references for the actions and a one-argument reference for
                    // the value callback.
                    val onBack = SwitchFunction0(
                        0,
                        receiver,
                        GrokSettingsStackComponent::class.java,
                        "onBack",
                        "onBack()V",
                        0,
                        10
                    )
                    val onSecondReference = SwitchFunction0(
                        0,
                        onSecond,
                        LambdaFunction::class.java,
                        "invoke",
                        "invoke()Ljava/lang/Object;",
                        0,
                        11
                    )
                    val onThird = callbacks.third as ActionCallback
                    val onThirdReference = SwitchFunction0(
                        0,
                        onThird,
                        LambdaFunction::class.java,
                        "invoke",
                        "invoke()Ljava/lang/Object;",
                        0,
                        12
                    )
                    val onFourth = callbacks.fourth as ValueCallback
                    // EventHandlerAdapter2 wraps the one-argument Function1.invoke of onFourth,
                    // matching its ValueCallback type, while the others wrap the zero-argument
                    // invoke.
                    val onFourthReference = EventHandlerAdapter2(
                        1,
                        onFourth,
                        Function1::class.java,
                        "invoke",
                        "invoke(Ljava/lang/Object;)Ljava/lang/Object;",
                        0,
                        4
                    )
                    // Beyond the four references, the handler gets four SettingsAdapter instances
                    // bound to this settings stack, with indices 0 to 3, so screen-level actions
                    // return to the stack itself.
                    val handler = GrokSettingsHandler(
                        onBack,
                        onSecondReference,
                        onThirdReference,
                        onFourthReference,
                        SettingsAdapter(receiver, 0),
                        SettingsAdapter(receiver, 1),
                        SettingsAdapter(receiver, 2),
                        SettingsAdapter(receiver, 3)
                    )
                    val factory = receiver.grokSettingsFactory.delegate
                    val component = GrokSettingsComponent(
                        ctx,
                        handler,
                        factory.modelRepositoryProvider.get(),
                        factory.settingsProvider.get(),
                        factory.analyticsProvider.get(),
                        factory.preferencesProvider.get(),
                        factory.appInfoProvider.get(),
                        factory.featureFlagsProvider.get(),
                        factory.dispatchersProvider.get()
                    )
                    child = GrokSettingsScreen(component)
                } else if (event is SettingsConfigEvent) {
                    // Data controls get a BinderProxy that joins an adapter bound to this stack
                    // with the parent's onSecond callback.
                    val proxy = BinderProxy(2, BinderProxyAdapter(6, receiver), BinderProxyAdapter(onSecond))
                    val factory = receiver.dataControlsFactory.delegate
                    val component = DataControlsComponent(
                        ctx,
                        proxy,
                        factory.accountProvider.get(),
                        factory.dataControlsSettingsProvider.get(),
                        factory.analyticsProvider.get(),
                        factory.settingsProvider.get(),
                        factory.featureFlagsProvider.get(),
                        factory.dispatchersProvider.get()
                    )
                    child = DataControlsScreen(component)
                } else if (event is SettingsDeletedEvent) {
                    // Recently deleted is given controllerProvider without calling get(), while
                    // its dispatchers are resolved first and passed as a value.
                    val handler = RecentlyDeletedHandler(27, BinderProxyAdapter(8, receiver))
                    val factory = receiver.recentlyDeletedFactory.delegate
                    val dispatchers = factory.dispatchersProvider.get()
                    val component = RecentlyDeletedComponent(
                        ctx,
                        handler,
                        factory.controllerProvider,
                        dispatchers
                    )
                    child = RecentlyDeletedScreen(component)
                } else if (event is SettingsSharedEvent) {
                    // Shared links receive two handlers bound to this stack, a BinderProxyAdapter
                    // and a MultiCaseFunction1.
                    val handler = SharedLinksHandler(
                        8,
                        BinderProxyAdapter(9, receiver),
                        MultiCaseFunction1(20, receiver)
                    )
                    val factory = receiver.sharedLinksFactory.delegate
                    val component = SharedLinksComponent(
                        ctx,
                        handler,
                        factory.repositoryProvider.get(),
                        factory.dispatchersProvider.get()
                    )
                    child = SharedLinksScreen(component)
                } else {
                    // Only SettingsProfileEvent is left at this point, so this is where any
                    // unlisted SettingsEvent fails.
                    if (event !is SettingsProfileEvent)
                        throw UnmatchedBranchException()

                    // The profile screen's only handler is a LambdaThunk around an adapter bound
                    // to this stack.
                    val handler = LambdaThunk(BinderProxyAdapter(10, receiver))
                    val factory = receiver.userProfileFactory.delegate
                    val component = UserProfileComponent(
                        ctx,
                        handler,
                        factory.preferencesProvider.get(),
                        factory.dispatchersProvider.get()
                    )
                    child = UserProfileScreen(component)
                }
                child
            }

            4 -> {
                val event = p1 as RootEvent
                val ctx = p2 as ComponentContext
                val receiver = this.receiver as RootComponent
                // RootShowEvent builds the chat host and RootOtherEvent builds the history root.
                // The four callbacks cast next are shared by both.
                val isShow = event is RootShowEvent
                val callbacks = receiver.callbacks
                val onFifth = callbacks.fifth as ActionCallback
                val onFourth = callbacks.fourth as ActionCallback
                val onSecond = callbacks.second as EventCallback
                val onFirst = callbacks.first as ValueCallback
                val child: Any
                if (isShow) {
                    val showEvent = event as RootShowEvent
                    val showRequestController = receiver.showRequestController
                    // The host args take the show-request controller's state flow and the event
                    // text, then 1 when the event carries a request and 0 when it does not, then
                    // the attachment.
                    val hostArgs = ChatHostArgs(
                        showRequestController.stateFlow(),
                        showEvent.text,
                        if (showEvent.request != null) 1 else 0,
                        showEvent.attachment
                    )
                    // onShowRequest is a bound reference to the show-request controller's
                    // onShowRequest, so the chat host can signal it without holding the
                    // RootComponent.
                    val onShowRequest = SwitchFunction0(
                        0,
                        showRequestController,
                        ShowRequestOwner::class.java,
                        "onShowRequest",
                        "onShowRequest()V",
                        0,
                        14
                    )
                    val onRootAction = RootAdapter(receiver, 2)
                    val onSixth = callbacks.sixth as ValueCallback
                    val onSeventh = callbacks.seventh as ActionCallback
                    val onThird = callbacks.third as ValueCallback
                    // The host bundle has nine entries. RootAdapter(receiver, 2) sits between the
                    // third and fourth root callbacks, and onShowRequest comes last.
                    val hostCallbacks = CallbackBundle(
                        onFirst,
                        onSecond,
                        onThird,
                        onRootAction,
                        onFourth,
                        onFifth,
                        onSixth,
                        onSeventh,
                        onShowRequest
                    )
                    val factory = receiver.chatHostFactory.delegate
                    val component = ChatHostComponent(
                        ctx,
                        hostArgs,
                        hostCallbacks,
                        factory.chatViewModelFactory.instance,
                        factory.voiceComponentFactory.instance,
                        factory.dispatchersProvider.get(),
                        factory.attachmentsProvider.get(),
                        factory.analyticsProvider.get(),
                        factory.featureFlagsProvider.get()
                    )
                    child = ChatHostChild(component)
                } else {
                    if (event !is RootOtherEvent)
                        throw UnmatchedBranchException()

                    // The history bundle has seven entries. It reuses four root callbacks in a
                    // different order than the host bundle and adds two RootAdapters and a
                    // HistoryRootAdapter, all bound to this RootComponent.
                    val historyCallbacks = CallbackBundle(
                        RootAdapter(receiver, 0),
                        onFourth,
                        onFifth,
                        HistoryRootAdapter(2, receiver),
                        onSecond,
                        onFirst,
                        RootAdapter(receiver, 1)
                    )
                    // The history root gets the factories for its own three children, which
                    // variant 1 later uses when it builds history, settings and pages.
                    val factory = receiver.historyRootFactory.delegate
                    val component = HistoryRootComponent(
                        ctx,
                        historyCallbacks,
                        factory.historyFactory.instance,
                        factory.settingsStackFactory.instance,
                        factory.pagesFactory.instance,
                        factory.analyticsProvider.get(),
                        factory.settingsProvider.get()
                    )
                    child = HistoryHostChild(component)
                }
                child
            }

            else -> {
                // This branch has side effects only, and it always returns Unit.instance.
                val previousState = p1 as SharedState?
                val newState = p2 as SharedState?
                val connection = this.receiver as SettingsSharedState
                // Nothing runs while the connection is detached, and a focus value equal to the
                // previous one also does nothing. Only a real change of focus has any effect.
                if (connection.isAttached) {
                    // newState and previousState are cast to SharedStateValue, and their isFocused
                    // results are compared.
                    val isFocused = (newState as SharedStateValue).isFocused()
                    if (isFocused != (previousState as SharedStateValue).isFocused()) {
                        // onFocusChanged is optional and is told about the change before any other
                        // effect of gaining or losing focus.
                        connection.onFocusChanged?.invoke(isFocused)

                        if (isFocused) {
                            // Gaining focus starts a SharedStateCallback coroutine in the
                            // connection's own scope.
                            CoroutineLauncher.launch(
                                connection.coroutineScope(),
                                null,
                                null,
                                SharedStateCallback(connection, null),
                                3
                            )
                            // Filled in by the observer action while reads are observed
                            val ref = x_2()
                            // Conversation.observe runs the ObserverAction for this connection.
                            // Whatever that action leaves in ref becomes the handle that is pinned
                            // below.
                            Conversation.observe(connection, ObserverAction(23, ref, connection))
                            // The handle may be null. acquire runs only on a non-null handle, and
                            // the result is stored so that losing focus can release the same
                            // handle.
                            val handle = ref.x as EventListener?
                            handle?.acquire()
                            connection.pinnedHandle = handle
                            val focusTarget = connection.focusTarget
                            // The data control is attached to the focus target only when a target
                            // exists and its node is attached. Otherwise the data control is not
                            // touched on gaining focus.
                            if (focusTarget != null && focusTarget.node().isAttached) {
                                connection.dataControl()?.attach(connection.focusTarget)
                            }
                        } else {
                            // Losing focus releases the pinned handle and clears the field. A
                            // later loss without a gain in between then finds null and releases
                            // nothing.
                            connection.pinnedHandle?.release()
                            connection.pinnedHandle = null
                            // Passing null to attach detaches the data control from any focus
                            // target.
                            connection.dataControl()?.attach(null)
                        }

                        // Invalidation runs after both gaining and losing focus, after the handle
                        // and data control have been updated.
                        Conversation.invalidate(connection)
                        val interactionSource = connection.interactionSource
                        // Focus interactions are emitted only when an interaction source exists.
                        // Without one, focusInteraction is left as it is.
                        if (interactionSource != null) {
                            if (isFocused) {
                                // On gaining focus, any focus interaction still open is removed
                                // before the new add is emitted, so at most one add stays open.
                                // For example, two gains in a row emit Add, then Remove and Add.
                                val previous = connection.focusInteraction
                                if (previous != null) {
                                    connection.emit(interactionSource, SharedStateRemove(previous))
                                    connection.focusInteraction = null
                                }

                                val focus = SharedStateAdd()
                                connection.emit(interactionSource, focus)
                                connection.focusInteraction = focus
                            } else {
                                // Losing focus emits a Remove for the open interaction, if any,
                                // and clears it, so the next gain starts without one.
                                val previous = connection.focusInteraction
                                if (previous != null) {
                                    connection.emit(interactionSource, SharedStateRemove(previous))
                                    connection.focusInteraction = null
                                }
                            }
                        }
                    }
                }

                // This Unit is app.common.Unit from the imports, not kotlin.Unit.
                Unit.instance
            }
        }
    }
}
