/*
 * Runs the pulse and waveform vibrations under Robolectric and reads the shadow vibrator to see
 * whether anything played, how long the last pulse lasted, and which pattern played with which
 * repeat.
 */
package app.feedback2

import android.os.Vibrator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The haptics: a pulse as strong as asked for, and the two waveforms. */
@RunWith(RobolectricTestRunner::class)
class HapticsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shadow records only the latest vibration, so each assertion reads the call just before
     * it.
     */
    private val vibrator = shadowOf(context.getSystemService(Vibrator::class.java))

    @Test
    fun aPulseTakesItsAmplitudeFromTheStrengthAndNoneBelowOne() = runBlocking {
        // A strength of 0 is below one, so nothing plays and the shadow is still idle.
        PulseVibration(context, 0)()
        assertFalse(vibrator.isVibrating)
        // Amplitudes 10 and 15 last a millisecond, 20 two.
        PulseVibration(context, 9)()
        // Strength 9 ends on a 2 ms step and strength 5 on a 1 ms step.
        assertEquals(2L, vibrator.milliseconds)
        PulseVibration(context, 5)()
        assertEquals(1L, vibrator.milliseconds)
        WaveformVibration(context, true)()
        assertEquals(listOf(300L, 10L, 50L, 20L), vibrator.pattern.toList())
        // A repeat index of -1 is the platform's value for playing the pattern once.
        assertEquals(-1, vibrator.repeat)
    }
}
