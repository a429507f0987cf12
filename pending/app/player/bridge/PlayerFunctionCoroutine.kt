package app.player.bridge

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util3.invokeOnPlayerSuspend
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hands the player and the event callback to [invokeOnPlayerSuspend].
 */
class PlayerFunctionCoroutine(
    private val player: ExoPlayer,
    private val function: (Player, Player.Events) -> Unit
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Suspends for as long as invokeOnPlayerSuspend does; function is passed to it unchanged.
        invokeOnPlayerSuspend(player, function)
    }
}
