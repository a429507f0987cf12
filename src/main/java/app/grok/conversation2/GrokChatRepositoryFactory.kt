package app.grok.conversation2

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter

class GrokChatRepositoryFactory(
    private val authInitialisationUseCase: Q.b_2<PurchaseRepository>,
    private val api: Te.a_2<ServiceRegistry>,
    private val grokAnalytics: Te.a_2<AnalyticsTracker>,
    private val dateFormatter: Te.a_2<DateFormatter>,
    private val scope: ae.b_2<Ff.A_2>,
) : ae.c_2<FollowUpEvent> {
    /**
     * Builds a new FollowUpEvent on each call from freshly resolved providers; whether those
     * dependencies are shared depends on the providers.
     */
    override fun get(): FollowUpEvent {
        return FollowUpEvent(
            clientProvider = api.get(),
            analytics = grokAnalytics.get(),
            authUseCase = authInitialisationUseCase.get(),
            dateFormatter = dateFormatter.get(),
            dataScope = scope.get(),
        )
    }

    companion object {}
}
