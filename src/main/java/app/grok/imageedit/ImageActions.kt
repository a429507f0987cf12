/*
 * Lists the image actions as singleton data objects under a sealed interface, so a when over them
 * can cover every case. Also holds two state types, the open feedback sheet and an action waiting
 * on an age requirement; both carry the image, where it was found and its video state.
 */
package app.grok.imageedit

import ageverification.AgeVerificationStatus
import contentpolicy.ContentRequirements
import imageprompt.ImageWithPrompt
import source.ImageSource

/** What the user does with a feed image or its video: save, share, animate, like, unlike, or give feedback. */
sealed interface ImageAction

data object SaveImage : ImageAction

data object ShareImage : ImageAction

data object LikeImage : ImageAction

data object UnlikeImage : ImageAction

data object OpenFeedbackSheet : ImageAction

/** Feedback on an image, by its category. */
interface Feedback {
    /**
     * The category is all that every kind of feedback shares; MessageFeedback adds free text.
     */
    val category: String
}

/** Feedback with the user's own words. */
data class MessageFeedback(override val category: String, val message: String) : Feedback

/** The feedback sheet, open for one image (and its video) met in [source]. */
data class FeedbackSheetState(
    val imageWithPrompt: ImageWithPrompt,
    val source: ImageSource,
    val videoGenerationState: VideoGenerationState?,
)

/** An action held back until the user's age meets its [requirement]. */
data class PendingAction(
    val action: ImageAction,
    val imageWithPrompt: ImageWithPrompt,
    val source: ImageSource,
    val videoGenerationState: VideoGenerationState?,
    val requirement: ContentRequirements,
)

/** The animate action's name of the generation mode. */
typealias ImageInput = GenerationMode

/** The video generation modes the image tab offers. */
data class VideoGenConfig(val modes: List<GenerationMode>)
