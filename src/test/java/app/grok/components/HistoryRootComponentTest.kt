package app.grok.components

import android.accounts.Account
import android.accounts.AccountManager
import app.di.AppGraph
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import credentials.CredentialsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The history root of the app-wide graph, driven directly, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryRootComponentTest {
    private lateinit var standIn: BackendStandIn
    private val lifecycle = LifecycleRegistry()
    private var left = 0

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
    }

    @After
    fun stop() {
        lifecycle.destroy()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    private fun root(): HistoryRootComponent =
        AppGraph.component.historyRootComponent(DefaultComponentContext(lifecycle)) { left++ }.also { lifecycle.resume() }

    @Test
    fun signedInItStartsOnTheHistoryASettingsRequestPushesSettingsAndBackLeavesAtTheBottom() {
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grok user", CredentialsRepository.ACCOUNT_TYPE), null, null)
        val root = root()
        assertTrue(root.childStack.value.active.instance is HistoryChild)

        root.stackNavigation.push(ConfigSettings)
        // The settings screen's own back goes back through the root's stack.
        (root.childStack.value.active.instance as SettingsChild).component.viewModel.onBack()
        assertTrue(root.childStack.value.active.instance is HistoryChild)
        assertEquals(0, left)
        root.onBack()
        assertEquals(1, left)
    }

    @Test
    fun signedOutItStartsOnTheSettings() {
        assertTrue(root().childStack.value.active.instance is SettingsChild)
    }
}
