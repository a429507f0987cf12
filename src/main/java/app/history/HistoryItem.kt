package app.history

/** One conversation of the history list (the history's own item). */
typealias HistoryItem = history.HistoryItem
