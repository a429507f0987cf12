/*
 * Resume callbacks and derived flows for the image feed. A shared boolean ref lets only the
 * resumes after the first reload the feed, and a mapping flow turns each feed state into one value
 * chosen by kind.
 */
package app.core

import app.coroutines.launchSafely
import app.imagefeed.ImageFeedComponent
import app.imagefeed.LoadFeedBlock
import app.imagefeed2.ImageFeedState
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The image feed's resumes: the first one only marks [resumed]; each later one (the user back on the feed) loads
 * the feed's liked posts again.
 */
class ResumeCallbacks(val lifecycle: Lifecycle, val resumed: Ref.BooleanRef, val component: ImageFeedComponent) : Lifecycle.Callbacks {
    override fun onResume() {
        // LoadFeedBlock runs under launchSafely, so a failed reload is logged instead of reaching
        // the component's scope.
        if (resumed.element) component.scope.launchSafely(block = LoadFeedBlock(component, null)) else resumed.element = true
    }
}

/**
 * A value read from each image feed state of [source]: kind 1 the feed's finished images (its impressions), kind 2
 * the URL of the image shown alone (none while the feed shows).
 */
class StateFlowMapping(val source: StateFlow<*>, val kind: Int) : Flow<Any?> {
    /**
     * The cast throws if source holds anything but ImageFeedState, and an unknown kind throws on
     * the first state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { state ->
        state as ImageFeedState
        collector.emit(
            when (kind) {
                1 -> state.imageFeedState.feedGroups.flatMap { group -> group.items.mapNotNull { it.imageWithPrompt } }
                2 -> state.displayedMainMedia?.imageWithPrompt?.image?.url
                else -> error("no mapping of kind $kind")
            }
        )
    }
}
