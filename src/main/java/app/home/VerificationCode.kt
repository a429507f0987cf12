/*
 * Composes the e-mail sign-in's code step as one padded column. It shows the address the code went
 * to, the code field, the last error, and the buttons inside an AnimatedContent that switches on
 * whether a request is running.
 */
package app.home

import ai.x.grok.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.otp.ui.OtpCodeField
import app.signin.SignInViewModel.Companion.CODE_LENGTH
import app.ui2.ComposableLambda
import verification.VerificationActions
import verification.VerificationState

/**
 * The code entry of the e-mail sign-in: where the code went, its field ([OtpCodeField]), the last
 * failure, and the verification buttons ([ComposableLambda] 2), hidden while a request runs.
 */
@Composable
fun VerificationCode(state: ConnectionState, actions: VerificationActions, modifier: Modifier = Modifier) {
    // With no verification state, an empty VerificationState stands in so the buttons still
    // receive a value. The State object itself is passed on, so the buttons read its latest value.
    val verification = rememberUpdatedState(state.verification ?: VerificationState())
    val entry = verification.value.codeEntry
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        entry?.target?.let { Text(stringResource(R.string.verification_code_sent, it)) }
        // The field shows only when there is a code entry, and its length is set by CODE_LENGTH.
        if (entry != null) OtpCodeField(entry.code, CODE_LENGTH, actions::onCodeChanged, Modifier.fillMaxWidth())
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The target is true while no request runs, and the content animates whenever it flips.
        // weight(1f) gives the buttons the column's remaining height.
        AnimatedContent(!state.source.connected, Modifier.weight(1f), label = "verification") { idle ->
            ComposableLambda(2, actions, verification).invoke(this, idle)
        }
    }
}
