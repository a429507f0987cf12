/*
 * Bundles the paywall's dependencies as Providers, so nothing is resolved until get() is called.
 * SuperGrokComponentFactory reads the three typed ones, mainContext, authService and
 * grokAnalytics. The untyped ones are held as they are.
 */
package app.paywall

import app.auth2.OfferRepository
import app.feedback.AnalyticsTracker
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The paywall's dependencies as the activity graph hands them over (held by [SuperGrokState]); the
 * paywall's component reads the main context, analytics and the subscription offers ([authService]).
 */
class GrokServices(
    val context: Provider<*>,
    val mainContext: Provider<out CoroutineContext>,
    val grpcService: Provider<*>,
    val authService: Provider<out OfferRepository>,
    val credentialsRepository: Provider<*>,
    val grokAnalytics: Provider<out AnalyticsTracker>,
    val authInitialisationUseCase: Provider<*>,
    val featureConfigRepository: Provider<*>,
)

class SuperGrokStateCompanion
