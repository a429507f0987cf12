/*
 * UI state: whether customizing is on, the preset list shown, and the instruction.
 */
package app.component

data class CustomizeState(
  val isEnabled: Boolean,
  val presets: List<Preset>,
  val instruction: Instruction,
) {
  override fun toString(): String =
    "State(isEnabled=$isEnabled, presets=$presets, instruction=$instruction)"
}
