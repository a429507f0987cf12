/*
 * Dagger factory for ImageEditService. It takes an untyped coroutine scope, gRPC registry,
 * analytics tracker and purchase repository from its providers and casts each one to the type the
 * constructor expects.
 */
package app.imageedit

import javax.inject.Provider
import dagger.internal.InstanceFactory
import dagger.internal.Factory
import app.auth2.PurchaseRepository
import app.client.di.DelegatingProvider
import app.feedback.AnalyticsTracker
import app.grok.session.ServiceRegistry
import kotlinx.coroutines.CoroutineScope

internal class ImageEditServiceProvider(
    val coroutineScope: InstanceFactory<*>,
    val grokGrpcService: Provider<*>,
    val grokAnalytics: Provider<*>,
    val authInitialisationUseCase: DelegatingProvider,
) : Factory<ImageEditService> {
    /**
     * Each call builds a new ImageEditService from whatever the providers return at that moment. A
     * provider that supplies a different type makes its cast throw ClassCastException.
     */
    override fun get(): ImageEditService = newInstance(
        scope = coroutineScope.get() as CoroutineScope,
        grpcService = grokGrpcService.get() as ServiceRegistry,
        analytics = grokAnalytics.get() as AnalyticsTracker,
        authState = authInitialisationUseCase.get() as PurchaseRepository,
    )

    companion object {
        // Builds the service directly from dependencies that are already resolved, without going
        // through the providers.
        fun newInstance(
            scope: CoroutineScope,
            grpcService: ServiceRegistry,
            analytics: AnalyticsTracker,
            authState: PurchaseRepository,
        ) = ImageEditService(scope, grpcService, analytics, authState)
    }
}
