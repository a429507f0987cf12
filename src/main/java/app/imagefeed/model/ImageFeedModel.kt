/*
 * Defines the image feed's screen-facing types: its component interface, its seed alias and the
 * events the user raises. The age check events implement both ImageFeedEvent and
 * feed.ImageFeedComponent.Event, so either side can receive them. The lightbox events form a
 * sealed set, so a when over LightboxEvent must cover each one.
 */
package app.imagefeed.model

import app.grok.imageedit.ImageAction
import app.imagefeed2.ImageFeedEvent
import imageprompt.ImageWithPrompt
import model.ImageRef

/** The image feed component (app.imagefeed.ImageFeedComponent) as its screen sees it. */
interface ImageFeed : feed.ImageFeedComponent

/** What an image feed starts from: its Args (the seed). */
typealias ImageFeedInput = app.imagefeed2.Args

/** Back from the feed (to the page before it). */
data object OnBackClicked : feed.ImageFeedComponent.Event

/**
 * The active banner dismissed.
 */
data object OnBannerDismissed : ImageFeedEvent

/** Leave a remix (its lightbox's source and context). */
data object OnDismissClicked : ImageFeedEvent

/**
 * Edit chosen for the given image.
 */
data class OnEditImageClicked(val image: ImageRef) : ImageFeedEvent

/**
 * The feed scrolled near its end and asks for more items.
 */
data object OnLoadMoreRequested : ImageFeedEvent

/**
 * Pull to refresh the feed.
 */
data object OnRefreshRequested : ImageFeedEvent

/**
 * The prompt edit left without sending.
 */
data object OnPromptEditDismissed : ImageFeedEvent

/**
 * Upgrade tapped on the rate limit sheet.
 */
data object OnRateLimitUpgradeClicked : ImageFeedEvent

/** The feed was scrolled to show the item at [index]. */
data class OnScrolledToIndex(val index: Int) : ImageFeedEvent

/** The age check's dialog: a birth year given, the dialog dismissed, the check given up. */
sealed interface AgeVerificationEvent : ImageFeedEvent

/**
 * Feeds VerifyAgeBlock, where the year decides adult or under age.
 */
data class OnAgeVerificationSubmitted(val birthYear: Int) : AgeVerificationEvent, feed.ImageFeedComponent.Event

data object AgeVerificationDialogDismissed : AgeVerificationEvent, feed.ImageFeedComponent.Event

data object AgeVerificationCancelled : AgeVerificationEvent, feed.ImageFeedComponent.Event

/** What the user does in the lightbox of a feed image. */
sealed interface LightboxEvent : ImageFeedEvent

/**
 * A prompt sent from the lightbox's input.
 */
data class OnLightboxPromptSent(val prompt: String) : LightboxEvent

/**
 * An action on the lightbox's image, with the prompt typed at the time.
 */
data class OnLightboxImageAction(val imageWithPrompt: ImageWithPrompt, val prompt: String) : LightboxEvent

data class OnLightboxItemAction(val action: ImageAction, val imageWithPrompt: ImageWithPrompt) : LightboxEvent

/**
 * Upgrade tapped inside the lightbox.
 */
data object OnLightboxUpgradeClicked : LightboxEvent

/**
 * The lightbox's prompt opened for editing.
 */
data class OnLightboxEditPrompt(val prompt: String) : LightboxEvent

data object OnLightboxDismissed : LightboxEvent

/**
 * Pairs with OnLightboxClosed; the component pauses image processing between the two.
 */
data object OnLightboxShown : LightboxEvent

data object OnLightboxClosed : LightboxEvent
