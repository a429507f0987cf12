package app.grok.components

/**
 * Drops the active configuration, keeping the stack unchanged when only one entry is left.
 */
internal val stackTrimmer: (List<Configuration>) -> List<Configuration> = { stack ->
    stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
