/*
 * Collects the settings component's state and pending link, and opens that link through the
 * platform's URI handler. It then draws the paywall when the component holds one. Otherwise it
 * draws a scaffold with a back button, the title and the settings content.
 */
package app.grok.settings

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import app.paywall.Paywall
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The settings screen: its title with back, over the first commit's content
 * ([settingsScaffoldContent]) of the settings component's state. A link the component asks for
 * (the store's subscriptions page) opens once.
 */
@Composable
fun SettingsScreen(component: GrokSettingsComponent, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState()
    // derivedStateOf recomputes the UI state only when the collected state changes; remember,
    // keyed on the state holder, keeps one derivation across recompositions.
    val uiState = remember(state) { derivedStateOf { state.value.toUiState() } }
    val profile = state.value.userProfileData
    val link by component.pendingLink.collectAsState()
    val uriHandler = LocalUriHandler.current
    LaunchedEffect(link) {
        link?.let {
            // Clearing the link before opening it means the link opens only once; a failure to
            // open it, such as no app to handle it, is swallowed by runCatching.
            component.pendingLink.value = null
            runCatching { uriHandler.openUri(it) }
        }
    }
    val paywall by component.paywall.subscribeAsState()
    // While the paywall slot has a child, that child takes the whole screen, and the early return
    // skips the scaffold.
    paywall.child?.instance?.let {
        Paywall(it, modifier)
        return
    }
    Scaffold(
        modifier,
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = component::onBack) { Icon(Icons.Filled.ArrowBack, null) }
                Text(stringResource(R.string.nav_settings), style = MaterialTheme.typography.headlineSmall)
            }
        },
        content = settingsScaffoldContent(profile, profile != null, component, uiState.value.subscriptionStatus, uiState),
    )
}
