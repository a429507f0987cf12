/*
 * Draws a clickable row whose leading content runs in its own scope type. The label is shown as
 * text after that content and is also set as the row's accessibility description.
 */
package app.ui.labeled

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The row a labeled item's content is drawn in. */
interface LabeledItemScope : RowScope

/**
 * Delegates every RowScope member to the real Row's scope, so weight or align used inside the
 * content act on the enclosing row.
 */
private class RowLabeledItemScope(row: RowScope) : LabeledItemScope, RowScope by row

/**
 * A clickable row named by [label] (its text and its description for accessibility), then its
 * content; clicks only while [enabled].
 */
@Composable
fun LabeledItem(
    label: String,
    enabled: Boolean,
    scope: LabeledItemScope?,
    modifier: Modifier,
    content: @Composable LabeledItemScope.() -> Unit,
    onClick: () -> Unit,
) {
    // The click area and the description are applied before the padding, so they cover the full
    // padded row.
    Row(
        modifier.clickable(enabled = enabled, onClick = onClick).semantics { contentDescription = label }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content runs in a scope wrapping this Row and comes before the label, so it leads
        // the row.
        RowLabeledItemScope(this).content()
        // The label is separated from the content by 12 dp.
        Text(label, Modifier.padding(start = 12.dp))
    }
}
