/*
 * UI snapshot of a task sheet: its task, the loaded results and whether more pages remain.
 */
package app.tasks

import app.navigation.NavStateHolder
import app.navigation.TaskResult

data class State(val task: NavStateHolder, val results: List<TaskResult>, val canLoadMore: Boolean)
