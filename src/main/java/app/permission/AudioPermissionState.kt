/*
 * Reports whether RECORD_AUDIO is granted, as a Compose state value. The status is computed once
 * when the object is built. getStatus returns that stored value, while checkPermission queries the
 * system afresh and returns the result without storing it.
 */
package app.permission

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission.GrantedStatus.INSTANCE as GrantedStatus

class AudioPermissionState(
    private val context: Context,
    private val activity: Activity,
) : PermissionStatusProvider {

    private val _permissionStatus: MutableState<PermissionStatus> =
        mutableStateOf(checkPermission())

    override fun getStatus(): PermissionStatus =
        _permissionStatus.value

    fun checkPermission(): PermissionStatus {
        val granted = ContextCompat.checkSelfPermission(
            context,
            "android.permission.RECORD_AUDIO"
        ) == 0

        // A denial carries whether a rationale should be shown, which Android reports as false
        // both before the first request and after a permanent denial.
        return if (granted) {
            GrantedStatus
        } else {
            DeniedStatus(
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    "android.permission.RECORD_AUDIO"
                )
            )
        }
    }
}
