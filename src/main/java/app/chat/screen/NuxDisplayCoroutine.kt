package app.chat.screen

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Shows the image tab NUX unless it was seen before, then records it as seen after three seconds. */
class NuxDisplayCoroutine(private val component: GrokHomePagerComponent) {
    suspend fun run() {
        // Once the flag is stored, the NUX never shows again.
        if (component.preferences.get("has_seen_image_tab_nux")) {
            return
        }
        component.nuxChannel.emit(ImageTabNuxEvent)
        component.uiState.update { it.copy(showImageTabNux = true) }
        // If cancelled during this delay, the flag is never stored and the NUX shows again next
        // time.
        delay(3.seconds)
        component.preferences.set("has_seen_image_tab_nux", true)
    }
}
