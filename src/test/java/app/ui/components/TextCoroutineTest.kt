/*
 * Runs SetTextCoroutine and ConditionalTextCoroutine, both of which take a scope, inside
 * runBlocking with a fake frame clock. With that clock, Animatable animations finish without real
 * time passing. Afterwards the test checks the text state and the animatable holding the typed
 * length.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TextCoroutineTest {
    /** A frame clock that moves 16 ms a frame, so animations run to their end at once. */
    private object Frames : MonotonicFrameClock {
        /**
         * The object is shared by both tests, so now keeps growing across runs; it only increases,
         * which keeps it monotonic.
         */
        private var now = 0L
        /**
         * Each frame adds 16 ms, so a 100 ms tween reaches its end on the seventh frame.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { now += 16_000_000L; return onFrame(now) }
    }

    /**
     * Putting Frames in the context makes it the MonotonicFrameClock that Animatable finds there.
     */
    private fun run(block: suspend (CoroutineScope) -> Unit) = runBlocking(Frames) { block(this) }

    @Test
    fun theTypedTextIsSetAndItsLengthAnimatedInOnlyWhenEnabled() {
        val text = mutableStateOf("")
        val typed = Animatable(3, Int.VectorConverter)
        // The typed length starts at 3 and animates to 5, the length of the new text.
        run(SetTextCoroutine(text, "Hello", typed, tween(100), enabled = true))
        assertEquals("Hello", text.value)
        assertEquals(5, typed.value)

        // Disabled, the text stays and the typed length goes back to nothing.
        run(SetTextCoroutine(text, "Other", typed, tween(100), enabled = false))
        assertEquals("Hello", text.value)
        assertEquals(0, typed.value)
    }

    @Test
    fun theConditionalFormRestartsTheTypingFromNothingAndDoesNothingWhenDisabled() {
        val text = mutableStateOf("Old")
        val typed = Animatable(2, Int.VectorConverter)
        // Disabled, the conditional form leaves both the text and the typed length of 2 untouched.
        run(ConditionalTextCoroutine(text, "Hi there", typed, tween(100), enabled = false))
        assertEquals("Old", text.value)
        assertEquals(2, typed.value)

        run(ConditionalTextCoroutine(text, "Hi there", typed, tween(100), enabled = true))
        assertEquals("Hi there", text.value)
        // The typed length ends at 8, the length of "Hi there", so the typing starts over for the
        // new text.
        assertEquals(8, typed.value)
    }
}
