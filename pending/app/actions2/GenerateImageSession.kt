/*
 * Keeps at most one generation in the handler's stateFlow at a time. start launches generate in
 * scope as a Deferred, swaps it into stateFlow while cancelling any job stored there, then awaits
 * it. Success dispatches ImageSelectedEvent with the image's string form through the media store's
 * dispatcher, and failure emits ImageInitEvent.
 */
package app.actions2

import app.events.EventDispatcher
import app.events.ImageSelectedEvent
import app.imagefeed.result.ImageFailure
import app.imagefeed.result.ImageSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.updateAndGet

class GenerateImageSession(
    private val scope: CoroutineScope,
    private val viewModel: ImageActionHandler,
    private val prompt: String,
    private val style: String
) {
    suspend fun start() {
        val job = viewModel.stateFlow
        val next = scope.async { viewModel.headers.generate(prompt, style) }
        // Storing the new job before awaiting lets a later start call cancel this one.
        job.updateAndGet { previous ->
            previous?.cancel()
            next
        }
        try {
            when (val result = next.await()) {
                is ImageSuccess -> {
                    (viewModel.mediaStore.dispatcher as EventDispatcher)
                        .dispatch(ImageSelectedEvent(result.image.toString()))
                }

                is ImageFailure -> {
                    viewModel.actions.emit(ImageInitEvent)
                }
            }
        } finally {
            // The slot is only cleared, and the stored job only cancelled, if it is this session's.
            job.updateAndGet {
                if (it == next) {
                    it?.cancel()
                }
                if (it == next) null else it
            }
        }
    }
}
