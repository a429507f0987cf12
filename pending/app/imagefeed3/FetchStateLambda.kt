/*
 * Applies u to the load-more controller's state with a ContentFactory built from the given id,
 * then returns Unit.
 */
package app.imagefeed3

import If.u
import kotlinx.coroutines.CoroutineScope

internal class FetchStateLambda(
    private val scope: CoroutineScope,
    private val instance: ImageFeedRepository,
    private val id: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        instance.loadMoreController.state.u(ContentFactory(id))
        return Unit
    }
}
