/*
 * Two function objects that choose their work by a kind number. One snapshots a state flow's value
 * for saving, the other rebuilds a mutable state flow from that saved value, and any other kind
 * throws on invoke.
 */
package app.common.lambda

import app.imagefeed.ImageFeedComponent
import app.imagefeed2.ImageFeedState
import app.grok.imageedit.MainMedia
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The image feed's saved state: kind 19 is the state flow's value (what is saved). */
class MergedLambda<T, R>(val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        // Reads value once, so the saved state is the one current at the moment of this call.
        19 -> (value as StateFlow<*>).value as R
        else -> error("no lambda of kind $kind")
    }
}

/**
 * The image feed's state from what was saved: kind 23 is the feed component's ([bound]) state flow, the saved state
 * or, with none, the seed's (its image shown alone).
 */
class MergedBoundLambda<S, R>(val kind: Int, val bound: Any?) : (S?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: S?): R = when (kind) {
        // Without saved state, a seed image gives a state showing just that image; a seed without
        // one gives no main media and displaySingleMedia false.
        23 -> MutableStateFlow(saved as ImageFeedState? ?: (bound as ImageFeedComponent).seedConfig.image.let { image ->
            ImageFeedState(mainMedia = image?.let { MainMedia(it) }, displaySingleMedia = image != null)
        }) as R
        else -> error("no lambda of kind $kind")
    }
}
