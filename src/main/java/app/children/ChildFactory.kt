package app.children

/** The activity graph's root child makers under the name the root's dependencies import them by. */
typealias ChildFactory = app.child.ChildFactory
