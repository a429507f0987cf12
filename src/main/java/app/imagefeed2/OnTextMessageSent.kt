/*
 * A prompt-sent event carrying the text of a typed message prompt.
 */
package app.imagefeed2

data class OnTextMessageSent(val prompt: String) : PromptSentEvent
