/*
 * Checks that exceptionOrNull gives null for an ImageSuccess and the carried throwable for a
 * failure. It also checks that an ImageFailure's text is its message argument, or the throwable's
 * message when ErrorResult builds it from the throwable alone.
 */
package app.result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FailureResultTest {
    @Test fun aFailureCarriesItsCauseAndASuccessNone() {
        // The callers' form: `val it = result.exceptionOrNull(); if (it != null) log(it)`.
        val io = java.io.IOException("timeout")
        // All three values are typed as FailureResult<String>, so the success and both failure
        // forms share that one supertype.
        val results: List<FailureResult<String>> = listOf(ImageSuccess("ok"), ErrorResult(io), ImageFailure("Missing response body", IllegalStateException("Missing response body")))
        assertNull(results[0].exceptionOrNull())
        assertSame(io, results[1].exceptionOrNull())
        // A failure made from a throwable alone is told by the throwable's message.
        assertEquals("timeout", (results[1] as ImageFailure).failure)
        // Given its own text, the failure keeps that text; here it matches the cause's message.
        assertEquals("Missing response body", (results[2] as ImageFailure).failure)
    }
}
