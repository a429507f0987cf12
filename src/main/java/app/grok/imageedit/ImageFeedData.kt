package app.grok.imageedit

import kotlinx.serialization.Serializable

/** The image feed's groups as its state holds them (ImageFeedState.imageFeedState): the public feed, then a group a prompt. */
@Serializable
data class ImageFeedData(val feedGroups: List<FeedGroup> = emptyList())

/** The image feed state serializer's name for it. */
typealias ImageFeedStateData = ImageFeedData

/** The edit of the image shown alone (ImageFeedState.imageEditState): whether its prompt input is on. */
@Serializable
data class ImageEditState(val isEnabled: Boolean = true)

/** What the user does with the device gallery under the image feed (it is looked at again). */
interface LocalGalleryEvent

/** The user answered the gallery permission the feed asked for: the gallery is looked at again. */
object GalleryPermissionAnswered : LocalGalleryEvent

/** The age check asked for by an image action: [session] is the action held back until the user's age is given. */
data class PendingAgeVerification(val session: PendingAction) : VerificationSheetState
