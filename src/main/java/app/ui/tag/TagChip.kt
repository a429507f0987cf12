/*
 * Wraps content in a Surface with the tag's colours and shape, then gives it labelSmall as the
 * default text style and a fixed padding of 8 by 2 dp.
 */
package app.ui.tag

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.tag.model.TagColors

/** A small label (a model's badge) on its own background. */
@Composable
fun TagChip(modifier: Modifier, colors: TagColors, shape: Shape, content: @Composable () -> Unit) {
    // contentColor becomes the default colour for text and icons inside, so content shows
    // colors.content unless it sets its own.
    Surface(modifier, shape = shape, color = colors.container, contentColor = colors.content) {
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.labelSmall) {
            androidx.compose.foundation.layout.Box(Modifier.padding(horizontal = 8.dp, vertical = 2.dp)) { content() }
        }
    }
}
