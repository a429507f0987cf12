/*
 * Checks that SessionDetails compares equal and hashes alike by id alone, and is not equal to the
 * bare id string.
 */
package app.session

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SessionDetailsTest {
    @Test
    fun sessionsAreTheSameByTheirIdAlone() {
        assertEquals(SessionDetails("s-1"), SessionDetails("s-1"))
        assertEquals(SessionDetails("s-1").hashCode(), SessionDetails("s-1").hashCode())
        assertNotEquals(SessionDetails("s-1"), SessionDetails("s-2"))
        assertNotEquals(SessionDetails("s-1"), "s-1")
    }
}
