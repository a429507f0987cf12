package app.ui.collapsing

import androidx.compose.foundation.lazy.grid.LazyGridState as S_2

import kotlinx.coroutines.CoroutineScope as A_2

class InitialLoadJob(
    val service: S_2,
) : suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        // Passes 0, the first position, to the service.
        service.scrollToItem(0)
    }
}
