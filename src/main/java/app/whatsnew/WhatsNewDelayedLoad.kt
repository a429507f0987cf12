/*
 * Waits 1.5 seconds, then runs the view model's config load.
 */
package app.whatsnew

import kotlinx.coroutines.delay

class WhatsNewDelayedLoad(
    private val viewModel: WhatsNewViewModel,
) {
    suspend fun run() {
        delay(1500)
        WhatsNewViewModel.loadConfig(viewModel)
    }
}
