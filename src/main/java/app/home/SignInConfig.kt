package app.home

/** What the sign-in view model is built with ([app.signin.SignInDependencies] on the graph). */
interface SignInConfig {
    val mainContext: kotlin.coroutines.CoroutineContext
    val sessionCookieStorage: app.signin.SessionCookieStorage
    val featureConfigRepository: app.feedback.FeatureConfigRepository
}

/** [SignInSettings]' companion; nothing is asked of it. */
class SignInSettingsCompanion
