/*
 * Forwards player events to a callback; the first exception the callback throws resumes the
 * continuation with that failure and blocks all later forwarding.
 */
package app.player.bridge

import androidx.media3.common.Player
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/**
 * Event listener wrapper that catches exceptions and propagates them to the continuation.
 */
class PlayerEventListener(
  private val onEvents: (Player, Player.Events) -> Unit,
  private val continuation: CancellableContinuation<Unit>
) : Player.Listener {
  /**
   * Shared flag, set here on failure or by MultiCaseFunction1; once true, every event is dropped.
   */
  val failed = AtomicBoolean(false)
  
  override fun onEvents(player: Player, events: Player.Events) {
    if (failed.get()) return
    
    try {
      onEvents.invoke(player, events)
    } catch (throwable: Throwable) {
      failed.set(true)
      continuation.resumeWith(Result.failure(throwable))
    }
  }
}
