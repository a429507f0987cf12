package tasks

/**
 * The scheduled task a chat item or a click refers to, by its id; the task sheet shows its [title]
 * and [status] (app.navigation.NavStateHolder is its other name).
 */
data class NavStateHolder(val taskId: String, val title: String = "", val status: TaskStatus = TaskStatus.ACTIVE)

/** Whether a task runs on its schedule or is paused (the backend's `is_active`). */
enum class TaskStatus { ACTIVE, PAUSED }
