/*
 * Builds a GrokMediaLikeDataSource on each get() call by resolving its four dependencies from
 * their holders and passing them, in constructor order, through newInstance.
 */
package app.imagefeed3

import analytics.GrokAnalytics
import auth.AuthInitialisationUseCase
import app.client.di.DelegatingProvider
import di.AppContext
import di.Factory
import grpc.GrokGrpcService
import inject.Lazy
import scope.ApplicationScope

internal class GrokMediaLikeCoroutineDataSourceFactory(
    private val coroutineScope: AppContext<ApplicationScope>,
    private val grokGrpcService: Lazy<GrokGrpcService>,
    private val grokAnalytics: Lazy<GrokAnalytics>,
    private val authInitialisationUseCase: DelegatingProvider<AuthInitialisationUseCase>,
) : Factory<GrokMediaLikeDataSource> {
    /**
     * Each call resolves the scope, both Lazy values and the provider at that moment, so
     * construction waits until a data source is requested.
     */
    override fun get(): GrokMediaLikeDataSource {
        return Companion.newInstance(
            coroutineScope = coroutineScope.get(),
            grokGrpcService = grokGrpcService.get(),
            grokAnalytics = grokAnalytics.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
        )
    }

    companion object {
        /**
         * Takes dependencies that are already resolved, so it can build a data source without the
         * holders.
         */
        fun newInstance(
            coroutineScope: ApplicationScope,
            grokGrpcService: GrokGrpcService,
            grokAnalytics: GrokAnalytics,
            authInitialisationUseCase: AuthInitialisationUseCase,
        ): GrokMediaLikeDataSource {
            return GrokMediaLikeDataSource(coroutineScope, grokGrpcService, grokAnalytics, authInitialisationUseCase)
        }
    }
}
