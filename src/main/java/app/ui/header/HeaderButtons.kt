/*
 * Provides the close button used in headers.
 */
package app.ui.header

import ai.x.grok.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The headers' buttons. */
object HeaderButtons {
    /**
     * A filled close icon inside an icon button. Its accessibility label is the paywall close
     * string, and a tap runs onClick.
     */
    @Composable
    fun CloseButton(onClick: () -> Unit) = IconButton(onClick = onClick) { Icon(Icons.Filled.Close, stringResource(R.string.paywall_close)) }
}
