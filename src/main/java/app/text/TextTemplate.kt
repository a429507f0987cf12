/*
 * Placeholders are filled in put order, so with a="{b}" and then b="X", "{a}" becomes "X". Names
 * that were never put stay as written.
 */
package app.text

/** A text with `{name}` placeholders: each [put] value replaces its placeholder in [format]. */
class TextTemplate(private val template: String) {
    private val values = LinkedHashMap<String, CharSequence>()

    fun put(name: String, value: CharSequence): TextTemplate = apply { values[name] = value }

    fun format(): CharSequence = values.entries.fold(template) { text, (name, value) -> text.replace("{$name}", value.toString()) }
}
