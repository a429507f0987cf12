/*
 * Suspending task that hands its stored interaction to the source's handleInteraction when run.
 */
package app.compose.screens

import androidx.compose.foundation.interaction.Interaction

class CollectSuspendTask(
    private val source: NestedSerializerExt2,
    private val state: Interaction,
) {
    suspend fun run() {
        source.handleInteraction(state)
    }
}
