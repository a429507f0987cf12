/*
 * Builds the composable bodies for the item actions sheet and for a labeled item. Both return
 * lambdas, so nothing composes until the caller runs them in a ColumnScope or LabeledItemScope.
 */
package app.ui.library

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.history.renderActionRow
import app.ui.history.renderClearAction
import app.ui.history.renderToggleButton
import app.ui.labeled.LabeledItem
import app.ui.labeled.LabeledItemScope
import app.ui.sheet.SheetBottomSpacer
import app.util.failRequirement

// Content of the item actions bottom sheet
fun ModalSheetContent(
    onClearClick: () -> Unit,
    onActionClick: () -> Unit,
    showPinToggle: Boolean,
    listItem: ListItem,
    onTogglePinClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    renderClearAction(
        modifier = Modifier.fillMaxWidth(),
        onAction = onClearClick,
    )
    renderActionRow(
        modifier = Modifier.fillMaxWidth(),
        onClick = onActionClick,
    )
    if (showPinToggle) {
        // The pin toggle shows the item's pin state as read at composition. Tapping it only calls
        // onTogglePinClick, which has to change that state.
        val isPinned = listItem.historyItem.isPinned
        renderToggleButton(
            isPinned = isPinned,
            modifier = Modifier.fillMaxWidth(),
            onToggle = onTogglePinClick,
        )
    }
    SheetBottomSpacer()
}

// Labeled item whose label must not be blank
fun LabeledItemContent(
    label: @Composable () -> String,
    enabled: Boolean,
    modifier: Modifier,
    content: @Composable LabeledItemScope.() -> Unit,
    onClick: () -> Unit,
): @Composable LabeledItemScope.() -> Unit = {
    val text = label()
    if (text.isBlank()) {
        // A label that is empty or only whitespace goes to failRequirement. The check runs on
        // every composition, because label is read inside the lambda.
        failRequirement("Label must not be blank")
    }
    LabeledItem(text, enabled, this, modifier, content, onClick)
}
