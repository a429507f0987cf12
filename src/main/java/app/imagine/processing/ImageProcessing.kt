/*
 * Builds and runs an image feed's parts. ImageProcessingManager creates the feed repository for a
 * seed, and a main-image repository when the seed has an image, in its own supervisor scope. It
 * forwards resume and pause, and cancels both scopes when destroyed. The Block classes are suspend
 * lambdas that each run one repository call: reset then loadMore, loadMore alone, or sendMessage.
 * LocalGalleryManager links a MediaPermissionChecker to a permission state flow. It reads the
 * recent photos whenever the permission is not denied, and the gallery event block forwards
 * permission events to that checker before refreshing.
 */
package app.imagine.processing

import android.content.Context
import android.os.Build
import app.allnames.ImageStatusEvent
import app.grok.imageedit.DismissSettingsPrompt
import app.grok.imageedit.GalleryPermission
import app.grok.imageedit.GalleryPermissionAnswered
import app.grok.imageedit.LocalGalleryEvent
import app.grok.imageedit.PermissionResult
import app.grok.imageedit.PermissionState
import app.imagefeed3.ImageFeedRepository
import app.feedback.AnalyticsTracker
import app.imagefeed.network.GateActionHandler
import app.imagefeed.network.MediaPermissionChecker
import app.imagefeed3.LocalImageSource
import app.settings.SettingsSource
import kotlinx.coroutines.Dispatchers
import app.imagefeed3.MainImageRepository
import imageprompt.SeedConfig
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The liked posts, the image feed's data source (which of its images the user liked). */
typealias ImageFeedDataSource = app.imagefeed3.ImageGenerator

/** Builds an image feed's processing manager (kept by the feed across recreations) from [imagineService]. */
class ImageProcessingManagerFactory(
    val imagineService: Provider<ImagineService>,
    val mainContext: Provider<CoroutineContext>,
) {
    /**
     * Returns the factory itself.
     */
    val providers get() = this
}

/**
 * An image feed's images: the feed repository of [seedConfig] ([imagineService]: the public feed and the groups of
 * the prompts sent on the imagine socket), running only between the feed's start and stop. [results] are its groups,
 * [uploadQueue] the statuses of its requests; [maxVisibleIndex] is the furthest item the user scrolled to.
 */
class ImageProcessingManager(
    seedConfig: SeedConfig,
    imagineService: ImagineService,
    mainContext: CoroutineContext,
) : InstanceKeeper.Instance {
    /**
     * SupervisorJob: a failing child does not cancel its siblings or the scope.
     */
    val scope = CoroutineScope(mainContext + SupervisorJob())
    /**
     * One repository per manager, built from the seed.
     */
    val repository = imagineService.feeds(seedConfig)
    /** The image the feed shows alone (none on a feed without a seed image). */
    val mainImage = seedConfig.image?.let { imagineService.mainImages(seedConfig, scope) }
    /**
     * The repository's own state flow, exposed directly.
     */
    val results = repository.state
    /**
     * A plain var starting at 0, with no synchronisation.
     */
    var maxVisibleIndex = 0
    /**
     * Reads the repository's event flow lazily, on each statusUpdates call.
     */
    val uploadQueue = UploadQueue(repository)

    fun resumeImageProcessing() = repository.resume()

    fun pauseImageProcessing() = repository.pause()

    /**
     * Cancels the repository's scope as well as its own, because the repository runs in a scope
     * made outside this manager.
     */
    override fun onDestroy() {
        scope.cancel()
        repository.scope.cancel()
    }
}

/** What an image feed is made of for its seed: its feed repository, and the repository of the image it shows alone. */
class ImagineService(val feeds: (SeedConfig) -> ImageFeedRepository, val mainImages: (SeedConfig, CoroutineScope) -> MainImageRepository)

/** The requests the feed sent, as their statuses come back (a refused request's status). */
class UploadQueue(private val repository: ImageFeedRepository) {
    /**
     * Keeps only ImageStatusEvent items and drops every other event.
     */
    fun statusUpdates(): Flow<ImageStatusEvent> = repository.eventsFlow.filterIsInstance<ImageStatusEvent>()
}

/** The feed from the start again. */
class RefreshBlock(val manager: ImageProcessingManager, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reset runs before loadMore, so the load starts from an emptied feed.
        manager.repository.reset()
        manager.repository.loadMore()
    }
}

/** More images of the feed (the public feed's next page, or more of the current prompt). */
class LoadMoreBlock(val manager: ImageProcessingManager, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.repository.loadMore()
    }
}

/** Images of [prompt], sent on the imagine socket as a new group of the feed. */
class SubmitPromptBlock(val manager: ImageProcessingManager, val prompt: String, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends the prompt text as it stands.
        manager.repository.sendMessage(prompt)
    }
}

/** A new gallery manager for each image feed (the instance keeper holds it). */
fun interface LocalGalleryManagerProvider {
    /**
     * Each call should return the manager the feed keeps.
     */
    fun get(): LocalGalleryManager
}

/**
 * The device gallery under the feed: its latest photos ([images], from [source]) and the gallery permission
 * ([permissionState]: granted, limited to chosen photos, or denied).
 */
class LocalGalleryManager(context: Context, private val source: LocalImageSource, mainContext: CoroutineContext, analytics: AnalyticsTracker) : InstanceKeeper.Instance {
    /**
     * A supervisor scope on the main context, cancelled in onDestroy.
     */
    val scope = CoroutineScope(mainContext + SupervisorJob())
    /**
     * The source's own flow, so the photos written by refresh land in the source's flow.
     */
    val images = source.images

    /** The camera-roll gate: it tells the gallery permission, and follows [permissionState] as its settings' flow. */
    val checker = MediaPermissionChecker(object : SettingsSource { override val flow get() = permissionState }, context, Dispatchers.Main, source, analytics)
    /**
     * Declared after checker: the settings getter above returns null if it is read before this
     * line runs, and currentPermission needs checker already built.
     */
    val permissionState = MutableStateFlow(PermissionState(currentPermission()))

    init {
        // The gate is started with the feed's gallery: its actions run from then on.
        checker.closed.set(true)
        // Runs after all fields are set, so the first photos are read as soon as the manager
        // exists.
        refresh()
    }

    /** The permission asked again, and the latest photos read again when there is one. */
    fun refresh() {
        val permission = currentPermission()
        // The other permission fields come from the checker's state, not from the previous
        // permissionState; only galleryPermission is replaced.
        permissionState.value = checker.state.value.permissionState.copy(galleryPermission = permission)
        // When denied, images keeps its earlier value rather than being emptied.
        if (permission != GalleryPermission.DENIED) images.value = source.queryRecentImages()
    }

    /**
     * Read fresh from the checker on each call.
     */
    private fun currentPermission(): GalleryPermission = checker.permissionStatus

    /**
     * Cancels the scope first, then disposes the checker.
     */
    override fun onDestroy() {
        scope.cancel()
        checker.dispose()
    }
}

/** A gallery event of the feed: the permission's answer goes to the camera-roll gate (a denial asks for its settings prompt), as does the prompt's closing; the gallery is looked at again. */
class LocalGalleryEventBlock(val manager: LocalGalleryManager, val event: LocalGalleryEvent, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The two checks are independent; any other gallery event only refreshes.
        if (event == GalleryPermissionAnswered) GateActionHandler(manager.checker, PermissionResult)()
        if (event == DismissSettingsPrompt) GateActionHandler(manager.checker, DismissSettingsPrompt)()
        // Runs for every event, after any gate action.
        manager.refresh()
    }
}
