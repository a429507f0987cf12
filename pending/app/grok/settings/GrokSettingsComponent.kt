package app.grok.settings

import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.coroutines.FontCreator
import app.haptics.HapticSettings
import app.lifecycle.ModifierAdapter
import app.auth2.OfferRepository
import app.profile.UserDataStore
import app.subscriptions.SubscriptionRepository
import app.ui.theme.LocalKey
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GrokSettingsComponent internal constructor(
    componentContext: ComponentContext,
    val viewModel: I8.h_2,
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
    private val coroutineScope = ModifierAdapter.coroutineScope(this, scopeArgs)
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
        lifecycle.subscribe(G8.b_2(lifecycle, this, 8))
        // Four independent coroutines share one state; each writes only its own fields, and no
        // order between them is guaranteed.
        FontCreator.launch(coroutineScope = coroutineScope, workLoad = { loadGrokSettings(this@GrokSettingsComponent) })
        FontCreator.launch(coroutineScope = coroutineScope, workLoad = { observeUserProfile(this@GrokSettingsComponent) })
        FontCreator.launch(coroutineScope = coroutineScope, workLoad = { observeSubscriptionStatus(this@GrokSettingsComponent) })
        FontCreator.launch(coroutineScope = coroutineScope, workLoad = { observeHapticSettings(this@GrokSettingsComponent) })
    }
}
