/*
 * A fixed set of voice ids, compared case-sensitively exactly as written.
 */
package app.voice.config

/** The voices the app offers, by id: those it has a name for (voice_name_* strings). */
object VoiceFilter {
    val allowedIds = setOf("Ara", "Grok", "leo", "eve", "xai_sal")
}
