/*
 * Keeps composable slots as fields of objects: the vibration row's icon, two trailing icons for
 * the text rows, and the feedback sheet's texts. Each lambda is made once along with its object,
 * so the same instance is passed on every recomposition.
 */
package app.grok.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icon of the vibration row (settingsRowContent). */
object SettingsRowSlots {
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Phone, null) }
}

/** The trailing content of the text rows of SettingsRowContent2. */
object SettingsTrailingContents {
    /**
     * Row 4 ends with a check and row 8 with a right arrow; neither icon has a content
     * description.
     */
    val row4Trailing: @Composable () -> Unit = { Icon(Icons.Filled.Check, null) }
    val row8Trailing: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowRight, null) }
}

/** The feedback sheet's slots: the field's placeholder and the submit button's label. */
object FeedbackSheetSlots {
    val placeholder: @Composable () -> Unit = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.settings_report_placeholder)) }
    val submitLabel: @Composable () -> Unit = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.settings_report_send)) }
}
