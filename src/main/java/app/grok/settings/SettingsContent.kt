/*
 * Defines a subscription value type and the scrollable settings body. SubscriptionStatus compares,
 * hashes and prints all five of its fields by hand. settingsScaffoldContent returns a lambda that
 * a scaffold calls with its inner padding. The lambda stacks sections top to bottom in a
 * vertically scrolling container, choosing them from the profile, the signed-in flag, the
 * subscription passed in and flags in uiState. uiState is read through value inside the lambda, so
 * each change to it recomposes the body.
 */
package app.grok.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.grok.account.UserProfile
import app.grok.account.ui.ProfileHeader
import app.grok.settings.layout.SettingsContainer
import app.grok.settings.sections.AccountSection
import app.grok.settings.sections.AppearanceSection
import app.grok.settings.sections.DebugSection
import app.grok.settings.sections.DeveloperSection
import app.grok.settings.sections.GeneralSection
import app.grok.settings.sections.ManageSubscriptionRow
import app.grok.settings.sections.PreferencesSection
import app.grok.settings.sections.SettingsFooter
import app.grok.settings.sections.SignInSection
import app.grok.settings.sections.SuperGrokUpsellRow
import app.grok.ui.spacing.BottomSpacer
import app.grok.ui.spacing.FooterSpacer
import app.grok.ui.spacing.GroupSpacer
import app.grok.ui.spacing.ItemSpacer

class SubscriptionStatus(
    val hasSuperGrokOrPremiumPlus: Boolean,
    val canManageSuperGrok: Boolean,
    val subscriptionProductId: String?,
    val subscriptionName: String?,
    val isUpgradeEligible: Boolean,
) {
    /**
     * Equal when all five fields match; the nullable strings are compared with !=, which calls
     * equals and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionStatus) return false
        if (hasSuperGrokOrPremiumPlus != other.hasSuperGrokOrPremiumPlus) return false
        if (canManageSuperGrok != other.canManageSuperGrok) return false
        if (isUpgradeEligible != other.isUpgradeEligible) return false
        if (subscriptionProductId != other.subscriptionProductId) return false
        if (subscriptionName != other.subscriptionName) return false
        return true
    }

    /**
     * Mixes the same five fields as equals, in the same order, with a null string counting as 0.
     * Example: all flags false and both strings null step through 1237, 39584, 1228341 and
     * 38078571, ending at 1180435701.
     */
    override fun hashCode(): Int {
        var result = hasSuperGrokOrPremiumPlus.hashCode()
        result = result * 31 + canManageSuperGrok.hashCode()
        result = result * 31 + isUpgradeEligible.hashCode()
        result = result * 31 + (subscriptionProductId?.hashCode() ?: 0)
        result = result * 31 + (subscriptionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SubscriptionStatus(hasSuperGrokOrPremiumPlus=$hasSuperGrokOrPremiumPlus" +
            ", canManageSuperGrok=$canManageSuperGrok, isUpgradeEligible=$isUpgradeEligible" +
            ", subscriptionProductId=$subscriptionProductId, subscriptionName=$subscriptionName)"
}

/** Scrollable body of the settings scaffold. */
internal fun settingsScaffoldContent(
    profile: UserProfile?,
    isSignedIn: Boolean,
    viewModel: SettingsViewModel,
    subscriptionStatus: SubscriptionStatus?,
    uiState: State<SettingsUiState>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    SettingsContainer(
        modifier = Modifier
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        ItemSpacer()
        // The header appears only for a known profile; its loading flag comes from uiState and
        // tapping it opens profile editing.
        if (profile != null) {
            ProfileHeader(profile, uiState.value.isProfileLoading, viewModel::openEditProfile, null)
        }
        ItemSpacer()
        // AccountSection and SignInSection below depend on isSignedIn in opposite ways, so exactly
        // one of them is shown.
        if (isSignedIn) {
            AccountSection(viewModel)
        }
        // The upsell needs a non-null status flagged as upgrade eligible; its trailing GroupSpacer
        // is added only with it.
        if (subscriptionStatus != null && subscriptionStatus.isUpgradeEligible) {
            SuperGrokUpsellRow(uiState.value.isUpgradeLoading, viewModel::openSuperGrok)
            GroupSpacer()
        }
        AppearanceSection(uiState.value.themeMode, viewModel)
        ItemSpacer()
        PreferencesSection(uiState.value.isPreferenceEnabled, uiState.value.isPreferenceChecked, viewModel)
        ItemSpacer()
        GeneralSection(isSignedIn, viewModel)
        ItemSpacer()
        if (subscriptionStatus != null && subscriptionStatus.canManageSuperGrok) {
            // Requires uiState to hold a subscription status whenever the parameter allows
            // managing, since !! throws otherwise.
            ManageSubscriptionRow(uiState.value.subscriptionStatus!!, viewModel::manageSuperGrok)
        }
        GroupSpacer()
        // The developer and debug sections are shown independently, each by its own uiState flag.
        if (uiState.value.showDeveloperSection) {
            DeveloperSection(viewModel)
        }
        if (uiState.value.showDebugSection) {
            DebugSection(viewModel)
        }
        if (!isSignedIn) {
            SignInSection(viewModel)
        }
        // The footer and its spacers are always shown, whatever the sign-in and subscription
        // state.
        FooterSpacer()
        SettingsFooter(viewModel)
        BottomSpacer()
    }
}
