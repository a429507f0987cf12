package app.chat.screen

import kotlinx.coroutines.flow.update

/** Hides the image tab NUX and records that it was seen. */
class ImageTabNuxCoroutine(private val component: GrokHomePagerComponent) {
    suspend fun run() {
        component.uiState.update {
            it.copy(showImageTabNux = false)
        }
        // Persisted after hiding, so NuxDisplayCoroutine returns early on later runs.
        component.preferences.set("has_seen_image_tab_nux", true)
    }
}
