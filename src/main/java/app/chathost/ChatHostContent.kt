/*
 * Renders the host's child stack with Decompose's Children. A chat child goes to the
 * caller-supplied chatContent with a fresh Modifier, and a voice child goes to the voice screen.
 */
package app.chathost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.voice.VoiceScreen
import com.arkivanov.decompose.extensions.compose.stack.Children

/** The chat host's active screen: the chat as [chatContent] draws it, or the voice screen. */
@Composable
fun ChatHostContent(component: ChatHostComponent, modifier: Modifier, chatContent: @Composable (Any, Modifier) -> Unit) {
    Children(stack = component.stack, modifier = modifier) { child ->
        when (val instance = child.instance) {
            is UiStateHolder -> chatContent(instance.component, Modifier)
            is VoiceChild -> VoiceScreen(instance.component)
        }
    }
}
