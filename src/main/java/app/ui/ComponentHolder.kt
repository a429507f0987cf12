package app.ui

import app.navigation.NavStateHolder
import app.navigation.TaskResult

/** Loads a task's results by pages (taskdata.TaskRepository). */
interface ComponentHolder {
    /** The [page] of [task]'s results (page 0 for a null one); [force] marks a refresh the user asked for. */
    suspend fun loadPage(task: NavStateHolder, page: Int?, force: Boolean): TaskPage
}

/** One page of results and the next page's number, null after the last. */
data class TaskPage(val results: List<TaskResult>, val nextPage: Int?)
