/*
 * Maps the screen's own event names onto the image feed model's events, so callers build Back,
 * Confirmed or ConfirmationDismissed and send them through onEvent.
 */
package feed

import app.imagefeed.model.AgeVerificationCancelled
import app.imagefeed.model.OnAgeVerificationSubmitted
import app.imagefeed.model.OnBackClicked
import app.imagefeed2.ImageFeedEvent
import app.imagine.model.PendingAgeVerification

/** The image feed component as its screen (imagefeed/ui) sees it: it takes the screen's events. */
interface ImageFeedComponent {
    fun onEvent(event: ImageFeedEvent)

    /** The screen's own events: back, and the age check's birth year given, or the check given up (no year, dismissed). */
    interface Event : ImageFeedEvent {
        companion object {
            val Back: Event get() = OnBackClicked

            /**
             * A year Y becomes OnAgeVerificationSubmitted(Y); a null year is treated as a cancel,
             * the same event a dismissal sends.
             */
            @Suppress("FunctionName", "UNUSED_PARAMETER")
            fun Confirmed(step: PendingAgeVerification, birthYear: Int?): Event =
                if (birthYear != null) OnAgeVerificationSubmitted(birthYear) else AgeVerificationCancelled

            val ConfirmationDismissed: Event get() = AgeVerificationCancelled
        }
    }
}
