/*
 * Shows the photo-permission settings dialog only while the gate's state asks for it. The dialog
 * never changes that state itself: closing it or opening the settings only runs the caller's
 * callbacks, and the caller decides when the flag clears.
 */
@file:JvmName("ComposeScreens")

package app.ui.compose4

import ai.x.grok.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.grok.imageedit.PermissionState

/**
 * The camera-roll gate's settings prompt (FEED-12), written from its restart body (part voice's
 * `app/content/ComposableAdapter` case 2, which calls it with the gate's state, two callbacks and a modifier;
 * their order is not told). While [state] asks for it (the photo permission was refused), a dialog leads to
 * the app's settings ([onOpenSettings]) or closes ([onDismiss]).
 */
@Composable
fun showScreen(state: PermissionState, onOpenSettings: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // Returning before AlertDialog means nothing at all is composed while the flag is false. The
    // dialog leaves the tree on the first composition that reads the flag as false.
    if (!state.showCustomDialog) return
    // A tap outside the dialog and the Close button both run onDismiss, so the caller sees a
    // single way the dialog closes.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onOpenSettings) { Text(stringResource(R.string.image_feed_gallery_settings)) } },
        modifier = modifier,
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_close)) } },
        text = { Text(stringResource(R.string.image_feed_gallery_settings_prompt)) },
    )
}
