package app.grok.settings

import app.dispatchers.CoroutineContextProvider

class GrokSettingsDependencies(
    val mainContext: CoroutineContextProvider,
    val authService: Te.a_2<AuthService>,
    val grokAnalytics: Te.a_2<GrokAnalytics>,
    val credentialsRepository: Te.a_2<CredentialsRepository>,
    val userProfileRepository: Te.a_2<UserProfileRepository>,
    val grokSettings: Te.a_2<SubscriptionManager>,
    val featureConfigRepository: Te.a_2<FeatureConfigRepository>,
) {
    /**
     * This empty companion lets extension functions hang off GrokSettingsDependencies.Companion.
     */
    companion object
}
