/*
 * Answers whether a camera matching a selector exists: the selector picks from the provider's
 * camera list, and an IllegalArgumentException counts as none. The companion init builds one
 * shared instance around a freshly filled ImageSaver.
 */
package app.camera2

import android.os.Trace
import app.compose.vector.beginTrace
import app.util2.CameraSelector
import setup.SetupState

class CameraAvailabilityChecker(private val cameraProvider: ImageSaver) {
    /** Checks whether a camera matching [cameraSelector] is available. */
    fun hasCamera(cameraSelector: CameraSelector): Boolean {
        beginTrace("CX:hasCamera")
        return try {
            // An IllegalArgumentException means no matching camera.
            cameraSelector.select(cameraProvider.runtime!!.repository.listCameras())
            true
        } catch (e: IllegalArgumentException) {
            false
        } finally {
            // Closes the trace section opened by beginTrace on every path, including the false
            // result.
            Trace.endSection()
        }
    }

    companion object {
        val instance: CameraAvailabilityChecker

        init {
            val saver = ImageSaver()
            saver.lock = Any()
            saver.state = SetupState.DEFAULT
            saver.registry = CameraRegistry.getInstance()
            saver.cache = HashMap()
            saver.activeKeys = HashSet()
            instance = CameraAvailabilityChecker(saver)
        }
    }
}
