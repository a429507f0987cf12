package app.statusbar

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect

// The system-bar effects of app.util's NavigationScaffold (part ui), while [owner] is resumed.

/** Lights out: dark content under both bars (light bar icons) while resumed; the previous look comes back on pause. */
@Composable
fun LightsOutEffect(owner: LifecycleOwner) {
    val activity = LocalActivity.current ?: return
    LifecycleResumeEffect(activity, lifecycleOwner = owner) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        val lightStatus = controller.isAppearanceLightStatusBars
        val lightNavigation = controller.isAppearanceLightNavigationBars
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        onPauseOrDispose {
            controller.isAppearanceLightStatusBars = lightStatus
            controller.isAppearanceLightNavigationBars = lightNavigation
        }
    }
}

/** The status bar hidden while resumed, shown again on pause. */
@Composable
fun StatusBarHiddenEffect(owner: LifecycleOwner) {
    val activity = LocalActivity.current ?: return
    LifecycleResumeEffect(activity, lifecycleOwner = owner) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.hide(WindowInsetsCompat.Type.statusBars())
        onPauseOrDispose { controller.show(WindowInsetsCompat.Type.statusBars()) }
    }
}
