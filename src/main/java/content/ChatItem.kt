/*
 * Declares two small contracts: a keyed value store for items and the value a selected page passes
 * on.
 */
package content

/** An item whose fields are kept in a store of values by key (`createSerializedField`, `observeStore`). */
interface ChatItem {
    fun fieldStore(): MutableMap<String, Any?>
}

/** A page of a paged container; its value is what the selected page hands on. */
interface Page {
    fun getValue(): Any?
}
