/*
 * Picks one of three packed colour longs by theme mode. The when is exhaustive over the enum, so a
 * new mode must add a branch.
 */
@file:JvmName("ThemeModeColors")

package app.ui.theme

import androidx.compose.runtime.Composable

/**
 * One of three packed colours by the current theme mode (the provided one, else the resolved
 * one): [standard] for the light mode, [dim] for the dim one, [lightsOut] for the black one.
 */
@Composable
fun selectColorForTheme(standard: Long, dim: Long, lightsOut: Long): Long =
    when (ThemeModeLocal.current ?: resolveThemeMode()) {
        LocalKey.STANDARD -> standard
        // resolveThemeMode never returns DIM, so dim is used only where a provider supplies DIM.
        LocalKey.DIM -> dim
        LocalKey.LIGHTS_OUT -> lightsOut
    }
