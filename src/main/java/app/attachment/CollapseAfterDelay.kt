/*
 * Drives a produced boolean: it collapses at once when the model selector is open, otherwise it
 * stays expanded for 300 ms and then collapses.
 */
package app.attachment

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

internal suspend fun collapseAfterDelay(expanded: ProduceStateScope<Boolean>, grokInput: GrokInput) {
    if (grokInput.isModelSelectorExpanded) {
        expanded.value = false
    } else {
        expanded.value = true
        delay(300L)
        expanded.value = false
    }
}
