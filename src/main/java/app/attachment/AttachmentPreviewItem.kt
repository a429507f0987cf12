/*
 * Draws one attachment as a tile and declares an empty holder class. The tile is a 120dp box with
 * a 12dp rounded surfaceVariant background. The file name sits at the bottom start, and a close
 * button at the top end calls onRemove, so the caller decides what removal does.
 */
package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R

/** One file of the input's attachment row: its name in a 120dp tile, with a button that removes it. */
@Composable
fun AttachmentPreviewItem(uri: String, onRemove: () -> Unit) {
    Box(Modifier.size(120.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))) {
        // Only the text after the last slash shows: "a/b/photo.jpg" gives "photo.jpg", and a uri
        // with no slash shows whole. Long names stop at two lines.
        Text(uri.substringAfterLast('/'), Modifier.align(Alignment.BottomStart).padding(8.dp), style = MaterialTheme.typography.bodySmall, maxLines = 2)
        IconButton(onClick = onRemove, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Close, stringResource(R.string.common_close))
        }
    }
}

/** The holder AttachmentBar's lazy value creates; nothing in the first commit reads it or tells its members. */
class LifecycleRegistryProvider
