/*
 * Renders two slots of the sign-in screen as a composable function object whose content depends on
 * the kind given at construction. Kind 6 shows a close icon button whose click runs a
 * SignInActionInvoker built on the callbacks passed in as the value. Every other kind, 8 included,
 * shows the title centred in a padded, full-width column.
 */
package app.slots

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.SignInActionInvoker
import app.home.SignInCallbacks
import app.home.SignInLambda
import app.home.withComposer
import ai.x.grok.R

/**
 * Slot contents of the sign-in screen, chosen by [kind]: 6 is the top bar's close action (it goes
 * back, see [SignInActionInvoker]); 8 is the list's header, the screen's title.
 */
class SlotContent(private val kind: Int, private val value: Any?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = withComposer(composer) {
        when (kind) {
            // For kind 6 the value must be the screen's SignInCallbacks; the cast throws on
            // anything else.
            6 -> IconButton(SignInActionInvoker(value as SignInCallbacks, 0) as () -> Unit) {
                Icon(Icons.Filled.Close, stringResource(R.string.common_close))
            }
            else -> Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Draws the shared title block with the current composer and a changed mask of 0.
                SignInLambda.title.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
