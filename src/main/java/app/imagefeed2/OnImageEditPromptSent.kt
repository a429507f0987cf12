/*
 * A prompt-sent event carrying the text of an image edit prompt.
 */
package app.imagefeed2

data class OnImageEditPromptSent(val editPrompt: String) : PromptSentEvent
