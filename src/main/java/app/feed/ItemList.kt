package app.feed

/** The rows of one section of the history list. */
typealias ItemList = List<app.ui.library.ListItem>
