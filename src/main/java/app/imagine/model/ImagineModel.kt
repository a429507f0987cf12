/*
 * Gives the image feed its names for the main media mode and the age-check steps. It also holds
 * the remix types and the feed's banner.
 */
package app.imagine.model

import app.grok.imageedit.HiddenVerificationSheet

// The image feed's names for the display mode of the main media and the age check's idle step.
typealias MainMediaDisplayMode = app.grok.imageedit.MainMediaDisplayMode
/**
 * The idle step is shown as the hidden verification sheet.
 */
typealias IdleAgeVerification = HiddenVerificationSheet
typealias PendingAgeVerification = app.grok.imageedit.PendingAgeVerification

/** A remix of a lightbox image: the prompt the new images are asked with. */
data class RemixContext(val prompt: String) {
    companion object {
        /**
         * Returns a copy; the context passed in is left unchanged.
         */
        fun withPrompt(context: RemixContext, prompt: String) = context.copy(prompt = prompt)
    }
}

/** Remix an image in [context] (null without one), telling whether the image has a video. */
data class RemixAction(val context: RemixContext?, val hasVideo: Boolean)

/** The banner over the image feed: shown while the device is offline. */
enum class FeedBanner { Offline }
