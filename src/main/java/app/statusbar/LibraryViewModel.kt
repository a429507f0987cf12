package app.statusbar

/** A screen's system-bar style: the status bar alone, or the status and navigation bars. */
enum class LibraryViewModel { StatusBarOnly, StatusBarAndNavigationBar }
