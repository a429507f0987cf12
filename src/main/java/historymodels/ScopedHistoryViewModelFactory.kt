package historymodels

import app.grok.conversation2.FollowUpEvent
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** What the history's view model in the user's scope is made from: the scoped history repository and the main context. */
class ScopedHistoryViewModelFactory(val repository: Provider<FollowUpEvent>, val mainImmediateContext: Provider<CoroutineContext>)
