package app.grok.state

import javax.inject.Provider as e_2
import dagger.internal.Provider as c_2
import app.grok.conversation2.ConversationDeps
import kotlin.coroutines.CoroutineContext

class RecentlyDeletedViewModelProvider(
    val delegate: c_2<ConversationDeps>,
    val coroutineContext: e_2<CoroutineContext>,
) : c_2<RecentlyDeletedViewModel> {
    /**
     * Each call builds a new view model, with no caching.
     */
    override fun get(): RecentlyDeletedViewModel {
        return newInstance(delegate.get(), coroutineContext.get())
    }

    companion object {
        fun newInstance(api: ConversationDeps, coroutineContext: CoroutineContext): RecentlyDeletedViewModel {
            return RecentlyDeletedViewModel(api, coroutineContext)
        }
    }
}
