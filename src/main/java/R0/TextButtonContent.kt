/*
 * Supplies fixed RowScope composable lambdas, each showing one localized string resource as Text,
 * to pass as button content.
 */
package R0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Label content for text buttons.
 */
object TextButtonContent {
    /**
     * Held as vals, so each lambda is one instance created with the object and shared by every
     * caller.
     */
    val Upgrade: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_upgrade)
        )
    }

    val ChooseLater: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_choose_later)
        )
    }

    val Continue: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_continue)
        )
    }

    val Discard: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_discard)
        )
    }
}
