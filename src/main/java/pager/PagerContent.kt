/*
 * Draws one prompt page as a lambda object that the pager calls with its composer. invoke shows a
 * BasicTextField bound to text, so typing edits that TextFieldState in place and anyone holding it
 * sees the change.
 */
package pager

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.withComposer
import prompt.PromptMode

/** A prompt page's content (kind 3, PageContent's pager page): the prompt's text field on [text]. */
class PagerContent(
    private val mode: PromptMode,
    private val onSelect: Function1<*, *>,
    private val text: TextFieldState,
    private val selection: MutableState<*>,
    private val pageState: State<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = withComposer(composer) { BasicTextField(text) }
}
