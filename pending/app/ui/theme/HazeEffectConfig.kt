/*
 * Copies a fixed set of blur settings onto a HazeEffectScope, writing each value only when it
 * differs from the scope's current one. Each change is recorded as a bit in dirtyFlags. After that
 * it marks the scope configured and runs the optional extra block.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.haze.HazeAreas
import app.haze.HazeEffectScope
import app.ui.CollectionsHelper

internal class HazeEffectConfig(
    val isEnabled: Boolean,
    val blurRadius: Float,
    val saturation: Dp,
    val tintColor: Color,
    val blurAreas: HazeAreas,
    val onConfigure: (HazeEffectScope.() -> Unit)?,
) : (HazeEffectScope) -> Unit {
    override fun invoke(
        hazeEffect: HazeEffectScope,
    ) {
        // Each property that changes sets its own bit in dirtyFlags.
        if (hazeEffect.blurEnabled != isEnabled) {
            hazeEffect.blurEnabled = isEnabled
            hazeEffect.dirtyFlags = hazeEffect.dirtyFlags or 1
        }

        // Set on every call, even when no value differs.
        hazeEffect.configured = true

        // Example: a call that changes only blurRadius and tintColor ORs in 0x40 and 0x100, adding
        // 0x140 to the flags. Repeating the call with identical values adds nothing.
        if (hazeEffect.blurRadius != blurRadius) {
            hazeEffect.dirtyFlags = hazeEffect.dirtyFlags or 0x40
            hazeEffect.blurRadius = blurRadius
        }

        if (hazeEffect.saturation != saturation) {
            hazeEffect.dirtyFlags = hazeEffect.dirtyFlags or 0x20
            hazeEffect.saturation = saturation
        }

        if (hazeEffect.tintColor != tintColor) {
            hazeEffect.dirtyFlags = hazeEffect.dirtyFlags or 0x100
            hazeEffect.tintColor = tintColor
        }

        // The scope stores a list, so the single areas value is wrapped before comparing, and
        // equality is checked against the whole list.
        val areas = CollectionsHelper.listOf(blurAreas)
        if (areas != hazeEffect.blurAreas) {
            hazeEffect.dirtyFlags = hazeEffect.dirtyFlags or 0x200
            hazeEffect.blurAreas = areas
        }

        // Runs last, so anything it sets on the scope overrides the values written above.
        onConfigure?.invoke(hazeEffect)
    }
}
