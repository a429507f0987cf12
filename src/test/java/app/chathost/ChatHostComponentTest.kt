/*
 * Drives a ChatHostComponent on a hand-made lifecycle and back dispatcher, with a chat factory
 * that always returns the string "chat" and the app graph's voice factory. After each step the
 * test reads the host's child stack. It starts with one chat entry keyed by the prompt. A voice
 * entry is then pushed on top and popped again, once by the back dispatcher and once by the voice
 * component's own close input.
 */
package app.chathost

import app.di.AppGraph
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The root's chat host on the graph's voice factory: voice mode opens over the chat, and back or its close returns to the chat (NAV-2). */
@RunWith(RobolectricTestRunner::class)
class ChatHostComponentTest {
    @Test
    fun voiceModeOpensOverTheChatAndBackOrCloseReturnsToIt() {
        val lifecycle = LifecycleRegistry()
        val back = BackDispatcher()
        val host = ChatHostComponent(
            DefaultComponentContext(lifecycle, backHandler = back), ChatHostArgs("hi"), { _, _ -> "chat" }, AppGraph.component.voiceModeComponentFactory,
        )
        // The host is built while the lifecycle is still at its start, and resumed only
        // afterwards. The first entry's configuration wraps the "hi" prompt given in the args.
        lifecycle.resume()
        assertEquals("chat", (host.stack.value.active.instance as UiStateHolder).component)
        assertEquals(UiFeedEvent("hi"), host.stack.value.active.configuration)

        host.onVoiceClick()
        val voice = host.stack.value.active.instance as VoiceChild
        assertEquals(listOf(UiFeedEvent("hi"), UiOtherEvent), host.stack.value.items.map { it.configuration })
        // BackDispatcher.back() returns true only when a registered callback handled the press, so
        // this shows the host took the back and popped the voice entry.
        assertTrue(back.back())
        assertEquals(listOf(UiFeedEvent("hi")), host.stack.value.items.map { it.configuration })

        host.onVoiceClick()
        (host.stack.value.active.instance as VoiceChild).component.input.onClose()
        assertEquals(listOf(UiFeedEvent("hi")), host.stack.value.items.map { it.configuration })
        // voice is the child from the first opening, popped by back, so its component's lifecycle
        // must have reached DESTROYED rather than stay alive off the stack.
        assertTrue(voice.component.lifecycle.state == com.arkivanov.essenty.lifecycle.Lifecycle.State.DESTROYED)
        lifecycle.destroy()
    }
}
