package app.device

import android.content.Context
import android.content.pm.PackageManager

/** Whether the device has any camera. */
fun hasCameraSupport(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
