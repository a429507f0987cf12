package app.grok.conversation2

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter

class MediaGrokHistoryRepositoryFactory(
    private val authInitialisationUseCase: Q.b_2<PurchaseRepository>,
    private val api: Te.a_2<ServiceRegistry>,
    private val grokAnalytics: Te.a_2<AnalyticsTracker>,
    private val dateFormatter: Te.a_2<DateFormatter>,
) : ae.c_2<GrokHistoryRepository> {
    /**
     * Builds a new repository per call from freshly resolved providers; unlike the chat factory,
     * no scope is passed.
     */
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
