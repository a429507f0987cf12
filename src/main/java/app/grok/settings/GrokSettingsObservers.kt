package app.grok.settings

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The settings component's loaders besides loadGrokSettings: each follows one source and writes
// only its own fields of the state.

/** The signed-in user's profile (null once signed out). */
internal suspend fun observeUserProfile(component: GrokSettingsComponent) {
    component.userDataStore.updates.collectLatest { profile ->
        component.mutableState.update { it.copy(userProfileData = profile) }
    }
}

/** The account's SuperGrok subscription, which decides the upgrade and manage rows. */
internal suspend fun observeSubscriptionStatus(component: GrokSettingsComponent) {
    component.preferences.subscriptionStatus.collectLatest { status ->
        component.mutableState.update { it.copy(subscriptionStatus = status) }
    }
}

/** The two vibration settings, as the user changes them. */
internal suspend fun observeHapticSettings(component: GrokSettingsComponent) {
    component.subscriptionChecker.observeHapticSettings().collectLatest { haptics ->
        component.mutableState.update {
            it.copy(isGrokHapticEnabled = haptics.isGrokHapticEnabled, isButtonHapticEnabled = haptics.isButtonHapticEnabled)
        }
    }
}

/**
 * The settings component's lifecycle callbacks: each time the screen resumes (back from the store's
 * subscription page, say) the account's subscription is checked again ([app.auth2.OfferRepository.refresh]).
 */
internal class SettingsLifecycleCallbacks(
    private val scope: CoroutineScope,
    private val component: GrokSettingsComponent,
) : Lifecycle.Callbacks {
    override fun onResume() {
        scope.launch { component.settingsStore.refresh() }
    }
}
