/*
 * Plays one short vibration whose amplitude grows with strength: strength 5 gives amplitude 15 for
 * 15/10 = 1 ms, and strength below 1 plays nothing.
 */
package app.feedback2

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class PulseVibration(
	private val context: Context,
	private val strength: Int,
) {
	suspend operator fun invoke() {
		val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		val amp = when (strength) {
			in 1..3 -> 10
			in 4..6 -> 15
			in 7..Int.MAX_VALUE -> 20
			else -> 0
		}

		if (amp > 0) {
			vibrator.vibrate(VibrationEffect.createOneShot((amp / 10).toLong(), amp))
		}
	}
}
