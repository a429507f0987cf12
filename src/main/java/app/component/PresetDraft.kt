/*
 * Preset fields as PresetsLoader reads them from config maps, with a plain string id.
 */
package app.component

data class PresetDraft(
  val id: String,
  val title: String,
  val description: String,
  val prompt: String
) {
  override fun toString(): String =
    "Preset(id=$id, title=$title, description=$description, prompt=$prompt)"
}
