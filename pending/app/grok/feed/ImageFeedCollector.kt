/*
 * Routes each value from a Kotlin flow to one of twenty-one handlers picked by classId: cases 0 to
 * 19, plus a fallback for any other number. Each handler casts target to the type it expects, so a
 * classId paired with the wrong target fails with a ClassCastException on the first emit. Most
 * handlers write the value into state holders through MutableStateFlow updates. Others log
 * analytics, write debug logs, reconnect, refresh, relaunch a load job or end collection. The
 * collector keeps no state of its own beyond its two constructor fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.feed

import Ff.O_2
import If.B_2
import If.C_2
import Q3.f_2
import R3.K0_2
import R3.f1_2
import T2.w_2
import account.AccountState
import account.ActiveSubscription
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.Lifecycle
import be.p_2
import cache.MediaCache
import changes.ValueChange
import chat.ChatViewModel
import com.statsig.androidsdk.StatsigUser
import composer.ComposerViewModel
import model.ConversationId
import events.logEvent
import feedsync.FeedRefresher
import feedsync.Refreshing
import imagefeed.GrokImageFeedNetworkController
import imagine.ImagineViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.Loaded
import logging.LogLevel
import logging.LoggerRegistry
import media.ImageTabContent
import media.MediaItem
import models.Model
import models.ModelStore
import network.NetworkStateSnapshot
import app.feedback.AnalyticsEvent
import platform.FeatureConfigLoader
import platform.FeatureFlag
import platform.LoadFeatureConfig
import platform.StatsigRepository
import plans.toPlanInfo
import responses.ConversationResponse
import settings.SettingsViewModel
import snapshots.Snapshot
import snapshots.SnapshotStore
import status.StatusRepository
import subscriptions.currentSubscription
import subscriptions.isEligible
import toggles.ToggleController
import app.voice.DefaultGrokVoiceController
import app.ui.support.u_2
import x3.M_2

/**
 * classId and target are fixed at construction, and target must match the type that emit casts to
 * for that classId.
 */
class ImageFeedCollector(val classId: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * The feed is shown only when the session is eligible and the user is premium or free access
     * is enabled. For example, eligible, not premium and the free flag off gives Upsell. The
     * highlight flag is applied whatever the eligibility.
     */
    suspend fun updateImageTab(accountState: AccountState) {
        val viewModel = target as ImagineViewModel
        val imagineEnabledOnFree =
            viewModel.featureConfigRepository.isEnabled(FeatureFlag.ANDROID_IMAGINE_TAB_ENABLED_ON_FREE)
        val highlightEnabled =
            viewModel.featureConfigRepository.isEnabled(FeatureFlag.ANDROID_IMAGE_TAB_HIGHLIGHT_ENABLED)
        // A missing subscription, or one that is not an ActiveSubscription, counts as not premium.
        val isPremium = (accountState.currentSubscription() as? ActiveSubscription)?.isPremium ?: false
        val content = if (isEligible(viewModel.userSession) && (isPremium || imagineEnabledOnFree)) {
            ImageTabContent.ImageFeed
        } else {
            ImageTabContent.Upsell
        }
        // update may rerun its lambda under contention, so the lambda only copies the state and
        // sets these three fields.
        viewModel.uiState.update {
            it.copy(isImageTabHighlighted = highlightEnabled, isPremium = isPremium, imageTabContent = content)
        }
    }

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val change = value as ValueChange<*>
                val current = change.current as NetworkStateSnapshot
                // previous may be null. Then both checks below compare null with a non-null value,
                // so both events are logged with a null previous name.
                val previous = change.previous as NetworkStateSnapshot?
                val controller = target as NetworkController
                val analytics = controller.grokAnalytics
                if (previous?.state != current.state) {
                    analytics.logEvent(
                        AnalyticsEvent.NETWORK_CONNECTION_CHANGED,
                        Pair("previous_state", previous?.state?.name),
                        Pair("new_state", current.state.name),
                    )
                }
                // The two checks are independent: a change in quality alone logs only the quality
                // event.
                if (previous?.quality != current.quality) {
                    analytics.logEvent(
                        AnalyticsEvent.NETWORK_QUALITY_CHANGED,
                        Pair("previous_quality", previous?.quality?.name),
                        Pair("new_quality", current.quality.name),
                    )
                }
            }
            1 -> (target as SnapshotStore).latest.set(value as Snapshot)
            2 -> {
                // Nulls are forwarded as a marker value.
                val element = value ?: NULL
                // If the call returns the suspended marker, this coroutine waits for the
                // continuation to be resumed; otherwise the returned value is used at once without
                // suspending.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ((target as C_2) as B_2).z0.h(continuation, element)
                }
            }
            3 -> {
                // Keeps the first value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                // AbortFlowException is a CancellationException, so unless the code running the
                // collection catches it for this owner, it propagates as cancellation.
                throw AbortFlowException(this)
            }
            4 -> (target as ModelStore).model.value = value as Model
            5 -> {
                val response = value as ConversationResponse
                (target as ComposerViewModel).conversationIds.submit(ConversationId(response.conversation.id))
            }
            // Any Number type is accepted and converted to Float before the call.
            6 -> (target as f1_2).x.h((value as Number).toFloat())
            // The emitted value is ignored, so every emission only triggers the call.
            7 -> (target as u_2).E()
            8 -> {
                val info = value as CursorAnchorInfo
                // The g field of target must hold a u_2, and that u_2's Y field must hold a View.
                val manager = (target as w_2).g as u_2
                manager.B().updateCursorAnchorInfo(manager.Y as View, info)
            }
            9 -> updateImageTab(value as AccountState)
            10 -> {
                // A null id is accepted and is written into the state, clearing any previous
                // conversationId.
                val conversationId = value as ConversationId?
                val loggers = LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
                val message = "getConfig conversationId: $conversationId"
                for (logger in loggers) {
                    logger.debug("DefaultGrokVoiceController", message)
                }
                (target as DefaultGrokVoiceController).state.update { it.copy(conversationId = conversationId) }
            }
            11 -> {
                // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                // RESUMED. So this runs for DESTROYED, INITIALIZED and CREATED, and does nothing
                // for STARTED or RESUMED.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val node = target as p_2
                    val tracker = node.K0
                    val pending = tracker.a()
                    if (pending != null) {
                        (f_2.i(node, K0_2.g) as M_2).a(pending)
                    }
                    // g is cleared whether or not a pending value was passed on.
                    tracker.g.value = null
                }
            }
            12 -> {
                val loggers = LoggerRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
                for (logger in loggers) {
                    logger.debug("GrokImageFeedNetworkController", "Reconnection trigger received, reconnecting...")
                }
                (target as GrokImageFeedNetworkController).reconnect()
            }
            13 -> {
                val refresher = target as FeedRefresher
                // Triggers that arrive while a refresh is in progress are dropped rather than
                // starting another refresh.
                if (refresher.refreshState.current() !is Refreshing) {
                    refresher.refresh(true)
                }
            }
            14 -> {
                val accountState = value as AccountState
                (target as SettingsViewModel).uiState.update {
                    // Anything other than an ActiveSubscription sets planInfo to null.
                    val subscription = accountState.currentSubscription() as? ActiveSubscription
                    it.copy(planInfo = subscription?.toPlanInfo())
                }
            }
            15 -> {
                val loader = target as FeatureConfigLoader
                // The previous load job is cancelled first, so only the latest launched load keeps
                // running.
                loader.loadJob?.cancel()
                loader.isLoading.value = true
                loader.loadJob = loader.scope.launch(O_2.a, block = LoadFeatureConfig(loader))
            }
            16 -> (target as StatsigRepository).updateUser(value as StatsigUser)
            17 -> {
                // Items with no preview, or whose preview gives null from getOrNull, are skipped.
                // Each other item sets its id's entry to Loaded.
                for (item in value as List<MediaItem>) {
                    val preview = item.preview
                    if (preview != null) {
                        val details = preview.getOrNull() ?: continue
                        val entries = (target as MediaCache).entries
                        // Each item copies the current map and assigns a new map, so observers see
                        // a new instance. Later items build on the entries written by earlier
                        // ones.
                        val map = entries.value.toMutableMap()
                        val key = item.id
                        map[key]
                        map[key] = Loaded(details)
                        entries.value = map
                    }
                }
            }
            18 -> (target as ToggleController).setEnabled(value as Boolean)
            19 -> {
                val active = value as Boolean
                (target as StatusRepository).status.update { it.copy(isActive = active) }
            }
            else -> {
                // The fallback handles every classId outside 0 to 19, including negative numbers.
                val conversationId = value as ConversationId?
                (target as ChatViewModel).session.conversationId.value = conversationId
            }
        }
    }
}
