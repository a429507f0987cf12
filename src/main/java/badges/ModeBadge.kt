/*
 * A holder for a nullable label, and a composable that draws that label in the small label style.
 */
package badges

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of a model's mode that the model picker's cards show under the title; none for an unknown mode. */
class ModeBadge(val label: String?)

/** The mode's label, where the badge has one. */
@Composable
fun ModeBadgeLabel(badge: ModeBadge) {
    /**
     * A null label composes nothing.
     */
    badge.label?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
}
