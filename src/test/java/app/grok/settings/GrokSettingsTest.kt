package app.grok.settings

import android.accounts.Account
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.LocalKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun theThemeAndTheVibrationSwitchesAreStoredAndSigningOutClearsTheSessionFirst() = runBlocking {
        var signedOut = 0
        val component = AppGraph.component.rootSettingsComponentFactory.create(
            DefaultComponentContext(lifecycle),
            GrokSettingsHandler({}, { signedOut++ }, {}, {}, {}),
        )
        component.setTheme(LocalKey.DIM)
        component.setHapticEnabled(false)
        component.setButtonHapticEnabled(false)
        AppGraph.waitFor { component.state.value.let { it.themeVariant == LocalKey.DIM && !it.isGrokHapticEnabled && !it.isButtonHapticEnabled } }
        val stored = AppGraph.component.dataStore.get().data.first()
        assertEquals(listOf("DIM", false, false), listOf(stored[StoredHapticSettings.THEME_VARIANT], stored[StoredHapticSettings.GROK_HAPTIC], stored[StoredHapticSettings.BUTTON_HAPTIC]))
        // A settings screen opened later starts on the stored theme.
        val later = settings()
        AppGraph.waitFor { later.state.value.themeVariant == LocalKey.DIM }

        component.signOut()
        AppGraph.waitFor { signedOut == 1 }
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(CredentialsRepository.ACCOUNT_TYPE).size)
    }

    @Test
    fun theScreenShowsTheSectionsAndAReportWrittenInItsSheetIsSentAsFeedback() {
        gates(support = false, report = true, editProfile = true, upsell = true)
        val sent = ArrayList<String>()
        val job = GlobalScope.launch(Dispatchers.Unconfined) { AppGraph.component.grokAnalytics.get().screenEvents.collect { sent += it } }
        val component = settings()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SettingsScreen(component) }
        AppGraph.waitFor { "Report an issue" in texts(activity) }
        assertTrue(texts(activity).containsAll(listOf("Settings", "grokfan", "Upgrade", "Appearance", "Dim", "Vibrate on buttons", "Sign out")))

        click(activity, "Dim")
        AppGraph.waitFor { component.state.value.themeVariant == LocalKey.DIM }
        click(activity, "Report an issue")
        AppGraph.waitFor { "Send feedback" in texts(activity) }
        val field = semanticsRoots(activity).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The reply stopped"))
        click(activity, "Send")
        AppGraph.waitFor { "feedback_text" in sent }
        job.cancel()
    }

    private fun semanticsRoots(activity: ComponentActivity): List<ViewRootForTest> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The sheet is a window of its own: every window's views.
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<*>
        return views.filterIsInstance<View>().flatMap { roots(it) }
    }

    private fun texts(activity: ComponentActivity): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        semanticsRoots(activity).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    private fun click(activity: ComponentActivity, text: String) {
        val node = semanticsRoots(activity).firstNotNullOf { root ->
            find(root.semanticsOwner.rootSemanticsNode) { n ->
                text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && n.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppGraph.waitFor { true }
    }
}
