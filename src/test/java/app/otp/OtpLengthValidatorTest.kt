/*
 * Runs OtpLengthValidator as a coroutine body. Text of up to otpCount characters passes, and
 * longer text throws an IllegalArgumentException whose message names the limit.
 */
package app.otp

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OtpLengthValidatorTest {
    // The validator is the body of a coroutine started on the OTP input's scope.
    @Suppress("UNCHECKED_CAST")
    private fun validate(text: String, otpCount: Int) = runBlocking {
        // join waits for the body to finish, and a failure in it fails runBlocking, so the
        // exception reaches the caller.
        launch(block = OtpLengthValidator(text, otpCount, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).join()
    }

    @Test fun textUpToTheCodeLengthPassesAndLongerTextIsRefused() {
        validate("", 6)
        validate("123456", 6)
        val error = assertThrows(IllegalArgumentException::class.java) { validate("1234567", 6) }
        assertEquals("Otp text value must not have more than otpCount: 6 characters", error.message)
    }
}
