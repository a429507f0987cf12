/*
 * Holds what a settings component's collaborators are drawn from: a main coroutine context
 * provider and one javax.inject.Provider per collaborator. Each collaborator is obtained by
 * calling get() on its provider.
 */
package app.grok.settings

import app.dispatchers.CoroutineContextProvider
import app.auth2.OfferRepository as AuthService
import app.feedback.AnalyticsTracker as GrokAnalytics
import app.feedback.FeatureConfigRepository
import app.haptics.HapticSettings as SubscriptionManager
import app.profile.UserDataStore as UserProfileRepository
import app.subscriptions.SubscriptionRepository as CredentialsRepository

/**
 * The aliased imports rename the provided types: authService gives OfferRepository,
 * credentialsRepository gives SubscriptionRepository, and grokSettings gives HapticSettings.
 */
class GrokSettingsDependencies(
    val mainContext: CoroutineContextProvider,
    val authService: javax.inject.Provider<AuthService>,
    val grokAnalytics: javax.inject.Provider<GrokAnalytics>,
    val credentialsRepository: javax.inject.Provider<CredentialsRepository>,
    val userProfileRepository: javax.inject.Provider<UserProfileRepository>,
    val grokSettings: javax.inject.Provider<SubscriptionManager>,
    val featureConfigRepository: javax.inject.Provider<FeatureConfigRepository>,
) {
    /**
     * This companion declares no members, but it gives the type a Companion that extensions can
     * target.
     */
    companion object
}
