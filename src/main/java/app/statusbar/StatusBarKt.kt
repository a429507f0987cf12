/*
 * Composable helpers that route a screen's system-bar style through a SystemBarStack held in a
 * composition local. applyStatusBarStyle builds an ordinal 0 EffectLambda and runs it under
 * LifecycleResumeEffect, which pushes and applies a style on resume and pops it on pause or
 * dispose. setBarVisibility writes the chosen state to the activity window. The remaining
 * functions read inset sizes using the current density.
 */
package app.statusbar

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.ui.theme.LocalKey
import app.ui.theme.ThemeModeLocal
import app.ui.theme.resolveThemeMode

fun setBarVisibility(
    it: SystemBarsState,
    activity: Activity) {
    val statusBarStyleStatusBar =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
    // Dark-mode flags map inversely onto light appearance: a state with isStatusBarDarkMode true
    // sets isAppearanceLightStatusBars false, and likewise for the navigation bar.
    statusBarStyleStatusBar.isAppearanceLightStatusBars = !it.isStatusBarDarkMode
    statusBarStyleStatusBar.isAppearanceLightNavigationBars = !it.isNavigationBarDarkMode

}

/**
 * Without a provider, reads fall back to one lazily created SystemBarStack(false).
 */
val LocalSystemBarStack =
    compositionLocalOf {
        SystemBarStack(false)
    }

@Composable
fun applyStatusBarOnly(view: LifecycleOwner) {
    applyStatusBarStyle(
        statusBarStyle = LibraryViewModel.StatusBarOnly,
        v = view
    )
}

@Composable
fun applyStatusBarStyle(statusBarStyle: LibraryViewModel, v: LifecycleOwner) {
    LocalActivity.current?.let { activity ->
        val isDarkTheme = (ThemeModeLocal.current ?: resolveThemeMode()) != LocalKey.STANDARD
        val statusBarStack = LocalSystemBarStack.current
        // The owner id is remembered once per call site, so the id pushed on resume is the same
        // one the disposable later matches when popping.
        val ownerId = remember { OwnerId.random() }.value
        val statusEffect = remember(statusBarStyle, statusBarStack, isDarkTheme, activity) {
            EffectLambda(statusBarStyle, statusBarStack, isDarkTheme, ownerId, activity, 0)
        }
        // Pushes this owner's bar style on resume and pops it again on pause or dispose
        LifecycleResumeEffect(
            activity,
            true,
            isDarkTheme,
            v,
            statusEffect as LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult
        )
    } ?: return
}

@Composable
fun applyStatusBarAndNavigation(v: LifecycleOwner) {
    applyStatusBarStyle(
        statusBarStyle = LibraryViewModel.StatusBarAndNavigationBar,
        v = v
    )
}

@Composable
fun hasWidth(): Boolean {
    // True while the IME bottom inset is positive, that is, while the keyboard takes up space.
    return WindowInsets.ime.getBottom(LocalDensity.current) > 0
}

@Composable
fun getStatusBarHeight(): Float {
    with(LocalDensity.current) {
        // The top inset in pixels is converted to dp and returned as a plain Float; the navigation
        // variant below does the same with the bottom inset.
        return WindowInsets.systemBars.getTop(this).toDp().value
    }
}

@Composable
fun getNavigationBarHeight(): Float {
    with(LocalDensity.current) {
        return WindowInsets.systemBars.getBottom(this).toDp().value
    }
}
