/*
 * Feeds the settings component's mutable state from its sources. The profile, subscription and
 * vibration flows each write only their own fields, through update, so one writer does not
 * overwrite another's fields. The two collector classes are suspend function objects that the
 * collect lambdas call with each value. The lifecycle callbacks start a fresh subscription check
 * on every resume.
 */
package app.grok.settings

import app.haptics.HapticPreferences
import app.profile.getMainPostS_SuccessModelAll
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The settings component's loaders besides loadGrokSettings: each follows one source and writes
// only its own fields of the state.

/** The signed-in user's profile (null once signed out), through StateCollectLambda. */
internal suspend fun observeUserProfile(component: GrokSettingsComponent) = StateCollectLambda(component).execute()

/** The account's SuperGrok subscription, which decides the upgrade and manage rows. */
internal suspend fun observeSubscriptionStatus(component: GrokSettingsComponent) {
    // collectLatest cancels the handling of an older status when a newer one arrives, and this
    // call suspends for as long as the flow keeps running.
    component.preferences.subscriptionStatus.collectLatest { status ->
        component.mutableState.update { it.copy(subscriptionStatus = status) }
    }
}

/** The two vibration settings, as the user changes them, through CollectStateLambda. */
internal suspend fun observeHapticSettings(component: GrokSettingsComponent) = CollectStateLambda(component).execute()

/** Writes each profile of the user data store into the settings' state. */
class UserDataCollector(private val viewModel: SettingsComponent) : suspend (getMainPostS_SuccessModelAll?) -> Unit {
    override suspend fun invoke(value: getMainPostS_SuccessModelAll?) {
        viewModel.mutableState.update { it.copy(userProfileData = value) }
    }
}

/** Writes each reading of the two vibration settings into the settings' state. */
class HapticStateCollector(private val viewModel: SettingsComponent) : suspend (HapticPreferences) -> Unit {
    /**
     * Both flags are copied in one update, so the screen never sees one switch changed without the
     * other.
     */
    override suspend fun invoke(value: HapticPreferences) {
        viewModel.mutableState.update {
            it.copy(isGrokHapticEnabled = value.isGrokHapticEnabled, isButtonHapticEnabled = value.isButtonHapticEnabled)
        }
    }
}

/**
 * The settings component's lifecycle callbacks: each time the screen resumes (back from the store's
 * subscription page, say) the account's subscription is checked again (FlowWaitLambda:
 * [app.auth2.OfferRepository.refresh]).
 */
internal class SettingsLifecycleCallbacks(
    private val scope: CoroutineScope,
    private val component: GrokSettingsComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        // Every resume launches a new coroutine in scope, with FlowWaitLambda as its body.
        scope.launch(block = FlowWaitLambda(component))
    }
}
