package app.grok.settings

/**
 * The signed-in account's SuperGrok subscription as the settings show it: an account without a
 * subscription is offered the upgrade; one with a subscription bought in the app's store can manage
 * it there.
 */
data class SubscriptionStatus2(val subscriptionType: String?, val subscriptionSource: String?) {
    val isUpgradeEligible: Boolean get() = subscriptionType.isNullOrBlank()

    val canManageSuperGrok: Boolean get() = !isUpgradeEligible && subscriptionSource == SOURCE_PLAY_STORE

    companion object {
        const val SOURCE_PLAY_STORE = "google_play"
    }
}
