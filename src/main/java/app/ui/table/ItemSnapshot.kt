package app.ui.table

/** The lambdas of a [StateList] at one time: each add makes a new snapshot of the old values and the new one. */
class ItemSnapshot(@JvmField val values: List<Any?>)
