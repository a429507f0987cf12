/*
 * Checks that a new SystemBarStack holds one entry under the transient owner id, with both flags
 * taken from the constructor argument. It also checks that checkOwnerId accepts a random id but
 * throws IllegalStateException, with a fixed message, for the transient id.
 */
package app.statusbar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SystemBarStackTest {
    @Test
    fun theStackStartsWithTheThemesStateAndRefusesTheTransientOwner() {
        val stack = SystemBarStack(true)
        assertEquals(listOf(SystemBarsState(true, true, OwnerId("TransientOwnerId"))), stack.stack)

        SystemBarStack.checkOwnerId(OwnerId.random().value)
        val refused = assertThrows(IllegalStateException::class.java) { SystemBarStack.checkOwnerId("TransientOwnerId") }
        assertEquals("Transient system bars owner not allowed when using SystemBarStateStack", refused.message)
    }
}
