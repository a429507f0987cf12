/*
 * Wraps Material3's ModalBottomSheet, passing the dismissal callback, modifier, sheet state and
 * column-scoped content through unchanged; every other sheet option keeps Material's default.
 */
package app.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's modal bottom sheet: [onDismissRequest] runs when the user closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller owns sheetState, so it can show, hide or read the sheet from outside.
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier, sheetState = sheetState, content = content)
}
