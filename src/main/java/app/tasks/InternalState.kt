package app.tasks

import app.navigation.NavStateHolder
import app.navigation.TaskResult

/** The task sheet's kept state: the results loaded, the next page (null after the last) and the running loads. */
data class InternalState(
    val task: NavStateHolder,
    val results: List<TaskResult>,
    val nextPage: Int?,
    val isLoadingMore: Boolean,
    val isRefreshing: Boolean,
)
