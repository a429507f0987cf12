/*
 * Lets callers pause or resume a scheduled task, identified by its navigation state.
 */
package app.store

import app.navigation.NavStateHolder

/** Pauses and resumes scheduled tasks (taskdata.TaskRepository). */
interface Store {
    suspend fun setPaused(task: NavStateHolder, paused: Boolean)
}
