/*
 * Hosts a pager of child pages. The children are built from serialized page configurations, with
 * pagesNavigation as their source. Image tab UI state is exposed as a read-only StateFlow, and NUX
 * events as a SharedFlow. Helper classes such as NuxDisplayCoroutine and ImageTabNuxCoroutine
 * write these flows through the mutable fields. On creation the component registers a back
 * callback and subscribes it to the child stack through StackObserver, launches the NUX display
 * task and collects subscription status. onStart and onStop reach the active child only while a
 * conversation page is selected.
 */
package app.chat.screen

import com.arkivanov.decompose.router.pages.childPages as p
import app.chat2.ChatScreenComponentFactory
import app.chat2.ScreenStateOwner
import app.collectors.SubscriptionCollector
import app.coroutines.launchTask
import app.data.ConversationRepository2
import app.coroutines.collectIn
import imagetab.ImageTabVariant
import app.imagefeed.ImageFeedComponentFactory
import app.lifecycle.lifecycleCoroutineScope
import app.navigation.StackObserver
import app.pages.SharedFlowStateKeeper
import app.datastore.BooleanPreferenceDataStore
import app.subscription.SubscriptionRepository
import app.feedback.FeatureConfigRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

// ─── MAIN COMPONENT ────────────────────────────────────────────────────

class GrokHomePagerComponent(
    val componentContext: ComponentContext,
    val router: ScreenFactoryFunction,
    val analytics: ConversationRepository2,
    val featureConfig: ChatScreenComponentFactory,
    val userSession: ImageFeedComponentFactory,
    mainContext: CoroutineContext,
    val preferences: BooleanPreferenceDataStore,
    val shortcuts: SubscriptionRepository,
    val featureFlags: FeatureConfigRepository,
) : ComponentContext by componentContext, ResettableState {

    // ─── Scope ─────────────────────────────────────────────────────
    val coroutineScope: CoroutineScope = lifecycleCoroutineScope(this, mainContext)

    // ─── Child management ──────────────────────────────────────────

    val pagesNavigation: SharedFlowStateKeeper = SharedFlowStateKeeper(5)

    /**
     * Each configuration becomes a child through child(cfg, ctx). Configurations are saved and
     * restored with PageSerializers.serializer(), so a new page type must be registered there as
     * well.
     */
    val childStack =
        this.p(pagesNavigation, PageSerializers.serializer(), PagerStackCallback(this, 0)) { cfg, ctx -> child(cfg, ctx) }

    // ─── UI State ──────────────────────────────────────────────────

    val uiState: MutableStateFlow<ImageTabState> =
        MutableStateFlow(ImageTabState(true, false, false, false, ImageTabVariant.Loading))
    /**
     * Read-only view for the UI, while writers update uiState. The initial value turns scroll
     * animation on, sets every other flag to false and uses the Loading variant.
     */
    val stateFlow: StateFlow<ImageTabState> = uiState.asStateFlow()

    /**
     * Has no replay and no buffer. With no collector, an emitted event is dropped; with
     * collectors, emit suspends until each one receives the event.
     */
    val nuxChannel: MutableSharedFlow<ImageTabNuxEvent> = MutableSharedFlow()
    val nuxEvents: SharedFlow<ImageTabNuxEvent> = nuxChannel.asSharedFlow()

    // ─── Active child accessor ─────────────────────────────────────

    val activeChild: ScreenStateOwner?
        get() = childStack.value.items.getOrNull(0)?.instance?.value as? ScreenStateOwner

    // ─── Init ──────────────────────────────────────────────────────

    init {
        // PagerStackCallback with kind 1 handles back presses. The same class with kind 0 is the
        // one passed to childPages.
        val backCallback = BackCallback(onBack = PagerStackCallback(this, 1))
        componentContext.backHandler.register(backCallback)

        // Subscribing the observer to the child stack means stack changes reach the registered
        // back callback.
        childStack.subscribe(StackObserver(21, backCallback))

        // Runs once at creation in the lifecycle scope. If the seen flag is unset, it emits a NUX
        // event, shows the NUX, waits three seconds and then stores the flag.
        launchTask(coroutineScope) {
            NuxDisplayCoroutine(this@GrokHomePagerComponent).run()
        }

        // Subscription status is collected in the same scope, so collection ends when that scope
        // does.
        shortcuts.subscriptionStatus.collectIn(coroutineScope, SubscriptionCollector(9, this))
    }

    /**
     * Start is forwarded only when the selected child is a ConversationChild. With any other page
     * selected, or with activeChild null, nothing is called.
     */
    override fun onStart() {
        if (selectedInstance(childStack) is ConversationChild) {
            activeChild?.onStart()
        }
    }

    /**
     * Uses the same check as onStart, so stop is forwarded under the same condition.
     */
    override fun onStop() {
        if (selectedInstance(childStack) is ConversationChild) {
            activeChild?.onStop()
        }
    }
}
