package composable

/** The composable block under its name in this package: [composables.ComposableBlock]. */
typealias ComposableBlock = composables.ComposableBlock
