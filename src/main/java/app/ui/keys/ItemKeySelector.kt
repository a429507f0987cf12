/*
 * Keys list items by their string form.
 */
package app.ui.keys

/**
 * The key of a list item (app.statusbar.EffectLambda's last body keys its rows with it): the item's
 * text, which a saved list state can hold. [kind] is the case number the callers pass.
 */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    /**
     * Items with equal toString() get equal keys, which a lazy list rejects. A null item gets
     * "null".
     */
    override fun invoke(item: Any?): Any = item.toString()
}
