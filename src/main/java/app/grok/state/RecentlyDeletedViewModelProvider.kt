/*
 * Dagger provider that builds a new RecentlyDeletedViewModel on every get, taking the dependencies
 * and the coroutine context fresh from their providers each time.
 */
package app.grok.state

import javax.inject.Provider
import app.grok.conversation2.ConversationDeps
import kotlin.coroutines.CoroutineContext

class RecentlyDeletedViewModelProvider(
    val delegate: dagger.internal.Provider<ConversationDeps>,
    val coroutineContext: Provider<CoroutineContext>,
) : dagger.internal.Provider<RecentlyDeletedViewModel> {
    override fun get(): RecentlyDeletedViewModel {
        return newInstance(delegate.get(), coroutineContext.get())
    }

    companion object {
        /**
         * Builds the view model directly from ready values, without going through the providers.
         */
        fun newInstance(api: ConversationDeps, coroutineContext: CoroutineContext): RecentlyDeletedViewModel {
            return RecentlyDeletedViewModel(api, coroutineContext)
        }
    }
}
