/*
 * Builds a GrokMediaLikeNetworkDataSource on each get() call. It resolves a dagger DelegateFactory
 * provider for the auth use case and two dagger Lazy values, then passes them to newInstance.
 */
package app.imagefeed3

import analytics.GrokAnalytics
import auth.AuthInitialisationUseCase
import dagger.internal.DelegateFactory as DelegatingProvider
import dagger.internal.Factory
import grpc.GrokGrpcService
import dagger.Lazy

/**
 * The constructor takes its parameters in a different order from newInstance, so get() uses named
 * arguments to keep each dependency in its slot.
 */
internal class GrokMediaLikeNetworkDataSourceFactory(
    private val authInitialisationUseCase: DelegatingProvider<AuthInitialisationUseCase>,
    private val grokGrpcService: Lazy<GrokGrpcService>,
    private val grokAnalytics: Lazy<GrokAnalytics>,
) : Factory<GrokMediaLikeNetworkDataSource> {
    override fun get(): GrokMediaLikeNetworkDataSource {
        return Companion.newInstance(
            grokGrpcService = grokGrpcService.get(),
            grokAnalytics = grokAnalytics.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
        )
    }

    companion object {
        /**
         * The positional arguments here must match the order of the data source constructor.
         */
        fun newInstance(
            grokGrpcService: GrokGrpcService,
            grokAnalytics: GrokAnalytics,
            authInitialisationUseCase: AuthInitialisationUseCase,
        ): GrokMediaLikeNetworkDataSource {
            return GrokMediaLikeNetworkDataSource(grokGrpcService, grokAnalytics, authInitialisationUseCase)
        }
    }
}
