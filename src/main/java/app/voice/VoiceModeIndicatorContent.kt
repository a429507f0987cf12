/*
 * Draws an icon from a fixed drawable resource with no content description, sized 48dp with 4dp of
 * padding around it, and centred in the surrounding Box.
 */
package app.voice

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.IconLabel
import app.ui.icons.IconResource

/**
 * Voice mode icon shown as the content of an AnimatedVisibility placed inside a Box.
 */
@Composable
public fun AnimatedVisibilityScope.VoiceModeIndicatorContent(boxScope: BoxScope) {
    IconLabel(
        icon = IconResource(2131230982, false),
        contentDescription = null,
        modifier = with(boxScope) {
            Modifier
                .padding(4.dp)
                .size(48.dp)
                .align(Alignment.Center)
        },
    )
}
