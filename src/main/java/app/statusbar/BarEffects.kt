package app.statusbar

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner

// The system-bar effects of app.util's NavigationScaffold (part ui), under the scaffold's names for
// StatusBarKt's styles: each pushes its style on the shared stack while [owner] is resumed and pops
// it on pause (START-6).

/** Lights out: dark content under both bars (light bar icons). */
@Composable
fun LightsOutEffect(owner: LifecycleOwner) = applyStatusBarAndNavigation(owner)

/** Content under the status bar: the status bar's icons light, the navigation bar as the screen below had it. */
@Composable
fun StatusBarHiddenEffect(owner: LifecycleOwner) = applyStatusBarOnly(owner)
