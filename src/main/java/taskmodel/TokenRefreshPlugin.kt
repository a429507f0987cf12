package taskmodel

import kotlinx.serialization.Serializable

/**
 * The task a task editor opens with: an existing task ([taskId]) or a new one (none), its prompt,
 * the time of day it runs (ISO text) and whether it notifies.
 */
data class TokenRefreshPlugin(
    val taskId: String? = null,
    val prompt: String = "",
    val timeOfDay: String = "09:00",
    val notificationsEnabled: Boolean = false,
)

/** How a saved task runs: whether it sends push notifications. */
@Serializable
data class TaskOptions(val notificationsEnabled: Boolean)
