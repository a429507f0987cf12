/*
 * Remembers the last count it saw, and on every change of count compares the new value against it
 * inside a launched effect.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/** A short haptic tick each time the number of a reply's sources grows, while [enabled]. */
@Composable
fun ResultCountEffect(count: Int, enabled: Boolean) {
    val haptics = LocalHapticFeedback.current
    val last = remember { mutableIntStateOf(count) }
    LaunchedEffect(count) {
        // Only growth ticks: 3 to 5 fires once, while 5 to 2 is silent and still moves the
        // baseline to 2. The baseline also keeps updating while the effect is disabled.
        if (enabled && count > last.intValue) haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        last.intValue = count
    }
}
