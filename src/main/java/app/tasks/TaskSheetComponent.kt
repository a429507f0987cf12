/*
 * Drives a task sheet: paged results live in a MutableStateFlow kept by the instance keeper, a
 * lifecycle-bound scope fetches pages through loadPage, and derivedState maps each snapshot to the
 * public State. On creation, init restarts any pending load for the kept state, and later loadMore
 * calls append further pages. The isLoadingMore and isRefreshing flags are swapped atomically so
 * only one load runs at a time, and each must be cleared by the load that set it.
 */
package app.tasks

import app.navigation.NavStateHolder
import app.store.Store
import app.ui.ComponentHolder
import flowext.mapState as mapStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreateSimple
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TaskSheetComponent(
    componentContext: ComponentContext,
    task: NavStateHolder,
    val dependencies: ComponentHolder,
    val store: Store,
    parentArgs: CoroutineContext
) : ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failing launch, such as a throwing loadPage, from cancelling the
     * others.
     */
    val scope: CoroutineScope = coroutineScope(parentArgs + SupervisorJob())

    // Kept in the instance keeper so the state survives configuration changes.
    val state: MutableStateFlow<InternalState> = componentContext.instanceKeeper.getOrCreateSimple("state") {
        MutableStateFlow(
            InternalState(
                task = task,
                results = emptyList(),
                nextPage = 0,
                isLoadingMore = false,
                isRefreshing = false
            )
        )
    }

    /**
     * A null nextPage marks the last page, so canLoadMore turns false after it arrives.
     */
    val derivedState: StateFlow<State> = state.mapStateFlow(scope) { state ->
        State(task = state.task, results = state.results, canLoadMore = state.nextPage != null)
    }

    /**
     * Conflated: sends never suspend and only the newest unreceived event is kept.
     */
    val events = Channel<Any>(Channel.CONFLATED)

    fun loadMore(force: Boolean) {
        // The atomic swap lets only one caller start a load. Later calls return until the update
        // below clears isRefreshing, and while the initial load holds isLoadingMore.
        val previous = state.getAndUpdate { if (it.isLoadingMore) it else it.copy(isRefreshing = true) }
        if (previous.isRefreshing || previous.isLoadingMore) {
            return
        }
        scope.launch {
            val page = dependencies.loadPage(previous.task, previous.nextPage, force)
            state.update {
                // Appends rather than replaces, so pages accumulate in request order; clearing
                // isRefreshing lets loadMore start again.
                it.copy(results = it.results + page.results, nextPage = page.nextPage, isRefreshing = false)
            }
        }
    }

    fun onPauseClick() {
        scope.launch { store.setPaused(state.value.task, true) }
    }

    fun onResumeClick() {
        scope.launch { store.setPaused(state.value.task, false) }
    }

    init {
        // Clears any isRefreshing left by a load the old scope cancelled, which would otherwise
        // block loadMore for good; a fresh state has nextPage 0, so its first page loads here.
        val previous = state.getAndUpdate { it.copy(isLoadingMore = it.nextPage != null, isRefreshing = false) }
        // A load started for the kept state ended with the old lifecycle scope, so load again here.
        if (previous.nextPage != null) {
            scope.launch {
                val page = dependencies.loadPage(previous.task, previous.nextPage, false)
                state.update {
                    // Clearing isLoadingMore lets loadMore run again.
                    it.copy(results = it.results + page.results, nextPage = page.nextPage, isLoadingMore = false)
                }
            }
        }
    }
}
