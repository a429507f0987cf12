/*
 * Shows a titled notice in a padded column, resolving both string resources during composition.
 */
package app.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A list's empty notice: a title and a description, centred or at the start. */
@Composable
fun EmptyState(@StringRes title: Int, @StringRes description: Int, modifier: Modifier, alignStart: Boolean) {
    // The 24 dp padding comes after the caller's modifier, so it sits inside any size or
    // background the caller set. alignStart only changes the horizontal alignment of the texts.
    // The title and description are 4 dp apart.
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = if (alignStart) Alignment.Start else Alignment.CenterHorizontally,
    ) {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(description), style = MaterialTheme.typography.bodyMedium)
    }
}
