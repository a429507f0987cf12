package app.grok.settings

import app.dispatchers.CoroutineContextProvider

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
     * This empty companion lets extension functions hang off GrokSettingsDependencies.Companion.
     */
    companion object
}
