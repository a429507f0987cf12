/*
 * Builds a fixed-height, tab-role selectable row that centres an icon slot and a label slot with a
 * gap between them, giving the label the Label typography centre-aligned. Height, padding and gap
 * come from rowMinHeight, tabHorizontalPadding and iconTextSpacing.
 */
package app.compose.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import tokens.TypographyKey

@Composable
fun SelectableRowLayout(
    modifier: Modifier,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: SelectionIndication,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    val rowHeight = rowMinHeight
    // height sets an exact height, and it comes before selectable, so the touch and indication
    // area covers the whole row.
    val modifier2 = modifier.height(rowHeight)
    // Padding follows selectable, so it insets the content while staying inside the clickable
    // area.
    val selectable = modifier2
        .selectable(selected, interactionSource, indication, enabled, Role.Tab, onClick)
        .padding(horizontal = tabHorizontalPadding)
        .fillMaxWidth()
    Row(
        modifier = selectable,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The spacer is always placed, even when either slot draws nothing.
        Spacer(Modifier.width(iconTextSpacing))
        // Label text is provided centred to the text slot.
        ProvideTextStyle(textStyleFor(TypographyKey.Label).copy(textAlign = TextAlign.Center), textContent)
    }
}
