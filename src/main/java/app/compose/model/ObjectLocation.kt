/*
 * Pairs a group with an optional data offset, compared by value.
 */
package app.compose.model

data class ObjectLocation(val group: Int, val dataOffset: Int?)
