/*
 * Gallery permission status plus a custom-dialog flag, defaulting to denied with no dialog shown.
 */
package app.grok.imageedit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalGalleryContract.PermissionState")
data class PermissionState(
    val galleryPermission: GalleryPermission = GalleryPermission.DENIED,
    val showCustomDialog: Boolean = false,
)
