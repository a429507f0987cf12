/*
 * Maps a value through paired lookup tables, as font scaling does between sp and dp, with a binary
 * search finding the neighbours to interpolate between.
 */
package app.compose.util

import kotlin.math.abs
import kotlin.math.sign

/** The font-scaling converter interface of Compose that [FontScaleConverter] implements. */
typealias SpDpConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * Looks [sourceValue] up in the ascending table [sourceValues] and returns the paired value of
 * [targetValues]: an exact entry as it stands, a value between two entries linearly between their
 * targets, a value below the first entry between 0 and the first target, and a value past the
 * last entry scaled by the last entry's ratio. The sign of [sourceValue] is kept.
 */
internal fun interpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
    val magnitude = abs(sourceValue)
    val sign = sign(sourceValue)
    // binarySearch needs sourceValues in ascending order, and targetValues must be at least as
    // long as it.
    val index = sourceValues.binarySearch(magnitude)
    if (index >= 0) {
        return sign * targetValues[index]
    }
    // A miss returns -(insertion point) - 1; with sources [8, 10] and value 9 that is -2, so
    // lowerIndex is 0, the entry just below.
    val lowerIndex = -(index + 1) - 1
    val startSource: Float
    val endSource: Float
    val startTarget: Float
    val endTarget: Float
    when {
        lowerIndex >= sourceValues.size - 1 -> {
            val lastSource = sourceValues[sourceValues.size - 1]
            if (lastSource == 0f) return 0f
            // For example, with sources [8, 10], targets [12, 15] and value 20 the result is 20 *
            // 15 / 10 = 30; sourceValue keeps its own sign here.
            return sourceValue * (targetValues[sourceValues.size - 1] / lastSource)
        }
        lowerIndex == -1 -> {
            startSource = 0f
            startTarget = 0f
            endSource = sourceValues[0]
            endTarget = targetValues[0]
        }
        else -> {
            startSource = sourceValues[lowerIndex]
            endSource = sourceValues[lowerIndex + 1]
            startTarget = targetValues[lowerIndex]
            endTarget = targetValues[lowerIndex + 1]
        }
    }
    // For 9 in the tables above, fraction is (9 - 8) / 2 = 0.5 and the result is 12 + 3 * 0.5 =
    // 13.5.
    val fraction = ((magnitude - startSource) / (endSource - startSource)).coerceIn(0f, 1f)
    return sign * (startTarget + (endTarget - startTarget) * fraction)
}
