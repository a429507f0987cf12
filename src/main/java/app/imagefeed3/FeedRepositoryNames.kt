/*
 * Lets ImageResponseCollector and ImageRequestTask reach ImageFeedRepository's members under their
 * own names. It also builds the items those collectors put in the feed's groups. Most members
 * forward directly to one repository member. The item builders fix the progress at 1f for finished
 * images, or take it from a job's frame for images still in progress. ImageUpdateCoroutine runs
 * one ImageRequestTask per finished image frame.
 */
package app.imagefeed3

import app.feedback.AnalyticsEvent
import app.feedback.AnalyticsTracker
import app.grok.imageedit.FeedGroup
import app.grok.imageedit.FeedGroupId
import app.grok.imageedit.ImageFeedItem
import app.grok.imageedit.ItemId
import app.grok.imageedit.Prompt
import app.imagefeed.model.JsonResponse
import model.ImageRef

// The feed repository (ImageFeedRepository) under the names its collectors (ImageResponseCollector, ImageRequestTask)
// use: one repository, its members named another way.
internal val ImageFeedRepository.requestTracker get() = loadMoreController
/**
 * The repository's visibility under the collectors' name.
 */
internal val ImageFeedRepository.visibilityMode get() = visibility
/**
 * Whether the repository is paused.
 */
internal val ImageFeedRepository.isStopped get() = paused
/**
 * The repository's image storage.
 */
internal val ImageFeedRepository.imageSaver get() = storage
/**
 * The repository's status events.
 */
internal val ImageFeedRepository.statusEvents get() = events

/** No private (temporary) mode reaches the feed: the public feed is always taken. */
internal fun ImageFeedRepository.isPrivateMode() = false

/** The feed from the start again (the reset request, then the first page at the next load). */
internal suspend fun ImageFeedRepository.refresh() = reset()

/**
 * The group currently being filled.
 */
internal fun ImageFeedRepository.currentGroup() = currentFeedGroup()

/**
 * Calls the repository's one-argument addFeedGroup, which is chosen over the four-argument
 * extension below.
 */
internal fun ImageFeedRepository.updateGroup(group: FeedGroup) = addFeedGroup(group)

/**
 * Wraps the string id in ItemId; onMissing builds the item when group id has none by that id.
 */
internal fun ImageFeedRepository.update(onMissing: () -> ImageFeedItem, id: FeedGroupId, transform: ImageFeedItem.() -> ImageFeedItem, itemId: String) =
    updateItem(onMissing, id, transform, ItemId(itemId))

/** The item [itemId] of group [id] shows [image] (a new item when the group has none by that id). */
internal fun ImageFeedRepository.addFeedGroup(onMissing: () -> ImageFeedItem, id: FeedGroupId?, image: () -> ImageRef, itemId: String) {
    // A null group id does nothing; otherwise the item gets the image and progress 1f. For
    // example, an item at 0.6 in group g becomes finished with the new image.
    if (id != null) updateItem(onMissing, id, { copy(image = image(), progress = 1f) }, ItemId(itemId))
}

/** A finished image's item, when its progress was never told. */
internal fun ImageFeedRepository.onImageReady(groupId: String, requestId: String, prompt: String, image: ImageRef) =
    ImageFeedItem(image = image, progress = 1f, prompt = prompt, fullPrompt = prompt, jobId = groupId)

/** The prompt a group was asked with, as the response collector calls it. */
internal val FeedGroup.source: Prompt? get() = prompt

/**
 * Forwards the event and its properties to trackEvent.
 */
internal fun AnalyticsTracker.log(event: AnalyticsEvent, properties: Map<String, String>) = trackEvent(event, properties)

/** A job's new item at [progress] of [response], when its group has none yet. */
class ImageProgressUpdate(val progress: Float, val response: JsonResponse, val jobId: String) : () -> ImageFeedItem {
    // A job's item before its image exists: no image, the frame's prompt as both prompts and the
    // given progress.
    override fun invoke() = ImageFeedItem(progress = progress, prompt = response.prompt, fullPrompt = response.prompt, jobId = jobId)
}

/** A finished image's frame, run as its task (saved, then shown in its group). */
class ImageUpdateCoroutine(val repository: ImageFeedRepository, val update: app.imagefeed.model.ImageUpdate) {
    /**
     * Each finished image frame starts a new ImageRequestTask; the scope is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun invokeSuspend(scope: kotlinx.coroutines.CoroutineScope) = ImageRequestTask(repository, update).run()
}

// The sources whose changes re-emit the feed's groups (the videos of its images, the liked posts), and the scope the
// groups are shared in.
internal val ConversationDeps.settingsSource get() = conversations
/**
 * The liked posts' cache, whose changes re-emit the groups.
 */
internal val ConversationDeps.statusSource get() = cache
/**
 * The scope the groups are shared in.
 */
internal val ConversationDeps.scope get() = service
/**
 * The videos of the feed's images, keyed per image.
 */
internal val VideoGenerationRepository.state get() = videoStates
/**
 * The image generator's state, whose changes also re-emit the groups.
 */
internal val ImageGenerator.state get() = stateFlow
