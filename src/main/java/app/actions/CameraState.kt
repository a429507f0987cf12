package app.actions

import androidx.compose.ui.geometry.Offset

/**
 * Represents the current state of the camera.
 *
 * @property focusIndicatorPosition The position for displaying a focus indicator on the UI. It's
 * null when no indicator should be shown.
 * @property currentZoomRatio The current zoom ratio.
 * @property minZoomRatio The minimum supported zoom ratio for the camera.
 * @property maxZoomRatio The maximum supported zoom ratio for the camera.
 */
data class CameraState(
    val focusIndicatorPosition: Offset?,
    val currentZoomRatio: Float,
    val minZoomRatio: Float,
    val maxZoomRatio: Float,
)
