/*
 * Checks AudioPermissionState's microphone status as Robolectric shadows change the grant and the
 * rationale flag. It starts denied without a rationale, becomes denied with a rationale once the
 * flag is set, and becomes the granted singleton once RECORD_AUDIO is granted.
 */
package app.permission

import android.Manifest
import ai.x.grok.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class AudioPermissionStateTest {
    @Test
    fun microphoneStatusFollowsTheGrantAndTheRationaleFlag() {
        val activity = AppScreen.launch()
        val state = AudioPermissionState(activity, activity)
        // Never asked: denied, and no rationale is due yet.
        assertEquals(DeniedStatus(false), state.status)

        // Refused once: the system wants a rationale before asking again.
        Shadows.shadowOf(activity.packageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        // checkPermission reads the system state again and returns the fresh status.
        assertEquals(DeniedStatus(true), state.checkPermission())

        // The rationale flag is still set here, yet the grant alone decides the granted result.
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertSame(GrantedStatus.INSTANCE, state.checkPermission())
        assertSame(GrantedStatus.INSTANCE, AudioPermissionState(activity, activity).status)
    }
}
