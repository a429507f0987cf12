/*
 * Handles one camera-roll gate action from the UI. It records analytics where needed, then either
 * emits a one-off event through owner.events or updates owner.state. A permission result refreshes
 * the stored gallery permission and opens the custom settings dialog on denial. Dismissing the
 * prompt closes that dialog, and a refresh reloads the recent images into the owner's release
 * source.
 */
package app.imagefeed.network

import app.feedback.AnalyticsEvent
import app.grok.imageedit.CameraRollGateAction
import app.grok.imageedit.DismissSettingsPrompt
import app.grok.imageedit.CameraRollGateAction.GalleryPermission
import app.grok.imageedit.PermissionResult
import app.grok.imageedit.PermissionStatus
import app.grok.imageedit.PhotoAssetSelectedEvent
import app.grok.imageedit.RefreshPhotos
import app.grok.imageedit.CameraRollGateAction.RequestPermission
import app.grok.imageedit.RequestPermissionEvent
import app.permissions.PhotoLibraryPermission
import kotlinx.coroutines.flow.update

internal class GateActionHandler(private val owner: MediaPermissionChecker, private val action: CameraRollGateAction) : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing happens unless owner.closed is currently true.
        if (!owner.closed.get()) return
        val analytics = owner.store
        val state = owner.state
        when (action) {
            RequestPermission -> {
                analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_PRESSED)
                owner.events.emit(RequestPermissionEvent(PhotoLibraryPermission))
            }
            PermissionResult -> {
                // This reading picks the analytics label and the dialog decision; the stored
                // permission comes from the separate getPermissionStatus call below.
                val status = owner.getPermissionStatus()
                // Covers all three statuses, so LIMITED, for example, is reported as
                // status=limited.
                val statusName = when (status) {
                    PermissionStatus.ALWAYS_GRANTED -> "authorized"
                    PermissionStatus.LIMITED -> "limited"
                    PermissionStatus.DENIED -> "denied"
                }
                analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_RESULT, mapOf("status" to statusName))
                state.update { current -> current.copy(permissionState = current.permissionState.copy(galleryPermission = owner.getPermissionStatus())) }
                // Point the user to the settings when access was not granted
                if (status == PermissionStatus.DENIED) {
                    state.update { current -> current.copy(permissionState = current.permissionState.copy(showCustomDialog = true)) }
                }
            }
            DismissSettingsPrompt -> {
                // Only the dialog flag changes; the stored permission stays as it was.
                state.update { current -> current.copy(permissionState = current.permissionState.copy(showCustomDialog = false)) }
            }
            is GalleryPermission -> {
                analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_PHOTO_ASSET_PRESSED)
                owner.events.emit(PhotoAssetSelectedEvent(action.asset))
            }
            RefreshPhotos -> {
                // The query runs in this coroutine, and its result replaces the images value as a
                // whole.
                val source = owner.release
                val next = source.queryRecentImages()
                source.images.value = next
            }
        }
    }
}
