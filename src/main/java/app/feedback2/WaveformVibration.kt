/*
 * Plays a waveform vibration once, with repeat -1 meaning no loop; useLongPattern picks a pattern
 * that waits 300 ms at zero amplitude before vibrating, while the other starts at once.
 */
package app.feedback2

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class WaveformVibration(
	private val context: Context,
	private val useLongPattern: Boolean,
) {
	suspend operator fun invoke() {
		val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		val timings = if (useLongPattern) longArrayOf(300, 10, 50, 20)
		else longArrayOf(0, 20, 50, 10)
		val amplitudes = if (useLongPattern) intArrayOf(0, 10, 0, 50)
		else intArrayOf(0, 20, 0, 30)
		vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, /* repeat */ -1))
	}
}
