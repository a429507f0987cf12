/*
 * Holds the composable content for the upsell header's slots; the title's text comes from string
 * resources.
 */
package app.grok.header

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The upsell header's slots: the top bar's title. */
object HeaderSlots {
    /**
     * A lambda rather than a function, so it can be passed straight into a slot parameter.
     */
    val title: @Composable () -> Unit = { Text(stringResource(R.string.paywall_title)) }
}
