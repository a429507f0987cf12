/*
 * Builds a full-width, tab-role selectable column that centres its children both ways; selection
 * state, press feedback, the enabled flag and the click callback all come from the caller.
 */
package app.compose.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun SelectableBoxContent(
    modifier: Modifier,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: SelectionIndication,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, so any size or padding it already holds bounds the
    // clickable area.
    val selectable = modifier
        .selectable(selected, interactionSource, indication, enabled, Role.Tab, onClick)
        .fillMaxWidth()
    // Arguments are positional: modifier, vertical arrangement, horizontal alignment, content.
    Column(selectable, Arrangement.Center, Alignment.CenterHorizontally, content)
}
