/*
 * Re-exports the composables package's block types, so code here can name them locally.
 */
package app.runtime.lambdas

/** The composable block under its names in this package: [composables.ComposableBlock]. */
typealias ComposableBlock = composables.ComposableBlock

typealias ComposableBlocks = composables.ComposableBlocks
