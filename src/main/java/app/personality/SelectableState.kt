/*
 * Holds a selected and an unselected value, compared by content.
 */
package app.personality

data class SelectableState(val selected: Any?, val unselected: Any?)
