/*
 * Supplies FollowUpEvent objects to dependency injection. Each get() reads the current value from
 * all five of its providers and passes them into a newly built FollowUpEvent, with api mapped to
 * clientProvider and scope mapped to dataScope.
 */
package app.grok.conversation2

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter

class GrokChatRepositoryFactory(
    private val authInitialisationUseCase: dagger.internal.DelegateFactory<PurchaseRepository>,
    private val api: javax.inject.Provider<ServiceRegistry>,
    private val grokAnalytics: javax.inject.Provider<AnalyticsTracker>,
    private val dateFormatter: javax.inject.Provider<DateFormatter>,
    private val scope: dagger.internal.InstanceFactory<kotlinx.coroutines.CoroutineScope>,
) : dagger.internal.Factory<FollowUpEvent> {
    /**
     * This method keeps no instance of its own, so whether two FollowUpEvents share dependencies
     * depends only on what the providers return.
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
