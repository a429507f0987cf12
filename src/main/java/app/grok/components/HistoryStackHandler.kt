package app.grok.components

/**
 * Completion callback for stack navigation; nothing is left to do once the stack has changed.
 */
internal val historyStackHandler: (List<Configuration>, List<Configuration>) -> Unit = { _, _ -> }
