/*
 * Holds the camera UI state (focus indicator position and zoom ratios) in a StateFlow and sends
 * zoom and tap-to-focus requests to a CameraX CameraControl. The init block starts two collectors
 * on its own scope: one copies every CameraInfo zoomState into the state, and the other clears the
 * focus indicator one second after it appears. setZoomRatio reads the ratios from that state, so
 * the clamp is only as fresh as the last zoomState seen. focusAt needs resolution to be set
 * beforehand; if it is missing, the call logs an error and does nothing.
 */
package app.actions

import M1.m0_2
import android.graphics.PointF
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.asFlow
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import app.ui.support.launchCollectWith
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class CameraControlManager(
    private val control: CameraControl,
    cameraInfo: CameraInfo,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * Until the first zoomState arrives, min and max are both 1, so setZoomRatio with a delta of 2
     * gives 1 × 2 = 2, which is clamped back to 1.
     */
    private val stateFlow = MutableStateFlow(CameraState(
        null, 1f, 1f, 1f
    ))

    val publicState = stateFlow.asStateFlow()

    var resolution: m0_2? = null

    init {
        // The SupervisorJob means that a failure in one collector does not cancel the other.
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        // Hides the focus indicator one second after it was shown.
        stateFlow.launchCollectWith(scope) { state ->
            if (state.focusIndicatorPosition == null) return@launchCollectWith
            delay(1.seconds)
            stateFlow.update {
                it.copy(focusIndicatorPosition = null)
            }
        }
        
        cameraInfo.zoomState.asFlow()
            .launchCollectWith(scope) { zoomState ->
                stateFlow.update { state -> state.copy(
                    currentZoomRatio = zoomState.zoomRatio,
                    minZoomRatio = zoomState.minZoomRatio,
                    maxZoomRatio = zoomState.maxZoomRatio
                ) }
            }
    }

    /**
     * The delta is a multiplier, not an offset. For example, at ratio 2.0 with limits 1–2.5, a
     * delta of 1.5 gives 3.0, which is clamped to 2.5.
     */
    fun setZoomRatio(delta: Float) {
        val currentState = stateFlow.value
        val newZoom = (currentState.currentZoomRatio * delta).coerceIn(
            minimumValue = currentState.minZoomRatio,
            maximumValue = currentState.maxZoomRatio
        )
        control.setZoomRatio(newZoom)
    }

    fun focusAt(indicatorPosition: Offset, point: Offset) {
        // Without resolution the tap cannot be scaled into the factory's unit space, so the error
        // goes to every logger whose level is at or below Error.
        val res = resolution ?: run {
            val message = "Cannot focus - resolution not set yet"
            val exception = LogException(LoggerRegistry.formatMessage("CameraControlManager", message), null)
            LoggerRegistry.loggers.values
                .filter { it.level <= LogLevel.Error }
                .forEach { it.log("CameraControlManager", exception, message) }
            return
        }

        // Setting the indicator here also starts the one-second hide collector from init.
        stateFlow.update { state ->
            state.copy(
                focusIndicatorPosition = indicatorPosition
            )
        }
        // For example, a point of (540, 960) with res.Y of 1080 and res.Z of 1920 becomes (0.5,
        // 0.5).
        val pointStandardized = PointF(
            point.x / res.Y, point.y / res.Z
        )

        // A 1×1 factory takes x and y as fractions of the surface, which is why the point is
        // divided first.
        val pointFactory = SurfaceOrientedMeteringPointFactory(1f, 1f)
        val meteringPoint = with(pointStandardized) {
            pointFactory.createPoint(x, y)
        }
        
        val action = FocusMeteringAction.Builder(meteringPoint)
            .build()

        control.startFocusAndMetering(action)
    }

    companion object
}
