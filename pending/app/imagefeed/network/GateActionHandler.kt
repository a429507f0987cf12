package app.imagefeed.network

import app.feedback.AnalyticsEvent
import app.grok.imageedit.CameraRollGateAction
import app.grok.imageedit.DismissSettingsPrompt
import app.grok.imageedit.GalleryPermission
import app.grok.imageedit.PermissionResult
import app.grok.imageedit.PermissionStatus
import app.grok.imageedit.PhotoAssetSelectedEvent
import app.grok.imageedit.RefreshPhotos
import app.grok.imageedit.RequestPermission
import app.grok.imageedit.RequestPermissionEvent
import app.permissions.PhotoLibraryPermission
import kotlinx.coroutines.flow.update

internal class GateActionHandler(private val owner: CameraRollGateViewModel, private val action: CameraRollGateAction) : suspend () -> Unit {
    override suspend fun invoke() {
        // Actions that arrive before the owner is started are dropped, not queued.
        if (!owner.started.get()) return
        val analytics = owner.analytics
        val state = owner.state
        when (action) {
            RequestPermission -> {
                analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_PRESSED)
                owner.flowOutput.emit(RequestPermissionEvent(PhotoLibraryPermission))
            }
            PermissionResult -> {
                // This reading drives the analytics name and the prompt decision, while the stored
                // status comes from a second call below.
                val status = owner.getPermissionStatus()
                // The when covers all three statuses, so a new status will not compile until it
                // gets an analytics name.
                val statusName = when (status) {
                    PermissionStatus.Authorized -> "authorized"
                    PermissionStatus.Limited -> "limited"
                    PermissionStatus.Denied -> "denied"
                }
                analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_RESULT, mapOf("status" to statusName))
                state.update { current -> current.copy(permissionState = current.permissionState.copy(permissionStatus = owner.getPermissionStatus())) }
                // Point the user to the settings when access was not granted
                if (!status.isGranted) {
                    // A granted result does not clear the prompt, and only DismissSettingsPrompt
                    // sets it back to false.
                    state.update { current -> current.copy(permissionState = current.permissionState.copy(showSettingsPrompt = true)) }
                }
            }
            DismissSettingsPrompt -> {
                state.update { current -> current.copy(permissionState = current.permissionState.copy(showSettingsPrompt = false)) }
            }
            is GalleryPermission -> {
                analytics.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_PHOTO_ASSET_PRESSED)
                owner.flowOutput.emit(PhotoAssetSelectedEvent(action.asset))
            }
            RefreshPhotos -> {
                val source = owner.images
                // This replaces the list whether or not the media-store observer is registered.
                val next = source.queryRecentImages()
                source.stateHolder.value = next
            }
        }
    }
}
