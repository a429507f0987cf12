package app.grok.media.ui

import ai.x.grok.R
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.grok.media.MediaCategory

/** A chip that shows one category of the user's media. */
@Composable
fun MediaCategoryButton(category: MediaCategory, onClick: () -> Unit, modifier: Modifier) =
    FilterChip(
        selected = false,
        onClick = onClick,
        label = { Text(stringResource(if (category == MediaCategory.VIDEOS) R.string.media_category_videos else R.string.media_category_images)) },
        modifier = modifier,
    )
