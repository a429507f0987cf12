/*
 * Wraps the model selector rows so the screen holds them as one StableList.
 */
package itemlists

/** The rows of the model selector, as one value the screen state holds (the picker's `StableList`). */
data class ModelItems(@JvmField val list: List<app.grok.ModelItemState>) : lists.StableList {
    override val items: List<Any?> get() = list
}
