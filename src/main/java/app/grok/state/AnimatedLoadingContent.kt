/*
 * Shows one centered, full-width line of text above the recently deleted list: a loading message
 * while isLoading is true, otherwise a heading in the theme's secondary color.
 */
package app.grok.state

import ai.x.grok.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun AnimatedContentScope.AnimatedLoadingContent(isLoading: Boolean) {
    // Both branches use the same width and 24/12 dp padding, so swapping them keeps the text in
    // place; only the heading sets a color and the labelLarge style.
    if (isLoading) {
        Text(
            text = stringResource(R.string.deleted_items_loading),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            textAlign = TextAlign.Center
        )
    } else {
        Text(
            text = stringResource(R.string.deleted_items_title_recently),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),

            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge
        )
    }
}
