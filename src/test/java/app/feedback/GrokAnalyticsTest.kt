/*
 * Two tests of the support messenger as the app graph drives it. In the first, with the gate on,
 * the settings Help row logs a logged-out user back in and opens the messenger home. In the
 * second, a signed-in account logs in under its username when its display name is blank. Both run
 * the graph's start under Robolectric and poll with AppGraph.waitFor. The first talks to a
 * BackendStandIn and restores all global state in finally.
 */
package app.feedback

import ai.x.grok.AppScreen
import android.accounts.Account
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.grok.settings.SettingsScreen
import app.settingshandlers.GrokSettingsHandler
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.statsig.androidsdk.Statsig
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import android.accounts.AccountManager
import android.os.Bundle
import app.di.AppGraph
import credentials.CredentialsRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's tracker and the support messenger (HELP-1: the settings' Help row opens its home). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GrokAnalyticsTest {
    /**
     * The messenger client whose login and opened space the tests read.
     */
    private val messenger = Intercom.client()

    @Test
    fun theSettingsHelpRowOpensTheMessengerAfterLoggingTheUserInWhenItRefused() {
        val standIn = BackendStandIn().start().pointAppHere()
        val lifecycle = LifecycleRegistry()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java)
        try {
            // The app's start logs the messenger in once Statsig is up; the test waits for both
            // before changing either.
            AppGraph.waitFor { AppGraph.component.statsigManager.get().isInitialized && messenger.isLoggedIn }
            // With the gate on, the Help row appears in settings.
            Statsig.overrideGate("customer_support_enabled", true)
            // Logged out so the Help click has to log the user in again.
            messenger.logout()
            // GrokSettingsHandler gets no-op callbacks; only the Help path is exercised.
            val settings = AppGraph.component.rootSettingsComponentFactory.create(DefaultComponentContext(lifecycle), GrokSettingsHandler({}, {}, {}, {}, {}))
            val activity = screen.setup().get()
            activity.setContent { SettingsScreen(settings) }
            AppGraph.waitFor { "Help" in AppScreen.texts(activity) }
            // Returns the first Compose root found depth first.
            fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
            val root = composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
            // Finds the first node, depth first, that both shows "Help" and has a click action.
            fun find(node: SemanticsNode): SemanticsNode? =
                if ("Help" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && node.config.getOrNull(SemanticsActions.OnClick) != null) node
                else node.children.firstNotNullOfOrNull(::find)
            // Invoking the click action directly runs the row's handler without a touch event.
            find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
            AppGraph.waitFor { messenger.opened == IntercomSpace.Home }
            assertTrue(messenger.isLoggedIn)
        } finally {
            // Teardown runs even on failure: activity, lifecycle, Statsig overrides, server, then
            // the backend properties.
            screen.destroy()
            lifecycle.destroy()
            Statsig.removeAllOverrides()
            standIn.close()
            System.clearProperty("backend.grpc")
            System.clearProperty("backend.http")
        }
    }

    @Test
    fun aSignedInAccountLogsInToTheMessengerUnderItsUsernameWhenTheDisplayNameIsBlank() {
        // The app's own tracker (signed out) first finishes its start: setup, then its login.
        val appTracker = AppGraph.component.grokAnalytics.get()
        // Synchronized because the collector may add from a thread other than the test's.
        val sent = java.util.Collections.synchronizedList(ArrayList<String>())
        val job = GlobalScope.launch(Dispatchers.Unconfined) { appTracker.screenEvents.collect { sent += it } }
        appTracker.trackEventByName("app_opened")
        // Waiting for app_opened shows the tracker finished setup; the messenger login follows it.
        AppGraph.waitFor { "app_opened" in sent && messenger.isLoggedIn }
        job.cancel()
        // Logged out so the later login can only come from the new graph.
        messenger.logout()
        val data = Bundle().apply {
            putString(CredentialsRepository.KEY_USER_ID, "u-7")
            putString(CredentialsRepository.KEY_USERNAME, "grokfan")
            // A single space counts as a blank display name.
            putString(CredentialsRepository.KEY_DISPLAY_NAME, " ")
        }
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grokfan", CredentialsRepository.ACCOUNT_TYPE), null, data)
        // A new process's graph, with its start's Statsig binding run.
        AppGraph.newComponent().apply { statsigBinding.get() }.grokAnalytics.get()
        AppGraph.waitFor { messenger.fetchLoggedInUserAttributes()?.userId == "u-7" }
        // The name falls back to the username.
        assertEquals("grokfan", messenger.fetchLoggedInUserAttributes()!!.attributes!!.name)
    }
}
