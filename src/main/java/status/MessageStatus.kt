/*
 * Draws a full-width 2 dp divider in the theme's primary colour when either flag holds, and
 * nothing otherwise. It runs inside the caller's composer through withComposer. A streaming reply
 * and a loading conversation therefore look the same.
 */
package status

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.withComposer

/** Under the messages: a line in the primary colour while a reply streams ([isExpanded]) or a conversation loads ([statusInfo]). */
fun MessageStatus(isExpanded: Boolean, statusInfo: Boolean, composer: Composer, changed: Int) = withComposer(composer) {
    if (isExpanded || statusInfo) HorizontalDivider(Modifier.fillMaxWidth(), 2.dp, MaterialTheme.colorScheme.primary)
}
