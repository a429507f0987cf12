/*
 * Bundles a main coroutine context provider with a task repository created lazily on first access.
 */
package app.tasks

import app.coroutines.CoroutineContextProvider

class TaskDependencies(val mainContext: CoroutineContextProvider, val repo: kotlin.Lazy<TaskRepository>) {
    companion object
}
