/*
 * Bundles the image feed's collaborators into one read-only value: Dagger factories, javax.inject
 * providers, the tab config controller, settings and a coroutine context provider. The constructor
 * only stores its arguments and calls none of them, and because the providers are star-projected,
 * anything obtained from them comes back as Any? and must be cast.
 */
package app.imagefeed

import app.coroutines.CoroutineContextProvider
import app.imagefeed.network.FeedSettings
import app.imagefeed.network.ImageTabConfigController

/**
 * Holds what the image feed is built from. Only feedSettings may be null; every other member must
 * be supplied when this is constructed.
 */
internal class ImageFeedDependencies(
    val imageFeedControllerFactory: dagger.internal.InstanceFactory<*>,
    val imageTabConfigController: ImageTabConfigController,
    val imageWebSocketConnectionRegistry: javax.inject.Provider<*>,
    val imageActionHandlerFactory: dagger.internal.InstanceFactory<*>,
    val mainMediaRepositoryFactory: dagger.internal.InstanceFactory<*>,
    val feedSettings: FeedSettings?,
    val likeRepository: javax.inject.Provider<*>,
    val grokAnalytics: javax.inject.Provider<*>,
    val permissionRequester: dagger.internal.InstanceFactory<*>,
    val ageGatingRepository: javax.inject.Provider<*>,
    val videoGenerationRepository: javax.inject.Provider<*>,
    val credentialsRepository: javax.inject.Provider<*>,
    val booleanPreferenceDataStore: javax.inject.Provider<*>,
    val imagineLoggingHelper: javax.inject.Provider<*>,
    val imageEditRepository: javax.inject.Provider<*>,
    val mainContext: CoroutineContextProvider,
) {
    /**
     * Empty companion object, giving the class a named singleton, ImageFeedDependencies.Companion,
     * that extension functions can be declared on.
     */
    companion object
}
