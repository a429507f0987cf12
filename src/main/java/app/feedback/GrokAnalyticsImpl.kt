/*
 * Measures how long feed, screen and activity sessions last, and sends named events to Statsig
 * and, unless statsigOnly is set, to Mixpanel and screenEvents; it also sends user identity to
 * Crashlytics, Mixpanel and Intercom. Construction launches a coroutine that runs setup and then
 * identifyUser. Until setup has finished and settings report a complete init, trackEvent and
 * trackEventByName add events to pendingEvents instead of sending them. setupInternal runs under
 * the mutex: it creates the Mixpanel client, replays the queue through sendEvent, clears it and
 * then sets initializingState to false. Each start/track timer pair shares a nullable time mark,
 * and a reading that is not positive or is a day or longer is dropped.
 */
package app.feedback

import android.content.Context
import android.os.Build
import credentials.CredentialsRepository as SubscriptionRepository
import app.auth.SignedInCredentials
import app.auth.SignedOutCredentials
import app.config.AnalyticsConfig
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.chat3.StateHolder
import app.feedback.CredentialsAccess as ComposeHelpers
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.statsig.androidsdk.Statsig
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.exceptions.IntercomIntegrationException
import io.intercom.android.sdk.identity.Registration
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Scoped as a singleton, so every caller that injects this tracker shares the same queue, timers
 * and Mixpanel client.
 */
@Singleton
class GrokAnalyticsImpl
@Inject
constructor(
    private val scope: CoroutineScope,
    private val context: Context,
    private val activeConversationState: StateHolder,
    private val credentialsRepository: SubscriptionRepository,
    config: AnalyticsConfig,
    private val settings: GrokSettings,
) : AnalyticsTracker {

    // Assigned only in setupInternal. sendEvent runs only after initializingState is false, and
    // that is set after this assignment; the identifyUser call in init runs after setup returns.
    // Volatile makes the write done on the IO dispatcher visible to other threads.
    @Volatile
    private lateinit var mixpanel: MixpanelAPI

    // A null mark means no timer is running. A mark is cleared after its reading is sent, but kept
    // when isSuspiciousActiveTime rejects the reading.
    private var uamsStartTime: TimeSource.Monotonic.ValueTimeMark? = null
    private var feedStartTime: TimeSource.Monotonic.ValueTimeMark? = null
    private var backgroundStartTime: TimeSource.Monotonic.ValueTimeMark? = null

    private var job: Job? = null

    // Events are queued while this is true, until setup has completed.
    private val initializingState = MutableStateFlow(true)

    // Held by setup, so the shouldQueueEvents check and setupInternal run as one step and two
    // setup calls cannot interleave.
    private val mutex = Mutex()

    // Start marks of the per-screen timers
    private val screenStartTimes = LinkedHashMap<String, TimeSource.Monotonic.ValueTimeMark>()

    // Thread-safe list for pending analytics events
    private val pendingEvents = java.util.Collections.synchronizedList(mutableListOf<PendingEvent>())

    /** Emits the name of every event that is sent. */
    override val screenEvents = MutableSharedFlow<String>(extraBufferCapacity = Int.MAX_VALUE)

    init {
        // identifyUser runs after setup so that mixpanel is already assigned when identifyUser
        // calls identify on it.
        scope.launch {
            setup(force = false)
            identifyUser()
        }
    }

    override fun startFeedTimer() {
        // Calling this again overwrites the earlier mark, so only the latest start is measured.
        feedStartTime = TimeSource.Monotonic.markNow()
    }

    override fun startUamsTimer(background: Boolean) {
        val startTime = TimeSource.Monotonic.markNow()
        // The background and foreground timers are independent, so starting one leaves the other
        // running.
        if (background) {
            backgroundStartTime = startTime
        } else {
            uamsStartTime = startTime
        }
    }

    override fun trackFeedActive() {
        // Returns silently if startFeedTimer was not called. For example, 1500 ms elapsed is sent
        // as value 1500.0.
        val startTime = feedStartTime ?: return
        val elapsed = startTime.elapsedNow()

        if (!isSuspiciousActiveTime(elapsed)) {
            trackEvent(AnalyticsEvent.FEED_ACTIVE_MS, value = elapsed.inWholeMilliseconds.toDouble())
            // Only a sent reading clears the mark; after a rejected reading, the next call still
            // measures from the same start.
            feedStartTime = null // Reset for next feed session
        }
    }

    override fun startScreenTimer(screen: String) {
        // Keyed by screen name, so a repeated start for the same screen replaces its mark.
        screenStartTimes[screen] = TimeSource.Monotonic.markNow()
    }

    override fun trackScreenElapsed(screen: String) {
        val startTime = screenStartTimes[screen] ?: return
        val elapsed = startTime.elapsedNow()

        if (isSuspiciousActiveTime(elapsed)) {
            return
        }
        trackEvent(
            AnalyticsEvent.APP_SCREEN_STATE,
            "screen" to screen,
            "timeElapsed" to (elapsed.inWholeMilliseconds / 1000.0f).toString(),
        )

        // Removed only after a successful send, like the feed and UAMS marks.
        screenStartTimes.remove(screen)
    }

    override fun trackUamsActive(background: Boolean) {
        // Returns if the chosen timer is not running. The background reading carries a
        // "background" property; the foreground reading sends no properties.
        val startTime = if (background) backgroundStartTime ?: return else uamsStartTime ?: return
        val elapsed = startTime.elapsedNow()

        if (!isSuspiciousActiveTime(elapsed)) {
            val properties = if (background) mapOf("background" to "true") else null
            trackEvent(AnalyticsEvent.UAMS, properties, value = elapsed.inWholeMilliseconds.toDouble())
            if (background) {
                backgroundStartTime = null
            } else {
                uamsStartTime = null
            }
        }
    }

    private fun isSuspiciousActiveTime(elapsed: Duration): Boolean {
        // DAYS conversion truncates, so 23 h 59 m gives 0 and passes, while exactly 24 h gives 1
        // and is rejected. A zero duration also counts as suspicious.
        if (elapsed > Duration.ZERO && elapsed.toLong(DurationUnit.DAYS) < 1L) {
            return false
        }

        val exception =
            IllegalStateException("Suspicious background active time: ${elapsed.inWholeMilliseconds}ms")
        val logException = LogException(LoggerRegistry.format(TAG, null), exception)
        // Each logger whose minLevel is Error or lower receives the exception; nothing is thrown
        // to the caller.
        LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(TAG, logException, null) }

        return true
    }

    override fun trackEvent(
        event: AnalyticsEvent,
        properties: Map<String, String>?,
        value: Double?,
        statsigOnly: Boolean,
    ) {
        val eventName = event.eventName
        val message = "trackEvent: $eventName, properties: $properties, value: $value"
        LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, message) }

        // A queued event keeps its value and statsigOnly flag and is replayed unchanged by
        // setupInternal.
        if (shouldQueueEvents()) {
            val queueMessage = "trackEvent: Queuing event before initialization: $eventName"
            LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Info }
                .forEach { it.info(TAG, queueMessage, null) }
            pendingEvents.add(PendingEvent(value, eventName, properties, statsigOnly))
            return
        }

        sendEvent(value, eventName, properties, statsigOnly)
    }

    override fun trackEventByName(
        eventString: String,
        properties: Map<String, String>?,
        statsigOnly: Boolean,
    ) {
        val message = "trackEvent: $eventString properties: $properties"
        LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, message) }

        if (shouldQueueEvents()) {
            val queueMessage = "trackEvent: Queuing event before initialization: $eventString"
            LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Info }
                .forEach { it.info(TAG, queueMessage, null) }
            // Events tracked by name never carry a numeric value.
            pendingEvents.add(PendingEvent(null, eventString, properties, statsigOnly))
            return
        }

        sendEvent(null, eventString, properties, statsigOnly)
    }

    private fun shouldQueueEvents(): Boolean {
        // Queue events while still initializing or until the settings report that they are ready
        return initializingState.value || !settings.initState.isComplete()
    }

    private suspend fun setup(force: Boolean) {
        mutex.withLock {
            // force skips the check. Without force, setup does nothing once no queuing is needed.
            if (force || shouldQueueEvents()) {
                setupInternal()
            }
        }
    }

    /** Initializes the analytics clients and sends all pending events. Assumes the mutex is already held. */
    private suspend fun setupInternal() {
        // Client creation runs on the IO dispatcher, not on the caller's thread.
        withContext(Dispatchers.IO) {
            mixpanel = MixpanelAPI.getInstance(context, "MIXPANEL_PROJECT_TOKEN", false)
        }
        try {
            // Queued events are replayed with the value given at queue time. If a
            // NullPointerException is thrown, the rest of the snapshot is skipped, but
            // the queue is still cleared below.
            pendingEvents.toList().forEach { event -> // Create a copy to avoid concurrent modification
                sendEvent(event.value, event.event, event.properties, event.statsigOnly)
            }
        } catch (t: NullPointerException) {
            val exception = LogException(
                LoggerRegistry.format(TAG, "setupInternal: Error processing pending events"),
                t,
            )
            LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error(TAG, exception, "setupInternal: Error processing pending events") }
        }
        // The queue is cleared whether or not replay reached every event.
        pendingEvents.clear()
        // Set last, so new events keep going to the queue until replay has finished.
        initializingState.value = false
    }

    private fun sendEvent(
        value: Double?,
        eventName: String,
        properties: Map<String, String>?,
        statsigOnly: Boolean,
    ) {
        val statsigMetadata = mutableMapOf<String, String>()
        // Caller properties go in first, so the conversation_id, model_id and app_name entries
        // added below overwrite any caller keys with those names.
        properties?.let { statsigMetadata.putAll(it) }

        activeConversationState.conversationId.value?.let {
            statsigMetadata["conversation_id"] = it.id
        }
        activeConversationState.modelId.value?.let {
            statsigMetadata["model_id"] = it.id
        }

        statsigMetadata["app_name"] = "Grok Android"

        // Statsig receives every event, with or without a numeric value.
        if (value == null) {
            Statsig.logEvent(eventName, metadata = statsigMetadata)
        } else {
            Statsig.logEvent(eventName, value, metadata = statsigMetadata)
        }

        // Statsig-only events skip Mixpanel and are not emitted on screenEvents.
        if (statsigOnly) {
            return
        }

        // Mixpanel gets the value as text under "value", for example 1500.0 becomes "1500.0".
        val mixpanelMetadata = if (value == null) statsigMetadata else statsigMetadata + mapOf("value" to value.toString())

        mixpanel.trackMap(eventName, mixpanelMetadata)
        // Non-suspending emit. The unbounded extra buffer lets it succeed without waiting for
        // collectors.
        screenEvents.tryEmit(eventName)

        val message = "trackEvent: $eventName, statsigMetadata: $statsigMetadata, mixpanelMetadata: $mixpanelMetadata"
        LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, message) }
    }

    override fun openIntercomHome() {
        try {
            Intercom.client().present(IntercomSpace.Home)
        } catch (e: IntercomIntegrationException) {
            scope.launch {
                identifyUser()
                Intercom.client().present(IntercomSpace.Home)
            }
        }
    }

    override fun openMessageComposer(text: String) {
        Intercom.client().displayMessageComposer(text)
    }

    private fun identifyUser() {
        val credentials = ComposeHelpers.awaitCredentials(credentialsRepository)
        // Crashlytics gets a user id only when both the credentials and their userId are non-null.
        credentials?.userId?.let { Firebase.crashlytics.setUserId(it) }

        try {
            val packageManager = context.applicationContext.packageManager
            val packageName = context.applicationContext.packageName
            // API 30 and later read the installer from the install source info. Older versions use
            // the deprecated call, where a null result becomes "Unknown".
            val installingPackageName = if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName) ?: "Unknown"
            }
            // A null installer is recorded as "null", and any exception below is recorded as
            // "Error".
            Firebase.crashlytics.setCustomKey("install_vendor", installingPackageName ?: "null")
        } catch (e: Exception) {
            Firebase.crashlytics.setCustomKey("install_vendor", "Error")
            val message = "Failed to get install vendor: ${e.message}"
            LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Info }
                .forEach { it.info(TAG, message, e) }
        }

        // Signed-out users are logged in to Intercom without identity. A null result only logs an
        // error, and the Mixpanel and Intercom profiles are left unchanged.
        when (credentials) {
            is SignedOutCredentials -> Intercom.client().loginUnidentifiedUser()
            is SignedInCredentials -> {
                // Uses a non-blank displayName first, then a non-blank username, otherwise null;
                // Intercom then falls back to "Grok Android User".
                val name = credentials.displayName?.takeIf { it.isNotBlank() }
                    ?: credentials.username?.takeIf { it.isNotBlank() }
                val userProperties = UserProperties(
                    credentials.email,
                    name,
                    credentials.displayName,
                    credentials.signupDate(),
                    credentials.planName(),
                    credentials.signupDate(),
                )

                mixpanel.identify(credentials.userId)
                // setOnce properties do not overwrite values already stored on the Mixpanel
                // profile.
                mixpanel.people.setOnceMap(userProperties.toMap())

                val attributes = UserAttributes.Builder()
                    .withName(userProperties.name ?: "Grok Android User")
                    .withEmail(userProperties.email)
                    .withCustomAttributes(userProperties.toMap())
                    .build()
                val registration = Intercom.client().fetchLoggedInUserAttributes()
                // If Intercom is already logged in as this user id, only the attributes are
                // updated; otherwise an identified login with those attributes is performed.
                if (credentials.userId == registration?.userId) {
                    Intercom.client().updateUser(attributes)
                } else {
                    Intercom.client().loginIdentifiedUser(
                        Registration.create().withUserId(credentials.userId).withUserAttributes(attributes)
                    )
                }
            }
            null -> {
                val exception = LogException(LoggerRegistry.format(TAG, "No credentials found"), null)
                LoggerRegistry.loggers.values.filter { it.minLevel <= LogLevel.Error }
                    .forEach { it.error(TAG, exception, "No credentials found") }
            }
        }
    }

    companion object {
        private const val TAG = "GrokAnalyticsImpl"
    }
}
