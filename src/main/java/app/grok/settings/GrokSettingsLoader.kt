/*
 * Fills the settings state from feature gates and stored haptic and theme settings. Two gates are
 * read first. Then one MutableStateFlow.update copies all the values in, and that lambda may run
 * more than once if another writer changes the state at the same time.
 */
package app.grok.settings

import app.feedback.FeatureGate
import kotlinx.coroutines.flow.update
import app.ui.theme.LocalKey

/**
 * Launched from GrokSettingsComponent's init, beside the profile, subscription and haptic
 * observers, so it can finish before or after they write.
 */
internal suspend fun loadGrokSettings(component: GrokSettingsComponent) {
    val isSupportEnabled = component.featureFlags.checkFeatureGate(FeatureGate.CUSTOMER_SUPPORT_ENABLED)
    val isEditProfileEnabled = component.featureFlags.checkFeatureGate(FeatureGate.ANDROID_EDIT_PROFILE_ENABLED)

    // The stored theme name is matched against LocalKey.entries by name. So "STANDARD" gives
    // LocalKey.STANDARD, while an unknown or null name gives null, which stands for the system
    // theme. The report gate is only read when support is off.
    component.mutableState.update { currentState ->
        currentState.copy(
            supportEnabled = isSupportEnabled,
            isEditProfileEnabled = isEditProfileEnabled,
            isGrokHapticEnabled = component.subscriptionChecker.isGrokHapticEnabled(),
            isButtonHapticEnabled = component.subscriptionChecker.isButtonHapticEnabled(),
            themeVariant = component.subscriptionChecker.themeVariant().let { stored -> LocalKey.entries.firstOrNull { it.name == stored } },
            // Reporting an issue is only offered when customer support is off.
            reportEnabled = if (isSupportEnabled) false else component.featureFlags.checkFeatureGate(FeatureGate.ANDROID_REPORT_AN_ISSUE_ENABLED),
            isSubscriptionUpsellEnabled = component.featureFlags.checkFeatureGate(FeatureGate.ANDROID_SUPERGROK_SETTINGS_ENABLED),
        )
    }
}
