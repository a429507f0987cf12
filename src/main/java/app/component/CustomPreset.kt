/*
 * A preset id and its prompt, usable wherever a FeedbackSheetState is expected.
 */
package app.component

data class CustomPreset(
  val id: GrokCustomizationPresetId,
  val prompt: String
) : FeedbackSheetState {
  override fun toString(): String = "Custom(id=$id, prompt=$prompt)"
}
