package app.grok.settings

import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import kotlinx.coroutines.launch
import app.haptics.HapticSettings
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as componentScope
import app.auth2.OfferRepository
import app.profile.UserDataStore
import app.subscriptions.SubscriptionRepository
import app.ui.theme.LocalKey
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value

class GrokSettingsComponent internal constructor(
    componentContext: ComponentContext,
    val viewModel: app.settingshandlers.GrokSettingsHandler,
    val settingsStore: OfferRepository,
    val eventLogger: AnalyticsTracker,
    val preferences: SubscriptionRepository,
    val userDataStore: UserDataStore,
    val subscriptionChecker: HapticSettings,
    val featureFlags: FeatureConfigRepository,
    scopeArgs: CoroutineContext
) : ComponentContext by componentContext {
    /**
     * All loaders below are launched in this scope.
     */
    private val coroutineScope = componentScope(scopeArgs)
    /**
     * These are placeholders shown until the loaders run. Haptics start enabled and every feature
     * gate starts off, so gated entries stay hidden until loadGrokSettings reads the flags.
     */
    internal val mutableState = MutableStateFlow(
        GrokSettingsState(
            themeVariant = LocalKey.STANDARD,
            userProfileData = null,
            subscriptionStatus = null,
            isTestSubscriptionsEnabled = false,
            supportEnabled = false,
            reportEnabled = false,
            isGrokHapticEnabled = true,
            isButtonHapticEnabled = true,
            isEditProfileEnabled = false,
            isSubscriptionUpsellEnabled = false,
        )
    )
    /**
     * This is a read-only view; only code in this module can change mutableState.
     */
    val state: StateFlow<GrokSettingsState> = mutableState

    init {
        lifecycle.subscribe(SettingsLifecycleCallbacks(coroutineScope, this))
        // Four independent coroutines share one state; each writes only its own fields, and no
        // order between them is guaranteed.
        coroutineScope.launch { loadGrokSettings(this@GrokSettingsComponent) }
        coroutineScope.launch { observeUserProfile(this@GrokSettingsComponent) }
        coroutineScope.launch { observeSubscriptionStatus(this@GrokSettingsComponent) }
        coroutineScope.launch { observeHapticSettings(this@GrokSettingsComponent) }
    }
    /** A link the screen opens next (the store's subscriptions page), consumed by the screen. */
    val pendingLink = MutableStateFlow<String?>(null)

    /** The voice screen's callbacks (app.voice.VoiceActionCallback) name the analytics and the host's callbacks so. */
    val analyticsTracker: AnalyticsTracker get() = eventLogger
    val callbacks: app.settingshandlers.GrokSettingsHandler get() = viewModel

    fun openEditProfile() {
        eventLogger.track(app.feedback.AnalyticsEvent.SETTINGS_EDIT_PROFILE_OPENED)
        viewModel.onEditProfile()
    }

    /** Makes the SuperGrok paywall for a component context and its close callback (set by the factory). */
    var paywallFactory: ((ComponentContext, () -> Unit) -> app.paywall.SuperGrokComponent)? = null

    private val paywallNavigation = SlotNavigation<Unit>()

    /** The paywall over the settings while it is open; back closes it. */
    val paywall: Value<ChildSlot<Unit, app.paywall.SuperGrokComponent>> =
        childSlot(paywallNavigation, serializer = null, key = "paywall", handleBackButton = true) { _, context ->
            paywallFactory!!(context) { paywallNavigation.dismiss() }
        }

    /** The upgrade row: the paywall over the settings, or the host's upgrade where there is no paywall. */
    fun openSuperGrok() {
        if (paywallFactory != null) paywallNavigation.activate(Unit) else viewModel.onUpgrade("settings")
    }

    fun manageSuperGrok() {
        pendingLink.value = PLAY_SUBSCRIPTIONS
    }

    /** The theme (null: the system's), through ApplyThemeLambda. */
    fun setTheme(theme: LocalKey?) {
        coroutineScope.launch(block = ApplyThemeLambda(theme, this))
    }

    /** The two vibration switches, through UpdateCompactLambda and UpdateEnabledLambda. */
    fun setHapticEnabled(enabled: Boolean) {
        coroutineScope.launch(block = UpdateCompactLambda(this, enabled))
    }

    fun setButtonHapticEnabled(enabled: Boolean) {
        coroutineScope.launch(block = UpdateEnabledLambda(this, enabled))
    }

    /** Signs out (RunCallbackLambda): the session is cleared, then the host's primary callback. */
    fun signOut() {
        coroutineScope.launch(block = RunCallbackLambda(this))
    }

    /** Signed out: the session is cleared and the host asked to sign in (RunSecondaryCallbackLambda). */
    fun signIn() {
        coroutineScope.launch(block = RunSecondaryCallbackLambda(this))
    }

    /** A report of an issue, written in the report sheet: sent as feedback text. */
    fun reportIssue(text: String) {
        if (text.isNotBlank()) eventLogger.track(app.feedback.AnalyticsEvent.FEEDBACK_TEXT, "source" to "report_issue", "text" to text.trim())
    }

    fun onBack() = viewModel.onBack()

    companion object {
        const val PLAY_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"
    }
}
