/*
 * Sets a text input state to a given string inside a coroutine, and does nothing when the text
 * already matches.
 */
package app.attachment

import androidx.compose.runtime.MutableState
import app.util3.clampSelectionToText
import kotlinx.coroutines.CoroutineScope
import textinput.TextEditBuffer
import textinput.TextInputState

class ReplaceTextFunction(
    private val text: String,
    private val textState: MutableState<TextInputState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentText: String = textState.value.snapshot.chars.toString()
        if (currentText == text) return
        val session = textState.value
        val editor: TextEditBuffer = session.startEdit()
        // finishEditing sits in finally, so the edit session closes even when replace or commit
        // throws.
        try {
            // The whole range is replaced; for example, current "ab" and new text "abc" give
            // replace(0, 2, "abc").
            editor.replace(0, editor.chars.length, text)
            clampSelectionToText(editor)
            session.commitEdit(editor)
        } finally {
            session.finishEditing(false)
        }
    }
}
