/*
 * Draws a full-width box whose background is a 3x3 mesh gradient. The top row and left column are
 * transparent, and three glow colours fill the other four points towards the bottom right. The
 * colours come from GradientColors.palette() and are kept across recompositions. The whole box is
 * faded by one alpha built from the theme mode and the Android version.
 */
package app.attachment

import android.os.Build
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.ui.components.GradientColors
import app.ui.effects.meshGradient
import app.ui.effects.withAlpha
import app.ui.effects.withShadow
import app.ui.theme.LocalThemeMode
import app.ui.theme.ThemeMode
import app.ui.theme.resolveThemeMode

val AnimatedVisibilityContent2: @Composable AnimatedVisibilityScope.() -> Unit = {

    val themeMode = LocalThemeMode.current ?: resolveThemeMode()
    val glowBaseAlpha = when (themeMode) {
        // The final alpha is this base times glowIntensity: LIGHT below Android 12 gives 0.2 × 0.4
        // = 0.08, and DARK on Android 12 or later gives 1 × 1 = 1.
        ThemeMode.AUTO -> 0.5f
        ThemeMode.LIGHT -> 0.2f
        ThemeMode.DARK -> 1f
    }

    val isSettled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    val glowIntensity = if (isSettled) 1f else 0.4f

    // Each glow colour is picked at random once per palette.
    val centerGlow = remember(GradientColors.palette()) {
        // remember compares the palette list by equality, so a new colour is drawn only when
        // palette() returns a list unequal to the previous one. The three draws are independent
        // and may land on the same colour.
        Animatable(GradientColors.palette().random())
    }
    val edgeGlow = remember(GradientColors.palette()) {
        Animatable(GradientColors.palette().random())
    }
    val cornerGlow = remember(GradientColors.palette()) {
        Animatable(GradientColors.palette().random())
    }

    val baseModifier = Modifier.fillMaxWidth()
    val glowModifier = baseModifier
        .withShadow()
        .withAlpha(glowBaseAlpha * glowIntensity)

    // 3x3 mesh of (relative point, colour); the glow sits towards the bottom right.
    val topRow = listOf(
        Offset(0f, 0f) to Color.Transparent,
        Offset(0.5f, 0f) to Color.Transparent,
        Offset(1f, 0f) to Color.Transparent,
    )
    val middleRow = listOf(
        Offset(0f, 0.5f) to Color.Transparent,
        Offset(0.5f, 0.5f) to centerGlow.value,
        Offset(1f, 0.5f) to edgeGlow.value,
    )
    val bottomRow = listOf(
        Offset(0f, 1f) to Color.Transparent,
        Offset(0.5f, 1f) to edgeGlow.value,
        Offset(1f, 1f) to cornerGlow.value,
    )
    Box(glowModifier.meshGradient(listOf(topRow, middleRow, bottomRow)))
}
