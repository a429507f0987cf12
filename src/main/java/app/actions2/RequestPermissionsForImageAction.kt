/*
 * A UiAction bundling an image action, its image and prompt, its source, optional video-generation
 * state, and two flags saying which permissions the request needs.
 */
package app.actions2

import app.grok.imageedit.ImageAction
import app.grok.imageedit.VideoGenerationState
import app.imagegen.ImageWithPrompt
import app.imagesource.ImageSource

data class RequestPermissionsForImageAction(
    val action: ImageAction,
    val imageWithPrompt: ImageWithPrompt,
    val source: ImageSource,
    val videoGenerationState: VideoGenerationState?,
    val isExternalStoragePermissionRequired: Boolean,
    val isPostNotificationsPermissionRequired: Boolean,
) : UiAction
