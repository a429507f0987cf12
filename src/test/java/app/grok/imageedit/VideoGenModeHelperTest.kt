/*
 * Checks that withInput returns a mode of the same kind with the new text, with isMature and
 * modeName back at their defaults.
 */
package app.grok.imageedit

import app.grok.imageedit.VideoGenModeHelper.withInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class VideoGenModeHelperTest {
    @Test
    fun aModeWithNewInputKeepsItsKindAndDropsItsFlags() {
        val speech = Speech("a cat").apply { isMature = true; modeName = "spicy" }
        val next = speech.withInput("a dog")
        // Equality is checked separately from the flags, so the flags are asserted on their own
        // below.
        assertEquals(Speech("a dog"), next)
        assertFalse(next.isMature)
        assertEquals(null, next.modeName)
        assertEquals(PromptMode("a dog"), PromptMode("a cat").withInput("a dog"))
    }
}
