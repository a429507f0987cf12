/*
 * Routes what the given MutableInteractionSource emits into an InteractionCollector, built from a
 * list, the caller's scope, the transform and the number 6.
 */
package app.compose.screens

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import collectors.InteractionCollector
import kotlinx.coroutines.CoroutineScope

class CollectFlowToList(
    private val flow: MutableInteractionSource,
    private val transform: NestedSerializerExt2,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // A new list is made on each run, so earlier runs leave nothing in it.
        val interactions = ArrayList<Interaction>()
        // Collects for as long as the calling scope is active.
        flow.interactions.collect(InteractionCollector(interactions, coroutineScope, transform, 6))
    }
}
