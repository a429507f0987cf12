/*
 * Exposes rows as items so a screen can hold them as one value.
 */
package lists

/** A list of rows handed to a composable as one value. */
interface StableList {
    val items: List<Any?>
}
