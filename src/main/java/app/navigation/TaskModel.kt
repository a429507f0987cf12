/*
 * These two aliases only rename types from the tasks and grok_api_v2 packages.
 */
package app.navigation

// The task sheet's names for the task and its results: the task the chat's TaskClicked
// carries, and the backend's result of one run.
typealias NavStateHolder = tasks.NavStateHolder
typealias TaskResult = grok_api_v2.TaskResult
