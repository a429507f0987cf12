/*
 * Supplies NetworkController objects to Dagger-generated wiring. The constructor stores four
 * providers. Each get() asks them for a network state source, analytics, feature config repository
 * and coroutine scope, then passes these to newInstance, which calls the NetworkController
 * constructor.
 */
package app.grok.feed

import javax.inject.Provider as a_2
import dagger.internal.InstanceFactory as b_2
import dagger.internal.Factory as c_2
import kotlinx.coroutines.CoroutineScope
import network.NetworkStateSource
import app.feedback.FeatureConfigRepository
import platform.GrokAnalytics

/**
 * Each get() resolves every dependency from its provider and builds a new NetworkController;
 * nothing is cached between calls.
 */
class ImageFeedControllerFactory(
    grokAnalytics: a_2<GrokAnalytics>,
    featureConfigRepository: a_2<FeatureConfigRepository>,
    scope: b_2<CoroutineScope>,
    networkStateProvider: c_2<NetworkStateSource>,
) : c_2<NetworkController> {
    /**
     * The fields hold providers rather than values, so each dependency is only resolved when get()
     * runs.
     */
    private val networkStateProvider: c_2<NetworkStateSource> = networkStateProvider
    private val grokAnalyticsProvider: a_2<GrokAnalytics> = grokAnalytics
    private val featureConfigRepositoryProvider: a_2<FeatureConfigRepository> = featureConfigRepository
    private val scope: b_2<CoroutineScope> = scope

    override fun get(): NetworkController {
        // The arguments follow the NetworkController constructor order, not the order of this
        // factory's constructor. Because each argument has a distinct type, a swapped position
        // fails to compile instead of miswiring.
        return newInstance(
            networkStateProvider.get(),
            grokAnalyticsProvider.get(),
            featureConfigRepositoryProvider.get(),
            scope.get(),
        )
    }

    companion object {
        /**
         * Lets callers that already hold the dependencies build a controller without providers.
         */
        fun newInstance(
            networkStateSource: NetworkStateSource,
            grokAnalytics: GrokAnalytics,
            featureConfigRepository: FeatureConfigRepository,
            scope: CoroutineScope,
        ): NetworkController = NetworkController(networkStateSource, grokAnalytics, featureConfigRepository, scope)
    }
}
