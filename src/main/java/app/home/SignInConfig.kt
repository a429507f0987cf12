/*
 * The dependencies the sign-in view model is built with, each behind a javax.inject Provider, so
 * nothing is obtained until get is called. Each get call may create a new instance or return an
 * existing one.
 */
package app.home

/** What the sign-in view model is built with ([app.signin.SignInDependencies] on the graph). */
interface SignInConfig {
    val mainContext: javax.inject.Provider<kotlin.coroutines.CoroutineContext>
    /** The backend's auth service; its auth frontend takes the e-mail sign-in. */
    val authService: javax.inject.Provider<app.auth2.OfferRepository>
    val sessionCookieStorage: javax.inject.Provider<app.signin.SessionCookieStorage>
    val grokAnalytics: javax.inject.Provider<out app.feedback.AnalyticsTracker>
    val featureConfigRepository: javax.inject.Provider<app.feedback.FeatureConfigRepository>
}

/** [SignInSettings]' companion; nothing is asked of it. */
class SignInSettingsCompanion
