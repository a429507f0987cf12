/*
 * Draws a divider with 8 dp of space above and below, closing a chat turn.
 */
package footer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The line that closes a turn. */
@Composable
fun ChatFooter() {
    HorizontalDivider(Modifier.padding(vertical = 8.dp))
}
