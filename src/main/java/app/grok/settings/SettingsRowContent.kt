package app.grok.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.grok.settings.row.SettingsRowLabel

/** Row label whose subtitle reflects [isEnabled]. */
internal fun settingsRowContent(isEnabled: Boolean): @Composable RowScope.() -> Unit = {
    SettingsRowLabel(
        title = stringResource(2131820986),
        subtitle = stringResource(if (isEnabled) 2131820987 else 2131820979),
        highlighted = isEnabled,
        icon = SettingsRowSlots.icon,
    )
}
