/*
 * Builds ImageFeedComponent instances from a bundle of dependency providers. Each create call
 * resolves the providers with get() and passes the results, with the caller's context, callbacks
 * and input, to the constructor. The exception is localGalleryProvider, which is passed through
 * unresolved.
 */
package app.imagefeed

import app.common.ImageFeedCallbacks
import app.imagefeed.model.ImageFeedInput
import com.arkivanov.decompose.ComponentContext

class ImageFeedComponentFactory(val dependencies: ImageFeedComponentProviders) {

    fun create(
        componentContext: ComponentContext,
        callbacks: ImageFeedCallbacks,
        input: ImageFeedInput,
    ): ImageFeedComponent {
        val deps = dependencies
        // Arguments are positional and must follow the constructor's parameter order.
        // localGalleryProvider stays a provider, so a gallery manager is obtained only when the
        // component's instance keeper has none.
        return ImageFeedComponent(
            componentContext,
            callbacks,
            input,
            deps.imageProcessingFactory.get(),
            deps.dataSource.get(),
            deps.webSocketRegistry.get(),
            deps.actionHandlerFactory.get(),
            deps.videoGenerationTrackerFactory.get(),
            deps.localGalleryProvider,
            deps.userSettings.get(),
            deps.analytics.get(),
            deps.featureFlags.get(),
            deps.networkStatus.get(),
            deps.videoGenerations.get(),
            deps.downloader.get(),
            deps.resources.get(),
            deps.interactionTracker.get(),
            deps.notifier.get(),
            deps.mainContext.get(),
        )
    }

    companion object
}
