/*
 * Scrolls the lazy grid back to its first item each time the job is invoked.
 */
package app.ui.collapsing

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.CoroutineScope

class InitialLoadJob(
    val service: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.scrollToItem(0)
    }
}
