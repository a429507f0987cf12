package app.paywall

import ai.x.grok.AppScreen
import android.accounts.Account
import android.accounts.AccountManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.di.AppGraph
import app.settingshandlers.GrokSettingsHandler
import billing.PlayStoreStandIn
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import credentials.CredentialsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/** The SuperGrok paywall of the settings' upgrade row, on the Play Billing stand-in (unpaid unless a test grants a purchase). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {
    private lateinit var standIn: BackendStandIn
    private val lifecycle = LifecycleRegistry()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grokfan", CredentialsRepository.ACCOUNT_TYPE), null, null)
    }

    @After
    fun stop() {
        lifecycle.destroy()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun theUpgradeRowOpensThePlansAndAPurchaseFlowStaysUnpaidUntilTheStoreGrantsIt() {
        val settings = AppGraph.component.rootSettingsComponentFactory.create(DefaultComponentContext(lifecycle), GrokSettingsHandler({}, {}, {}, {}, {}))
        lifecycle.resume()
        settings.openSuperGrok()
        val paywall = settings.paywall.value.child!!.instance
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Paywall(paywall) }
        AppGraph.waitFor { "SuperGrok Heavy" in AppScreen.texts(activity) }
        assertTrue(AppScreen.texts(activity).containsAll(listOf("SuperGrok", "$30.00/month", "$300.00/month", "Upgrade")))
        assertEquals("grok.pro", paywall.state.value.selectedOffer?.id)

        paywall.onPlanSelected(paywall.state.value.proPlan!!)
        assertEquals("grok.ultra", paywall.state.value.selectedOffer?.id)
        // Unpaid: the flow ends without a purchase and the paywall stays.
        paywall.subscribe()
        AppGraph.waitFor { true }
        assertTrue(settings.paywall.value.child != null)

        // Only a test's own call makes the store complete a purchase: the backend is asked again, the paywall closes.
        PlayStoreStandIn.grant("grok.ultra")
        paywall.subscribe()
        AppGraph.waitFor { settings.paywall.value.child == null }
        assertNull(settings.paywall.value.child)
    }
}
