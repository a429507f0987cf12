package app.imagefeed

import app.coroutines.CoroutineContextProvider
import app.imagefeed.network.FeedSettings
import app.imagefeed.network.ImageTabConfigController

/**
 * Holds what the image feed is built from. Only feedSettings may be null; every other member must
 * be supplied when this is constructed.
 */
internal class ImageFeedDependencies(
    val imageFeedControllerFactory: ae.b_2<*>,
    val imageTabConfigController: ImageTabConfigController,
    val imageWebSocketConnectionRegistry: Te.a_2<*>,
    val imageActionHandlerFactory: ae.b_2<*>,
    val mainMediaRepositoryFactory: ae.b_2<*>,
    val feedSettings: FeedSettings?,
    val likeRepository: Te.a_2<*>,
    val grokAnalytics: Te.a_2<*>,
    val permissionRequester: ae.b_2<*>,
    val ageGatingRepository: Te.a_2<*>,
    val videoGenerationRepository: Te.a_2<*>,
    val credentialsRepository: Te.a_2<*>,
    val booleanPreferenceDataStore: Te.a_2<*>,
    val imagineLoggingHelper: Te.a_2<*>,
    val imageEditRepository: Te.a_2<*>,
    val mainContext: CoroutineContextProvider,
) {
    companion object
}
