/*
 * Waits for one fresh camera frame and rotates or mirrors bitmaps for display. awaitFrame clears
 * latestFrame, sets forced on the ExpiringTimestamp, and then suspends until a non-null bitmap
 * arrives or the timeout ends. rotateAndMirror builds a matrix from rotationDegrees and the lens
 * facing. Allocation or argument errors are logged and turned into null rather than thrown.
 */
package app.actions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import app.camera.LensFacing
import app.logging.LogException
import app.logging.LogLevel
import app.logging.LoggerRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

class LastFrameCaptureHelper(maxAgeMillis: Int, val frameCount: Int) {
    
    private val frameBuffer = ExpiringTimestamp(maxAgeMillis)
    private val latestFrame = MutableStateFlow<Bitmap?>(null)

    var rotationDegrees: Int = 0

    suspend fun awaitFrame(timeout: Duration): Bitmap? {
        // Clearing first keeps an earlier bitmap from satisfying the wait below.
        latestFrame.value = null

        // The flag is written while holding the frameBuffer monitor, so any code that locks the
        // same object sees the update consistently.
        synchronized(frameBuffer) {
            frameBuffer.forced = true
        }
        
        val result = withTimeoutOrNull(timeout) {
            latestFrame.first { it != null }
        }
        
        // On timeout, withTimeoutOrNull yields null, so the caller gets null rather than an
        // exception.
        if (result == null) {
            Log.e("LastFrameCaptureHelper", "Timed out waiting for frame capture")
        }
        return result
    }

    fun rotateAndMirror(bitmap: Bitmap, lensFacing: LensFacing): Bitmap? {
        return try {
            val needRotation = rotationDegrees != 0
            val needMirror = lensFacing == LensFacing.FRONT

            // When neither transform is needed, the matrix stays null and the same bitmap is
            // returned without a copy.
            val matrix = if (needRotation || needMirror) {
                Matrix().apply {
                    if (needMirror) {
                        // Scaling about the centre keeps the flipped image in place. Because the
                        // scale is posted before the rotation, the flip happens first.
                        postScale(
                            1f,
                            -1f,
                            bitmap.width / 2f,
                            bitmap.height / 2f
                        )
                    }
                    if (needRotation) {
                        postRotate(rotationDegrees.toFloat())
                    }
                }
            } else null

            matrix?.let {
                // A 90° rotation swaps the dimensions, so a 640×480 source yields a 480×640
                // bitmap; the last argument turns on filtering.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, it, true)
            } ?: bitmap
        } catch (e: OutOfMemoryError) {
            val message = "Failed to allocate bitmap for jpeg image of ${bitmap.width}x${bitmap.height} bytes"
            val exception = LogException(LoggerRegistry.formatMessage("LastFrameCaptureHelper", message), e)
            LoggerRegistry.loggers.values
                .filter { it.level <= LogLevel.Error }
                .forEach { it.log("LastFrameCaptureHelper", exception, message) }
            // Callers must handle null when allocation fails.
            null
        } catch (e: IllegalArgumentException) {
            val message = "IllegalArgumentException: Invalid bitmap parameters during image conversion"
            val exception = LogException(LoggerRegistry.formatMessage("LastFrameCaptureHelper", message), e)
            LoggerRegistry.loggers.values
                .filter { it.level <= LogLevel.Error }
                .forEach { it.log("LastFrameCaptureHelper", exception, message) }
            null
        }
    }

    companion object
}
