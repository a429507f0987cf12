/*
 * Draws the image feed page from an ImageFeedComponent. Its state flow is collected once and read
 * by the header's notices, the gallery strip and the scaffold body. Its event flow is watched for
 * image actions that need permissions: such an action is held in remembered state and the system
 * permission dialog is launched. The result callback dispatches the held action again only when
 * every requested permission was granted. The gallery strip has its own launcher and settings
 * prompt, and it only sends gallery events back to the component, which answers with new state.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package imagefeed.ui

import ai.x.grok.R
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.grok.imageedit.ImageFeedItem
import app.imagefeed2.OnImageClicked
import app.imagefeed2.OnLocalGalleryEvent
import app.grok.imageedit.GalleryPermission
import app.grok.imageedit.GalleryPermissionAnswered
import app.grok.imageedit.DismissSettingsPrompt
import app.ui.compose4.showScreen
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.platform.LocalContext
import app.permissions.PermissionList
import feedscreen.FeedImage
import model.ImageRef
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions2.RequestPermissionsForImageAction
import app.grok.imageedit.MainMediaDisplayMode
import app.imagefeed.ImageFeedComponent
import app.imagefeed.model.OnBannerDismissed
import app.imagefeed.model.OnRateLimitUpgradeClicked
import app.imagefeed2.ImageFeedState
import app.imagine.model.PendingAgeVerification
import app.ui.theme.SharedElementScope
import collapsingheader.CollapsingHeader
import collapsingheader.dynamic
import collapsingheader.rememberHeaderState
import collapsingheader.static

// The feed state as its screen reads it: the image shown alone (imagine's, from a seed) is its detail, the display
// mode tells the expanded (video) detail from the compact one, and a held back action's age check is the pending
// confirmation.
val ImageFeedState.isDetailOpen get() = displaySingleMedia
val ImageFeedState.selectedItem get() = displayedMainMedia
val ImageFeedState.detailMode get() = preferredMainMediaDisplayMode
/**
 * Only VIDEO counts as expanded; every other display mode is the compact detail.
 */
val MainMediaDisplayMode.isExpanded get() = this == MainMediaDisplayMode.VIDEO
val ImageFeedState.mediaState get() = mainMediaState
/**
 * The safe cast gives null for any sheet state other than PendingAgeVerification, so null means
 * nothing is waiting for the age check.
 */
val ImageFeedState.pendingConfirmation get() = ageVerificationState.verificationSheetState as? PendingAgeVerification

/**
 * The image feed page: a collapsing header (the feed's title; under it, while they show, the offline banner and the
 * rate limit notice with its upgrade) over the feed's scaffold body. Permissions an image action asks for are asked
 * here, and the action runs again once they are granted.
 */
@Composable
fun ImageFeedContent(component: ImageFeedComponent, modifier: Modifier = Modifier) {
    // Reading state.value inside the header recomposes it on each new state; the scaffold is
    // handed the State object itself alongside the current config.
    val state = component.state.collectAsState()
    // Holds the one action waiting for the permission result; a newer request replaces one still
    // waiting, so only the latest is run again.
    val pending = remember { mutableStateOf<RequestPermissionsForImageAction?>(null) }
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        val action = pending.value ?: return@rememberLauncherForActivityResult
        // Cleared before dispatching, so a later result cannot run the same action a second time.
        pending.value = null
        // Runs the held action again with its image, video state and source, passing true as the
        // last argument, and drops it if any permission was refused. When the event asked for
        // neither permission, the launch gets an empty array and the contract returns an empty
        // map. Since all on an empty map is true, the action runs at once.
        if (granted.values.all { it }) component.actionHandler.dispatch(action.action, action.imageWithPrompt, action.videoGenerationState, action.source, true)
    }
    // Keyed on the component: a new component restarts the collection, and leaving the composition
    // cancels it.
    LaunchedEffect(component) {
        component.events.collect { event ->
            if (event is RequestPermissionsForImageAction) {
                pending.value = event
                // Only the permissions the event flags are asked for; for example, an event
                // needing storage but not notifications launches a one-element array.
                permissions.launch(
                    listOfNotNull(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { event.isExternalStoragePermissionRequired },
                        Manifest.permission.POST_NOTIFICATIONS.takeIf { event.isPostNotificationsPermissionRequired },
                    ).toTypedArray()
                )
            }
        }
    }
    Surface(modifier) {
        SharedTransitionLayout {
            // Always visible; it is here for the AnimatedVisibilityScope its content receives,
            // which the shared element scope below needs together with the layout's scope.
            AnimatedVisibility(true) {
                // Rebuilt only when either scope changes, so the scaffold keeps one host across
                // recompositions.
                val host = remember(this@SharedTransitionLayout, this) { SharedElementScope(this@SharedTransitionLayout, this) }
                // The title is marked static, and the column of notices and gallery is marked
                // dynamic.
                CollapsingHeader(
                    rememberHeaderState(),
                    header = {
                        Text(stringResource(R.string.home_tab_feed), Modifier.static().padding(16.dp), style = MaterialTheme.typography.headlineSmall)
                        Column(Modifier.dynamic()) {
                            FeedNotices(state.value, component)
                            GalleryPhotos(state.value, component)
                        }
                    },
                ) {
                    // The scaffold gets no outer padding, 8dp of horizontal content padding, the
                    // state with its config, and the shared element host.
                    ImageFeedScaffoldContent(PaddingValues(), component, PaddingValues(horizontal = 8.dp), state, state.value.config, host)
                }
            }
        }
    }
}

/**
 * Shows at most one notice: the offline banner wins over the rate limit notice, and with neither
 * the row is empty. The text takes the remaining width, so the button sits at the end.
 */
@Composable
private fun FeedNotices(state: ImageFeedState, component: ImageFeedComponent) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Any non-null banner shows the offline title, and its close button reports the dismissal.
        if (state.activeBanner != null) {
            Text(stringResource(R.string.title_state_offline), Modifier.weight(1f))
            TextButton({ component.onEvent(OnBannerDismissed) }) { Text(stringResource(R.string.common_close)) }
        } else if (state.isRateLimitSheetVisible) {
            Text(stringResource(R.string.notice_rate_limit), Modifier.weight(1f))
            TextButton({ component.onEvent(OnRateLimitUpgradeClicked) }) { Text(stringResource(R.string.common_upgrade)) }
        }
    }
}

/** The gallery's latest photos (while the feed may read them); a tap opens one alone, where it is made a video. */
@Composable
private fun GalleryPhotos(state: ImageFeedState, component: ImageFeedComponent) {
    // The answer's map is not read; the component is only told that the question was answered, and
    // the strip redraws from the permission state it next receives.
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { component.onEvent(OnLocalGalleryEvent(GalleryPermissionAnswered)) }
    // A refusal's settings prompt: the app's settings page, where the photos may be allowed; either way it closes.
    val context = LocalContext.current
    // One lambda sends the dismiss event for both of the prompt's choices.
    val dismiss = { component.onEvent(OnLocalGalleryEvent(DismissSettingsPrompt)) }
    showScreen(state.localGalleryState.permissionState, {
        // The package Uri opens this app's own details page, and FLAG_ACTIVITY_NEW_TASK lets the
        // start work from a context that is not an activity.
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        dismiss()
    }, dismiss, Modifier)
    // While the permission is denied, only the allow button is drawn and no photos are read from
    // the state.
    if (state.localGalleryState.permissionState.galleryPermission == GalleryPermission.DENIED) {
        // The camera-roll gate (FEED-12): the gallery shows once the user lets the app read its photos.
        TextButton({ ask.launch(PermissionList.permissions.toTypedArray()) }, Modifier.padding(horizontal = 16.dp)) { Text(stringResource(R.string.image_feed_gallery_allow)) }
        return
    }
    val photos = state.localGalleryState.latestPhotos
    // An empty photo list draws nothing, not even an empty row.
    if (photos.isEmpty()) return
    // Resolved here, in composition, because the semantics block below is not a composable and
    // cannot read resources.
    val description = stringResource(R.string.image_feed_gallery_photo)
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(16.dp, 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each photo becomes an ImageRef whose ratio is width over height; for example, 4000 by
        // 3000 gives about 1.33, and a zero width or height leaves the ratio null. The feed item
        // has full progress, empty prompts and the photo's local id as its job id, and a tap sends
        // it in OnImageClicked.
        photos.forEach { photo ->
            val image = ImageRef((photo.width.toFloat() / photo.height).takeIf { photo.width > 0 && photo.height > 0 }, localUri = photo.uri)
            val item = ImageFeedItem(image, progress = 1f, prompt = "", fullPrompt = "", jobId = photo.localId)
            // A 72dp rounded tile on the surface variant colour, clickable and described for
            // accessibility.
            Box(
                Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { component.onEvent(OnImageClicked(item)) }.semantics { contentDescription = description },
            ) { FeedImage(photo.uri, Modifier.fillMaxSize()) }
        }
    }
}
