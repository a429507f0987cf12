package app.chat.search

/**
 * A list item's content type: the element at an index, read, and null (LazyListScope.items'
 * default); app.statusbar.EffectLambda names it so, the build's class is IndexAccessor.
 */
typealias DispatchFunction = IndexAccessor
