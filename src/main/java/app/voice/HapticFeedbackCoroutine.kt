/*
 * Plays a one-shot vibration through the system Vibrator, using one of two four-step timing and
 * amplitude patterns chosen by the constructor flag.
 */
package app.voice

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Plays a short vibration waveform; [highPitch] selects the stronger pattern.
 */
internal class HapticFeedbackCoroutine(
  private val context: Context,
  private val highPitch: Boolean,
) {
  suspend operator fun invoke() {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    val timings =
      if (highPitch) longArrayOf(100, 10, 50, 20) else longArrayOf(0, 20, 50, 10)
    val amplitude =
      if (highPitch) intArrayOf(10, 40, 20, 50) else intArrayOf(0, 20, 0, 30)
    // The timings are in milliseconds and pair index by index with the amplitudes; a repeat index
    // of -1 plays the waveform once without looping.
    vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitude, -1))
  }
}
