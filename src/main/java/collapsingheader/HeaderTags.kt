package collapsingheader

/** Parent data of the header child whose height is the collapsed height (Modifier.static()). */
internal data object StaticTag

/** Parent data of the header child that slides away as the header collapses (Modifier.dynamic()). */
internal data object DynamicTag

/** Layout ids of the two children of a header-and-body layout. */
internal enum class LayoutId { Header, Body }

/**
 * How the expanded height is told from the children: Flexible stacks the dynamic child under the
 * static one, Fixed takes the dynamic child's height alone.
 */
enum class LayoutStrategy { Flexible, Fixed }
