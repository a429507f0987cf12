package tasks

/** The scheduled task a chat item or a click refers to, by its id. */
data class NavStateHolder(val taskId: String)
