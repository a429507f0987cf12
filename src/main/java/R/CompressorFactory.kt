package R

import Te.a_2
import ae.b_2
import ae.c_2
import android.content.Context
import app.client.di.DelegatingProvider
import app.grok.session.ServiceRegistry
import app.feedback.AnalyticsTracker
import app.feedback.FeatureConfigRepository
import app.auth2.PurchaseRepository

class CompressorFactory(
    val authInitialisationUseCase: DelegatingProvider,
    val grokGrpcService: a_2<ServiceRegistry>,
    val featureConfigRepository: a_2<FeatureConfigRepository>,
    val grokAnalytics:
    a_2<AnalyticsTracker>,
    val context: b_2<Context>
) : c_2<FileUploadCompressor> {
    /**
     * Every call builds a new compressor and resolves each provider again. The settings argument
     * comes from authInitialisationUseCase.
     */
    override fun get(): FileUploadCompressor {
        // The context is the instance the factory holds.
        val context: Context = context.get()
        val grokGrpcService = grokGrpcService.get()
        val settingsRepository = authInitialisationUseCase.get() as PurchaseRepository
        val featureConfigRepository = featureConfigRepository.get()
        val grokAnalytics = grokAnalytics.get()

        return FileUploadCompressor(
            context,
            grokGrpcService,
            settingsRepository,
            featureConfigRepository,
            grokAnalytics
        )
    }
}
