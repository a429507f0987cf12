package app.grok.settings

import app.ui.theme.LocalKey

/**
 * What the settings screen's content reads: the profile and upgrade loading flags, the theme, the
 * two vibration switches ([isPreferenceEnabled]: as the reply streams in; [isPreferenceChecked]: on
 * buttons), the subscription, and whether the developer and debug sections show.
 */
data class SettingsUiState(
    val isProfileLoading: Boolean,
    val isUpgradeLoading: Boolean,
    val themeMode: LocalKey?,
    val isPreferenceEnabled: Boolean,
    val isPreferenceChecked: Boolean,
    val subscriptionStatus: SubscriptionStatus?,
    val showDeveloperSection: Boolean,
    val showDebugSection: Boolean,
    val supportEnabled: Boolean,
    val reportEnabled: Boolean,
)

/** The settings component's state as the screen shows it (no developer or debug section in this build). */
fun GrokSettingsState.toUiState() = SettingsUiState(
    isProfileLoading = false,
    isUpgradeLoading = false,
    themeMode = themeVariant,
    isPreferenceEnabled = isGrokHapticEnabled,
    isPreferenceChecked = isButtonHapticEnabled,
    subscriptionStatus = subscriptionStatus?.toStatus(isSubscriptionUpsellEnabled),
    showDeveloperSection = false,
    showDebugSection = false,
    supportEnabled = supportEnabled,
    reportEnabled = reportEnabled,
)

/** The account's subscription for the rows: the upgrade is offered only while the gate allows it. */
fun SubscriptionStatus2.toStatus(upsellEnabled: Boolean) = SubscriptionStatus(
    hasSuperGrokOrPremiumPlus = !isUpgradeEligible,
    canManageSuperGrok = canManageSuperGrok,
    subscriptionProductId = subscriptionType,
    subscriptionName = subscriptionType,
    isUpgradeEligible = isUpgradeEligible && upsellEnabled,
)
