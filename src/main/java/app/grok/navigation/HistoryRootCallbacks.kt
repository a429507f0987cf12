package app.grok.navigation

/** What the history root asks of its host: back with nothing left on its own stack leaves it. */
fun interface HistoryRootCallbacks {
    fun onBack()
}
