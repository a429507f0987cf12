package app.imagefeed.network

import app.grok.imageedit.VisibilityMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** Whether the feed is shown, as the controller's owners tell it ([initial] until they first do). */
fun NetworkController.visibilityFlow(initial: VisibilityMode): Flow<VisibilityMode> =
    settings.stateFlow.map { shown -> if (shown) VisibilityMode.Visible else VisibilityMode.Hidden }.onStart { emit(initial) }
