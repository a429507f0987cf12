/*
 * Builds the settings screen's sections as composables that each read what they need and call the
 * settings component's actions directly. Most rows go through SettingsRow, a full-width clickable
 * row, and reuse content from SettingsRowContent2. The general section keeps a local flag that
 * shows the report sheet. The flag is cleared once a report is sent or the sheet is dismissed.
 */
package app.grok.settings.sections

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grok.GrokHeaderContent
import app.grok.settings.SettingsRowContent2
import app.grok.settings.SettingsViewModel
import app.grok.settings.SubscriptionStatus
import app.grok.settings.reportSheetContent
import app.ui.theme.LocalKey

/** One clickable row of the settings. */
@Composable
private fun SettingsRow(onClick: () -> Unit, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    // The whole padded width is clickable; when enabled is false, clicks are ignored but the
    // content still draws.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
private fun SectionTitle(text: String) =
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)

/** The account: its profile editor and signing out. */
@Composable
fun AccountSection(viewModel: SettingsViewModel) {
    // ROW_0 from SettingsRowContent2 supplies this row's content, and a click opens the profile
    // editor.
    SettingsRow(viewModel::openEditProfile, content = SettingsRowContent2.ROW_0)
    SettingsRow(viewModel::signOut) { Text(stringResource(R.string.settings_sign_out), color = MaterialTheme.colorScheme.error) }
}

/** The offer to upgrade to SuperGrok: the upsell's promo row (GrokHeaderContent), whose button opens the paywall. */
@Composable
fun SuperGrokUpsellRow(isLoading: Boolean, onClick: () -> Unit) {
    // While loading, nothing is drawn; otherwise the promo row is built with a lambda that
    // forwards to onClick, then rendered.
    if (!isLoading) GrokHeaderContent(0) { onClick() }.render()
}

/** The theme: the system's, light, dim or dark. */
@Composable
fun AppearanceSection(themeMode: LocalKey?, viewModel: SettingsViewModel) {
    // A disabled row with an empty click action serves as the section's heading.
    SettingsRow({}, enabled = false, content = SettingsRowContent2.ROW_5)
    // null stands for following the system theme; each option shows as selected when it equals
    // themeMode, and picking it passes that mode to setTheme.
    listOf(
        null to R.string.settings_theme_system,
        LocalKey.STANDARD to R.string.settings_theme_light,
        LocalKey.DIM to R.string.settings_theme_dim,
        LocalKey.LIGHTS_OUT to R.string.settings_theme_dark,
    ).forEach { (mode, label) ->
        Row(
            Modifier.fillMaxWidth().selectable(themeMode == mode) { viewModel.setTheme(mode) }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passing null as onClick leaves clicks to the row's selectable, so the whole row is
            // the target and the radio button only shows the state.
            RadioButton(selected = themeMode == mode, onClick = null)
            Text(stringResource(label), Modifier.padding(start = 8.dp))
        }
    }
}

/** The two vibration switches: as replies stream in ([isPreferenceEnabled]) and on buttons ([isPreferenceChecked]). */
@Composable
fun PreferencesSection(isPreferenceEnabled: Boolean, isPreferenceChecked: Boolean, viewModel: SettingsViewModel) {
    // Each switch row hands its new value straight to the component's setter.
    SwitchRow(R.string.settings_haptic_reply, isPreferenceEnabled, viewModel::setHapticEnabled)
    SwitchRow(R.string.settings_haptic_buttons, isPreferenceChecked, viewModel::setButtonHapticEnabled)
}

@Composable
private fun SwitchRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    // toggleable on the row, with onCheckedChange null on the Switch, gives one click target per
    // row and one callback per change.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(label), Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** Help, or reporting an issue (while the gate offers it): a sheet whose text is sent as feedback. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneralSection(isSignedIn: Boolean, viewModel: SettingsViewModel) {
    // Reads the component's state directly, rather than taking flags, to learn whether support and
    // reporting are on.
    val state by viewModel.state.collectAsState()
    // remember keeps the sheet's open flag across recompositions, but the flag resets if this
    // section leaves the composition.
    var reporting by remember { mutableStateOf(false) }
    // Signed in, the settings stack's screens over the settings (where the host has them).
    if (isSignedIn) {
        // Each optional screen gets a row only when the component provides its opener; a null
        // opener hides the row.
        viewModel.viewModel.openDataControls?.let { SettingsRow(it) { Text(stringResource(R.string.settings_data_controls)) } }
        viewModel.viewModel.openRecentlyDeleted?.let { SettingsRow(it) { Text(stringResource(R.string.settings_recently_deleted)) } }
        viewModel.viewModel.openSharedLinks?.let { SettingsRow(it) { Text(stringResource(R.string.settings_shared_links)) } }
    }
    // Help (while customer support is on): the support messenger's home (HELP-1).
    if (state.supportEnabled) SettingsRow(viewModel.eventLogger::openIntercomHome, content = SettingsRowContent2.ROW_2)
    // The report row only sets the flag; the sheet appears on the next recomposition.
    if (state.reportEnabled) {
        SettingsRow({ reporting = true }) { Text(stringResource(R.string.settings_report_issue)) }
    }
    if (reporting) {
        ModalBottomSheet(
            onDismissRequest = { reporting = false },
            content = reportSheetContent { text ->
                viewModel.reportIssue(text)
                // The sheet closes after the text has been passed to reportIssue.
                reporting = false
            },
        )
    }
}

/** The subscription bought in the store, which the store's page manages. */
@Composable
fun ManageSubscriptionRow(status: SubscriptionStatus, onClick: () -> Unit) {
    SettingsRow(onClick) {
        // ROW_6 is drawn in this row's scope, followed by the subscription's name when it is not
        // null.
        SettingsRowContent2.ROW_6(this)
        status.subscriptionName?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** Developer options (not offered in this build). */
@Composable
fun DeveloperSection(viewModel: SettingsViewModel) = SectionTitle("Developer")

/** Debug options (not offered in this build). */
@Composable
fun DebugSection(viewModel: SettingsViewModel) = SectionTitle("Debug")

/** Signed out: signing in (the session is cleared and the host told, RunSecondaryCallbackLambda). */
@Composable
fun SignInSection(viewModel: SettingsViewModel) {
    SettingsRow(viewModel::signIn) { Text(stringResource(R.string.settings_sign_in), color = MaterialTheme.colorScheme.primary) }
}

/** The app's version. */
@Composable
fun SettingsFooter(viewModel: SettingsViewModel) {
    val context = LocalContext.current
    // The version name is read once per context; if the lookup fails or returns null, an empty
    // string is shown.
    val version = remember(context) { runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty() }
    Text(
        stringResource(R.string.settings_version, version),
        Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.bodySmall,
    )
}
