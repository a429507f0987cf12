/*
 * Builds a FileUploadCompressor on each get call, asking each held provider for its instance at
 * that moment, so the compressor gets whatever scoping those providers apply.
 */
package R

import javax.inject.Provider
import dagger.internal.InstanceFactory
import dagger.internal.Factory
import android.content.Context
import app.client.di.DelegatingProvider
import app.grok.session.ServiceRegistry
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.auth2.PurchaseRepository

class CompressorFactory(
    val authInitialisationUseCase: DelegatingProvider,
    val grokGrpcService: Provider<ServiceRegistry>,
    val featureConfigRepository: Provider<FeatureConfigRepository>,
    val grokAnalytics:
    Provider<AnalyticsTracker>,
    val context: InstanceFactory<Context>
) : Factory<FileUploadCompressor> {
    override fun get(): FileUploadCompressor {
        // The context is the instance the factory holds.
        val context: Context = context.get()
        val grokGrpcService = grokGrpcService.get()
        // The delegating provider yields an untyped value that is cast here; a value that is not a
        // PurchaseRepository throws ClassCastException before the compressor is built.
        val settingsRepository = authInitialisationUseCase.get() as PurchaseRepository
        val featureConfigRepository = featureConfigRepository.get()
        val grokAnalytics = grokAnalytics.get()

        // Arguments follow the compressor's constructor order, which differs from this class's
        // field order.
        return FileUploadCompressor(
            context,
            grokGrpcService,
            settingsRepository,
            featureConfigRepository,
            grokAnalytics
        )
    }
}
