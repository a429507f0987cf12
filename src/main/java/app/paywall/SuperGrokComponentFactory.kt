/*
 * Builds a SuperGrokComponent from Providers and resolves each one with get() at every create
 * call, so each paywall gets what the providers give at that moment. The secondary constructor
 * takes the three typed providers from the services that SuperGrokState holds.
 */
package app.paywall

import app.auth2.OfferRepository
import app.feedback.AnalyticsTracker
import com.arkivanov.decompose.ComponentContext
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** Makes the SuperGrok paywall for a component context and its close callback, on the graph's dependencies. */
class SuperGrokComponentFactory(
    private val mainContext: Provider<out CoroutineContext>,
    private val analytics: Provider<out AnalyticsTracker>,
    private val offerRepository: Provider<out OfferRepository>,
) {
    /** The paywall as the activity graph makes it: from the dependencies [SuperGrokState] holds. */
    constructor(state: SuperGrokState) : this(state.state.mainContext, state.state.grokAnalytics, state.state.authService)

    /**
     * currentPlan is always null here, so no card is marked current and the first card starts
     * chosen.
     */
    fun create(componentContext: ComponentContext, onClose: () -> Unit): SuperGrokComponent =
        SuperGrokComponent(componentContext, mainContext.get(), analytics.get(), offerRepository.get(), null, onClose)
}
