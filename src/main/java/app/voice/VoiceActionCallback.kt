/*
 * Acts as one zero-argument function that dispatches on an integer id to a UI or session action,
 * casting the untyped receiver to whatever type that id expects. Each id must be paired with a
 * receiver of the matching type, or the cast throws ClassCastException. Branches that call
 * straight through return the callee's result; the others return Unit.
 */
package app.voice

import app.audio.StoppableSession
import app.feedback.AnalyticsEvent
import app.grok.history.DefaultHistoryComponent
import app.grok.offer.SupergrokOfferComponent
import app.grok.retry.ErrorRetryComponent
import app.grok.retry.ErrorState
import app.grok.settings.GrokSettingsComponent
import app.home.SignInCallbacks
import app.media.MediaPlayerController
import javax.inject.Provider
import kotlinx.coroutines.launch
import settings.DefaultGrokSettingsStackComponent

/**
 * The id selects the branch, and the receiver's runtime type must match what that branch casts to.
 */
internal class VoiceActionCallback(
    private val id: Int,
    private val receiver: Any,
) : () -> Any? {
    /**
     * Several ids share an action: 6, 8, 9, 10 and 11 all call onBack, and 0 and 1 both toggle
     * settings. Any unlisted id, such as 22 or a negative one, falls through to stopping a
     * StoppableSession.
     */
    override fun invoke(): Any? = when (this.id) {
        21 -> {
            // Toggles the player between muted and full volume
            val player = (this.receiver as MediaPlayerController).player
            // For example, a volume of 0.3 becomes 0 and then 1, so a partial volume is not
            // restored.
            player.volume = if (player.volume > 0f) 0f else 1f
            Unit
        }
        15 -> {
            val receiver = this.receiver as GrokSettingsComponent
            // The analytics event is tracked before the callback runs; ids 14 and 16 follow the
            // same pattern.
            receiver.analyticsTracker.track(AnalyticsEvent.UPGRADE_TO_SUPERGROK)
            receiver.callbacks.onUpgrade("settings")
            Unit
        }
        14 -> {
            val receiver = this.receiver as GrokSettingsComponent
            receiver.analyticsTracker.track(AnalyticsEvent.SETTINGS_EDIT_PROFILE_OPENED)
            receiver.callbacks.onEditProfile()
            Unit
        }
        // Returns the instance from the provider as the callback result.
        20 -> (this.receiver as Provider<*>).get()
        18 -> (this.receiver as SignInCallbacks).onExistingSignInMethodsDismiss()
        19 -> (this.receiver as SignInCallbacks).onExistingSignInCreateNewAccountSelected()
        6 -> (this.receiver as DefaultGrokSettingsStackComponent).onBack()
        16 -> {
            val receiver = this.receiver as GrokSettingsComponent
            receiver.analyticsTracker.track(AnalyticsEvent.MANAGE_SUBSCRIPTION)
            Unit
        }
        8 -> (this.receiver as DefaultGrokSettingsStackComponent).onBack()
        5 -> (this.receiver as DefaultHistoryComponent).callbacks.onOutsideClick()
        9 -> (this.receiver as DefaultGrokSettingsStackComponent).onBack()
        2 -> (this.receiver as DefaultHistoryComponent).onBackClicked()
        13 -> (this.receiver as SupergrokOfferComponent).onDismiss()
        4 -> {
            val receiver = this.receiver as DefaultHistoryComponent
            // Clears the query before searching again, so the search runs with an empty query.
            receiver.updateQuery("")
            receiver.performSearch()
            Unit
        }
        3 -> {
            val receiver = this.receiver as DefaultHistoryComponent
            // Cancels the running search job before starting a new one, so two searches do not run
            // at once.
            receiver.searchJob?.cancel()
            receiver.performSearch()
            Unit
        }
        11 -> (this.receiver as DefaultGrokSettingsStackComponent).onBack()
        10 -> (this.receiver as DefaultGrokSettingsStackComponent).onBack()
        1 -> (this.receiver as VoiceSettingsController).onSettingsToggled()
        0 -> (this.receiver as VoiceSettingsController).onSettingsToggled()
        12 -> (this.receiver as SupergrokOfferComponent).onClaimSupergrokOffer()
        17 -> {
            val stateHolder = (this.receiver as ErrorRetryComponent).stateHolder
            val errorState = stateHolder.state.value as? ErrorState
            // Retries only from an error state that carries a retry action and while no retry is running
            if (errorState != null && errorState.retryAction != null && !stateHolder.isRetrying) {
                // The retry is launched in the holder's scope, so invoke returns at once without
                // waiting for it.
                stateHolder.scope.launch { stateHolder.retry(errorState) }
            }
            Unit
        }
        7 -> {
            (this.receiver as Function0<*>).invoke()
            Unit
        }
        else -> (this.receiver as StoppableSession).stop()
    }
}
