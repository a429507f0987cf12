package app.grok.imageedit

import app.permissions.PhotoLibraryPermission

/** What the camera-roll gate does (`GateActionHandler` runs each on the gate, the feed's `MediaPermissionChecker`). */
sealed interface CameraRollGateAction {
    /** The gate's continue control: the photo library's permission is asked for. */
    object RequestPermission : CameraRollGateAction

    /** A photo of the gate picked. */
    data class GalleryPermission(val asset: MediaItem) : CameraRollGateAction
}

/** The permission request answered: the status is read again, and a denial asks for the settings prompt. */
object PermissionResult : CameraRollGateAction

/** The settings prompt closed (the feed page hands it on as a gallery event). */
object DismissSettingsPrompt : CameraRollGateAction, LocalGalleryEvent

/** The latest photos read again. */
object RefreshPhotos : CameraRollGateAction

/** The gate's status is the gallery permission the checker reads (granted, limited to chosen photos, or denied). */
typealias PermissionStatus = GalleryPermission

/** The gate asks the page to request [permission]. */
data class RequestPermissionEvent(val permission: PhotoLibraryPermission)

/** The gate's photo [asset] picked. */
data class PhotoAssetSelectedEvent(val asset: MediaItem)
