/*
 * Checks that the status types compare like data classes: the same kind and text are equal and
 * hash alike, the same text in different kinds is unequal, and the text form uses a short kind
 * name, as in Reanimate(text=Again).
 */
package app.ui.menu

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class StatusTest {
    @Test
    fun statusesAreEqualByKindAndTextAlone() {
        assertEquals(AnimateStatus("Animating"), AnimateStatus("Animating"))
        assertEquals(AnimateStatus("Animating").hashCode(), AnimateStatus("Animating").hashCode())
        assertNotEquals(AnimateStatus("Animating"), AnimateStatus("Done"))
        assertNotEquals(InProgressStatus("Working") as Any, ReanimateStatus("Working"))
        assertEquals("Reanimate(text=Again)", ReanimateStatus("Again").toString())
    }
}
