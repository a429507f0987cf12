/*
 * Renders a label string inside an animated visibility block in one of two styles picked by an
 * integer kind. Kind 0 gives a single-line caption that is cut with an ellipsis and uses the
 * platform's secondary text color and caption style. Any other kind wraps the plain text in a
 * LabelContainer with labelColors and DefaultLabelShape.
 */
package app.attachment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.ui2.labelColors
import app.ui.label.LabelContainer
import app.ui.shape.DefaultLabelShape
import app.ui.theme.currentOrDefaultPlatformContext
import app.ui.theme.currentOrDefaultPlatformState

internal class AnimatedVisibilityContent(
    private val label: String,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only 0 selects the caption; every other value, negatives included, falls through to the
        // label container.
        when (kind) {
            0 -> Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = currentOrDefaultPlatformContext().secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = currentOrDefaultPlatformState().captionStyle,
            )
            else -> {
                val color = labelColors()
                LabelContainer(
                    Modifier.padding(end = 4.dp),
                    color,
                    DefaultLabelShape
                ) {
                    Text(text = label)
                }
            }
        }
    }

}
