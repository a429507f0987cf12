/*
 * Collects the owner's model selector state flow into a ModelStateFilter; since a StateFlow never
 * completes, the collection never returns by itself.
 */
package app.grok

import app.grok.feed.ImageFeedCollector
import kotlinx.coroutines.CoroutineScope

internal class ModelSelectorCollector(private val owner: GrokVoiceController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.modelSelector.selectionFlow.collect(ModelStateFilter(ImageFeedCollector(4, owner), owner, 0))
    }
}
