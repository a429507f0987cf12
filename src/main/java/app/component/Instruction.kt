/*
 * Instruction text shown to the user and whether the user may edit it.
 */
package app.component

data class Instruction(
  val text: String,
  val isEditable: Boolean
)
