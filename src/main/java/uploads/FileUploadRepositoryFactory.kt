/*
 * Adapts the user graph's providers into R's CompressorFactory, which is built once when this
 * object is constructed. Each get then asks that single factory for a compressor. The auth
 * delegate is wrapped in a DelegatingProvider, so it is resolved only when the compressor needs
 * it, not at construction.
 */
package uploads

import R.CompressorFactory
import R.FileUploadCompressor
import android.content.Context
import app.auth2.PurchaseRepository
import app.client.di.DelegatingProvider
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.grok.session.ServiceRegistry
import dagger.internal.DelegateFactory
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * The upload repository's factory under the name the user graph (app/di/GrokAppComponent) uses: R's CompressorFactory
 * on the graph's use case (a delegate, kind 2 of the switching provider) and the app's context.
 */
class FileUploadRepositoryFactory(
    authInitialisationUseCase: DelegateFactory<PurchaseRepository>,
    grokGrpcService: Provider<ServiceRegistry>,
    featureConfigRepository: Provider<FeatureConfigRepository>,
    grokAnalytics: Provider<out AnalyticsTracker>,
    context: Context,
) : Provider<FileUploadCompressor> {
    /**
     * The casts narrow the covariant analytics provider and the InstanceFactory to the exact types
     * the constructor takes. The context is wrapped once and shared by every compressor.
     */
    @Suppress("UNCHECKED_CAST")
    private val factory = CompressorFactory(
        DelegatingProvider(2, authInitialisationUseCase), grokGrpcService, featureConfigRepository,
        grokAnalytics as Provider<AnalyticsTracker>, InstanceFactory.create(context) as InstanceFactory<Context>,
    )

    /**
     * What each call returns, new or shared, is up to CompressorFactory.
     */
    override fun get(): FileUploadCompressor = factory.get()
}
