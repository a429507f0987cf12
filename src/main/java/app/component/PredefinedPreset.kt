/*
 * A titled, described preset with an id and a prompt, usable as a FeedbackSheetState.
 */
package app.component

data class PredefinedPreset(
  val id: GrokCustomizationPresetId,
  val title: String,
  val description: String,
  val prompt: String
) : FeedbackSheetState {
  override fun toString(): String =
    "Predefined(id=$id, title=$title, description=$description, prompt=$prompt)"
}
