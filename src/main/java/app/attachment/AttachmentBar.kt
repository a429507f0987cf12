/*
 * Exposes a lazily created LifecycleRegistryProvider and a composable that lays out attachment
 * previews in a fixed-height horizontal list. The composable passes each item's removal back to
 * the caller with that item's uri.
 */
package app.attachment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyThreadSafetyMode.NONE does no locking, so the first access must happen from a single thread.
 */
val lifecycleListenerProvider by lazy(LazyThreadSafetyMode.NONE) {
    LifecycleRegistryProvider()
}

/**
 * Horizontal row of attachment previews; shows nothing when [uriList] is empty.
 */
@Composable
fun AttachmentPreviewList(
    uriList: Set<String>,
    modifier: Modifier,
    onRemoveAttachment: (String) -> Unit
) {
    if (uriList.isNotEmpty()) {
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .height(136.dp),
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Companion.CenterVertically
        ) {
            // toList keeps the set's iteration order as the row order, and each onRemove closure
            // captures its own uri so a removal targets the preview that was tapped.
            items(uriList.toList()) { contentUri: String ->
                AttachmentPreviewItem(
                    uri = contentUri,
                    onRemove = { onRemoveAttachment(contentUri) }
                )
            }
        }
    }
}
