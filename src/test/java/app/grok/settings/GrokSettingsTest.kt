package app.grok.settings

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import app.di.AppGraph
import app.haptics.StoredHapticSettings
import app.result.ImageFailure
import app.result.ImageSuccess
import app.settingshandlers.GrokSettingsHandler
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.statsig.androidsdk.Statsig
import credentials.CredentialsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn

/** The settings screen's component of the app-wide graph: the gates decide its rows, the account its profile and subscription. */
@RunWith(RobolectricTestRunner::class)
class GrokSettingsTest {
    private lateinit var standIn: BackendStandIn
    private val lifecycle = LifecycleRegistry()

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        AppGraph.waitFor { AppGraph.component.statsigManager.get().isInitialized }
        val data = Bundle().apply { putString(CredentialsRepository.KEY_USER_ID, "u1"); putString(CredentialsRepository.KEY_USERNAME, "grokfan") }
        AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(Account("grokfan", CredentialsRepository.ACCOUNT_TYPE), null, data)
    }

    @After
    fun stop() {
        lifecycle.destroy()
        Statsig.removeAllOverrides()
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    private fun gates(support: Boolean, report: Boolean, editProfile: Boolean, upsell: Boolean) {
        Statsig.overrideGate("customer_support_enabled", support)
        Statsig.overrideGate("android_report_an_issue_enabled", report)
        Statsig.overrideGate("android_edit_profile_enabled", editProfile)
        Statsig.overrideGate("android_supergrok_settings_enabled", upsell)
    }

    private fun settings(): GrokSettingsComponent =
        AppGraph.component.rootSettingsComponentFactory.create(
            DefaultComponentContext(lifecycle),
            GrokSettingsHandler({}, {}, {}, {}, {}),
        )

    @Test
    fun theGatesShowTheRowsAndTheAccountWithoutSubscriptionIsOfferedTheUpgrade() {
        gates(support = false, report = true, editProfile = true, upsell = true)
        val component = settings()
        AppGraph.waitFor {
            val state = component.state.value
            state.reportEnabled && !state.supportEnabled && state.isEditProfileEnabled && state.isSubscriptionUpsellEnabled &&
                state.userProfileData?.username == "grokfan" && state.subscriptionStatus != null
        }
        val status = component.state.value.subscriptionStatus!!
        assertTrue(status.isUpgradeEligible && !status.canManageSuperGrok)
    }

    @Test
    fun customerSupportReplacesReportingAnIssueAndTheStoredHapticsAreShown() = runBlocking {
        gates(support = true, report = true, editProfile = false, upsell = false)
        AppGraph.component.dataStore.get().edit { it[StoredHapticSettings.GROK_HAPTIC] = false }
        val component = settings()
        AppGraph.waitFor {
            val state = component.state.value
            state.supportEnabled && !state.reportEnabled && !state.isGrokHapticEnabled && state.isButtonHapticEnabled
        }
    }

    @Test
    fun theOfferRefreshAsksTheBackendAndAnUnreachableBackendIsAFailure() = runBlocking {
        val offers = AppGraph.component.offerRepository.get()
        assertTrue(offers.refresh() is ImageSuccess)
        standIn.close()
        assertTrue(offers.refresh() is ImageFailure)
    }
}
