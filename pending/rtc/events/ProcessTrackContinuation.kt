package rtc.events

import app.media2.TaggedHolder
import kotlinx.coroutines.CoroutineScope
import live.data.merge.BaseEvent

// Emits the event from within the scope that launched it.
private suspend fun ProcessTrackContinuation(
    owner: CoroutineScope,
    trackEventsFlow: TaggedHolder,
    event: BaseEvent
) {
    // Suspends the caller until the holder has taken the event.
    trackEventsFlow.collectValue(event)
}
