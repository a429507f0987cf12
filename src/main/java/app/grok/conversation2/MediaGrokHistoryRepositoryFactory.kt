/*
 * Builds a MediaGrokHistoryRepository for dependency injection and exposes it as
 * GrokHistoryRepository. On each get() it reads the ServiceRegistry, analytics tracker, purchase
 * repository and date formatter from their providers and passes them into a new instance, keeping
 * no instance of its own.
 */
package app.grok.conversation2

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter

class MediaGrokHistoryRepositoryFactory(
    private val authInitialisationUseCase: dagger.internal.DelegateFactory<PurchaseRepository>,
    private val api: javax.inject.Provider<ServiceRegistry>,
    private val grokAnalytics: javax.inject.Provider<AnalyticsTracker>,
    private val dateFormatter: javax.inject.Provider<DateFormatter>,
) : dagger.internal.Factory<GrokHistoryRepository> {
    override fun get(): GrokHistoryRepository {
        return MediaGrokHistoryRepository(
            clientProvider = api.get(),
            analytics = grokAnalytics.get(),
            authUseCase = authInitialisationUseCase.get(),
            dateFormatter = dateFormatter.get(),
        )
    }

    companion object {}
}
