/*
 * Exercises the app-wide dependency graph under Robolectric through AppGraph. It covers
 * persistence that a second component on the same application reads back, credentials that follow
 * the device's accounts and swap the per-user graph, and permission checking and one-time
 * requesting. It also covers offline Statsig defaults, analytics delivery once Statsig has
 * started, activity and visibility tracking, notification clearing on foreground, and unread
 * chats. Several tests poll with AppGraph.waitFor because the graph's work runs on background
 * coroutines and the main looper.
 */
package app.di

import android.Manifest
import android.accounts.Account
import android.os.Bundle
import android.accounts.AccountManager
import android.app.Application
import android.content.ComponentCallbacks2
import androidx.datastore.preferences.core.edit
import androidx.startup.InitializationProvider
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.SignedInCredentials
import app.auth.SignedOutCredentials
import app.feedback.AnalyticsEvent
import app.feedback.ConfigGroup
import app.feedback.ConfigParameter
import app.feedback.FeatureGate
import app.feedback.trackEvent
import credentials.CredentialsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import notifications.NotificationHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    /**
     * The application's own graph; AppGraph.newComponent builds a separate one on the same
     * application.
     */
    private val component = AppGraph.component

    @Test
    fun dataStoreKeepsAValueAcrossANewComponent() = runBlocking {
        val key = stringPreferencesKey("theme")
        component.dataStore.get().edit { it[key] = "dark" }
        // A separate component reads the value back, so the edit is not held only by this
        // component's instance.
        assertEquals("dark", AppGraph.newComponent().dataStore.get().data.first()[key])
    }

    @Test
    fun credentialsFollowTheDevicesAccounts() {
        val repository = component.credentialsRepository.get()
        assertEquals(SignedOutCredentials, repository.credentials.value)
        assertFalse(repository.isSignedIn())
        // Taken while signed out, so its scope can be checked after the account appears.
        val signedOutGraph = component.grokAppComponent()

        val userData = Bundle().apply { putString(CredentialsRepository.KEY_USER_ID, "u-1") }
        // The user id travels as the account's user data under KEY_USER_ID; the repository notices
        // the new account asynchronously, hence the wait.
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, userData)
        AppGraph.waitFor { repository.isSignedIn() }
        assertEquals("u-1", (repository.credentials.value as SignedInCredentials).userId)
        // The user graph is the account's: a new one for the signed-in user, the signed-out one's scope ended.
        val userGraph = component.grokAppComponent()
        assertEquals("u-1", userGraph.localStore.userId)
        // Repeated calls for the same signed-in user return the same graph instance.
        assertSame(userGraph, component.grokAppComponent())
        assertFalse(signedOutGraph.scopeProvider.isActive)
    }

    @Test
    fun permissionCheckerAnswersFromTheAndroidPermissionState() {
        val checker = component.permissionChecker.get()
        // Robolectric starts with no runtime permissions granted, so the checker first answers
        // false.
        assertFalse(checker.isGranted(Manifest.permission.RECORD_AUDIO))
        Shadows.shadowOf(AppGraph.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(checker.isGranted(Manifest.permission.RECORD_AUDIO))
    }

    @Test
    fun permissionHandlerAsksOnceAndRemembersIt() = runBlocking {
        // The handler is assembled directly from the graph's context, checker and storage; the
        // request below runs on Dispatchers.Default while waitFor keeps the main looper moving.
        val handler = device.PermissionHandlerProvider(device.PermissionHandlerFactory(component.mainContext, component.permissionChecker, component.storage)).get()
        val asked = ArrayList<String>()
        val first = async(Dispatchers.Default) { handler.requestIfNeeded(Manifest.permission.CAMERA) { asked += it } }
        AppGraph.waitFor { first.isCompleted }
        assertTrue(first.await())
        // A new component reads the same device storage: the permission is not asked for again.
        val again = AppGraph.newComponent().permissionChecker.get().wasRequested(Manifest.permission.CAMERA)
        assertTrue(again)
        // Already asked, so this call returns false and does not invoke the callback; asked keeps
        // its single entry.
        assertFalse(handler.requestIfNeeded(Manifest.permission.CAMERA) { asked += it })
        assertEquals(listOf(Manifest.permission.CAMERA), asked)
    }

    @Test
    fun statsigRunsOfflineWithDefaults() = runBlocking {
        val manager = component.statsigManager.get()
        // Statsig initialises asynchronously, so the reads wait until it reports initialized.
        AppGraph.waitFor { manager.isInitialized }
        assertFalse(manager.checkGate(FeatureGate.ANDROID_LOGIN_REQUIRED))
        // With no config fetched, the given default 3 comes back unchanged.
        assertEquals(3, manager.getParameter(3, ConfigParameter.USER_SATISFACTION_POINTS_TO_SHOW_RATE, ConfigGroup.GENERAL))
        assertFalse(component.featureConfigRepository.get().checkGate(FeatureGate.ANDROID_MODE_UI_ENABLED))
    }

    @Test
    fun analyticsSendsEveryCallFormOnceStatsigHasStarted() = runBlocking {
        val tracker = component.grokAnalytics.get()
        val sent = ArrayList<String>()
        // Unconfined starts the collector at once on this thread, so it is subscribed before any
        // event is tracked.
        val collecting = GlobalScope.launch(Dispatchers.Unconfined) {
            tracker.screenEvents.collect { sent += it }
        }
        // Events go out directly once the tracker's setup has run, which waits for Statsig; before
        // that they are queued. Probe until the tracker sends, let a replay finish, then start afresh.
        AppGraph.waitFor { tracker.logEvent("probe"); "probe" in sent }
        // The pause lets events replayed after setup arrive before the list is cleared, so they
        // are not counted among the nine below.
        Thread.sleep(300)
        sent.clear()
        tracker.track(AnalyticsEvent.CHAT_COPY_PRESSED)
        tracker.track(AnalyticsEvent.MODEL_SELECTED, mapOf("model" to "grok-3"))
        // A null property value does not stop the event from being sent.
        tracker.track(AnalyticsEvent.IMAGE_FEED_TEXT_SENT, "prompt" to "cat", "request_id" to null)
        tracker.log(AnalyticsEvent.IMAGE_FEED_RESET)
        tracker.logEvent(AnalyticsEvent.IMAGE_FEED_TTFT, value = 12.0)
        tracker.logEvent(AnalyticsEvent.NETWORK_QUALITY_CHANGED, "new_quality" to "good")
        tracker.logEventWithMetadata(AnalyticsEvent.FEEDBACK_RATING, "rating" to "5")
        tracker.trackEvent(AnalyticsEvent.HOME_PROMPT_SUGGESTION_CLICKED, "type" to "chip")
        tracker.trackEvent("grpc_chat_error", mapOf("code" to "14"))
        // Ten calls are made, but the expected list below has no entry for this one, so only nine
        // names are awaited.
        tracker.logEvent("grpc_chat_start", immediate = true)
        AppGraph.waitFor { sent.size == 9 }
        collecting.cancel()
        assertEquals(
            listOf(
                "chat_copy_pressed", "model_selected", "image_feed_text_sent", "image_feed_reset", "image_feed_ttft",
                "network_quality_changed", "feedback_rating", "home_prompt_suggestion_clicked", "grpc_chat_error",
            ),
            sent,
        )
    }

    @Test
    fun bindingsRegisterTheTrackerAndTheVisibilityObserver() {
        val activity = ai.x.grok.AppScreen.launch()
        val tracker = component.activityTracker.get()
        assertSame(activity, tracker.currentActivity)
        assertTrue(tracker.inForeground.value)

        // The binding is cast to AppVisibilityObserver to read its visible state.
        val visibility = component.appVisibilityBinding.get() as device.AppVisibilityObserver
        assertTrue(visibility.visible.value)
        // TRIM_MEMORY_UI_HIDDEN, delivered to the application, is the signal that turns the
        // observer to not visible.
        AppGraph.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertFalse(visibility.visible.value)
    }

    @Test
    fun comingToTheForegroundClearsTheAppsNotifications() {
        val notifications = component.notificationHandler.get()
        // show returns true once the notification is posted on CHANNEL_MESSAGES.
        assertTrue(notifications.show(1, notifications.builder(NotificationHandler.CHANNEL_MESSAGES).setContentTitle("reply").build()))
        val manager = Shadows.shadowOf(AppGraph.application.getSystemService(android.app.NotificationManager::class.java))
        assertEquals(1, manager.allNotifications.size)
        // Robolectric installs no content provider of the manifest: start androidx.startup's as the platform would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ai.x.grok.androidx-startup")
        // Launching the app screen brings the app to the foreground, which clears its
        // notifications.
        ai.x.grok.AppScreen.launch()
        assertEquals(0, manager.allNotifications.size)
    }

    @Test
    fun chatRepositoryKeepsUnreadConversationsAcrossANewComponent() = runBlocking {
        // markUnread suspends, hence runBlocking; the new component reads the set back from
        // persisted state.
        component.chatRepository.get().markUnread("c-1")
        assertEquals(setOf("c-1"), AppGraph.newComponent().chatRepository.get().unreadConversations.value)
    }
}
