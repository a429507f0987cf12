package app.statusbar

/** A screen's system-bar style: the status bar alone, or the status and navigation bars. */
enum class SystemBarStyle { StatusBarOnly, StatusBarAndNavigationBar }

/** The name `EffectLambda` and `StatusBarKt` call the style by. */
typealias LibraryViewModel = SystemBarStyle
