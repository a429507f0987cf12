/*
 * Draws the profile as one full-width row: a column of name, handle and email, then a spinner at
 * the end while loading. While loading the row ignores clicks, so onEdit cannot fire until loading
 * ends.
 */
package app.grok.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grok.account.UserProfile

/** The user's name and handle; a click edits the profile (while not loading). */
@Composable
fun ProfileHeader(profile: UserProfile, isLoading: Boolean, onEdit: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier. The click is applied before the padding,
    // so the padded area is part of the touch target.
    Row(
        (modifier ?: Modifier).fillMaxWidth().clickable(enabled = !isLoading, onClick = onEdit).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The column takes all the remaining width, and the spinner keeps its own size at the end.
        Column(Modifier.weight(1f)) {
            // The title falls back from display name to username to user id: with no display name
            // and username "ann", it shows "ann".
            Text(profile.displayName ?: profile.username ?: profile.userId, style = MaterialTheme.typography.titleMedium)
            profile.username?.let { Text("@$it", style = MaterialTheme.typography.bodySmall) }
            profile.email?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        if (isLoading) CircularProgressIndicator()
    }
}
