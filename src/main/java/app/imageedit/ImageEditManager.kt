package app.imageedit

import app.feedback.AnalyticsTracker
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope

/**
 * Image edit's session manager on the user graph (`imageEditSessionManager`, made by
 * [ImageEditConversationProvider]): the user's scope, the edit service, a semaphore of three
 * permits, the user's [ImageEditRegistry] and analytics. Written from its provider.
 */
internal class ImageEditManager(
    val scope: CoroutineScope,
    val imageEditService: ImageEditService,
    val permits: Semaphore,
    val registry: ImageEditRegistry,
    val analytics: AnalyticsTracker,
)
