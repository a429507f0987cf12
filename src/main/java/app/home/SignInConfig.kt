package app.home

/** What the sign-in view model is built with ([app.signin.SignInDependencies] on the graph). */
interface SignInConfig {
    val mainContext: kotlin.coroutines.CoroutineContext
    val sessionCookieStorage: app.signin.SessionCookieStorage
    val featureConfigRepository: app.feedback.FeatureConfigRepository
    val authFrontend: auth_frontend.AuthFrontendClient
    val analytics: app.feedback.AnalyticsTracker
}

/** [SignInSettings]' companion; nothing is asked of it. */
class SignInSettingsCompanion
