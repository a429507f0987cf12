/*
 * Shows the one-time code field and limits each edit to digits, capped at otpCount.
 */
package app.otp.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.otp.OtpLengthValidator
import kotlinx.coroutines.CoroutineScope

/**
 * The verification code's field: it takes digits only, at most [otpCount] of them, and each text
 * it shows is held to the OTP length rule ([OtpLengthValidator]).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun OtpCodeField(text: String, otpCount: Int, onTextChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // The effect restarts whenever text or otpCount changes. It runs the validator's result as a
    // suspend block in the effect's scope, so the block is cancelled when the keys change or the
    // field leaves composition.
    LaunchedEffect(text, otpCount) { (OtpLengthValidator(text, otpCount, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
    OutlinedTextField(
        text,
        { onTextChange(it.filter(Char::isDigit).take(otpCount)) },
        modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
