package app.feedback2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets the state to true after a 100 ms delay.
 */
class DelayedTrigger(private val state: MutableState<Boolean>) {
	/**
	 * Cancelling the calling coroutine during the delay leaves the state unchanged.
	 */
	suspend operator fun invoke() {
		delay(100)
		state.value = true
	}
}
