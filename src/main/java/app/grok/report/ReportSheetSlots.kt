/*
 * Holds two composable slots, built once as object fields, that each render a string resource for
 * the report sheet to place.
 */
package app.grok.report

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The report sheet's slots: the field's placeholder and the submit button's label. */
object ReportSheetSlots {
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.settings_report_placeholder)) }
    val submitLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_report_send)) }
}
