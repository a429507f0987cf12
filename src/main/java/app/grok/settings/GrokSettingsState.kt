/*
 * An immutable snapshot of the settings screen, published through the component's state flow and
 * replaced by copy on each change.
 */
package app.grok.settings

import app.profile.getMainPostS_SuccessModelAll
import app.ui.theme.LocalKey

/**
 * The component starts with userProfileData and subscriptionStatus set to null, and a null
 * themeVariant follows the system theme.
 */
data class GrokSettingsState(
    val themeVariant: LocalKey?,
    val userProfileData: getMainPostS_SuccessModelAll?,
    val subscriptionStatus: SubscriptionStatus2?,
    val isTestSubscriptionsEnabled: Boolean,
    val supportEnabled: Boolean,
    val reportEnabled: Boolean,
    val isGrokHapticEnabled: Boolean,
    val isButtonHapticEnabled: Boolean,
    val isEditProfileEnabled: Boolean,
    val isSubscriptionUpsellEnabled: Boolean,
)
