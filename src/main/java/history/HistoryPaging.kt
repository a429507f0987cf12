/*
 * Wires the history's paging source from the backend services, sign-in initialisation, analytics
 * and date formatter, and lets callers build a new source on demand.
 */
package history

import app.auth2.PurchaseRepository
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import app.ui.library.DateFormatter
import dagger.internal.DelegateFactory
import javax.inject.Provider

/** The history's pages from the backend: its services, the sign-in's initialisation, analytics and the date formatter. */
class HistoryPagingSource(
    val grokGrpcService: ServiceRegistry,
    val authInitialisationUseCase: PurchaseRepository,
    val analytics: AnalyticsTracker,
    val dateFormatter: DateFormatter,
)

/**
 * The DelegateFactory must have its delegate set before get() is called, or resolving the sign-in
 * dependency fails.
 */
class HistoryPagingSourceFactory(
    private val authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    private val grokGrpcService: Provider<ServiceRegistry>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val dateFormatter: Provider<DateFormatter>,
) : Provider<HistoryPagingSource> {
    /**
     * Arguments are passed by position in HistoryPagingSource's order, which differs from this
     * factory's parameter order.
     */
    override fun get(): HistoryPagingSource =
        HistoryPagingSource(grokGrpcService.get(), authInitialisationUseCase.get(), analytics.get(), dateFormatter.get())
}

/** Makes a new paging source each time a history list starts over. */
class HistoryPagingSourceFactoryImpl(private val delegate: HistoryPagingSourceFactory) {
    /**
     * Every call builds a new paging source, as a restarted list needs.
     */
    fun create(): HistoryPagingSource = delegate.get()
}
