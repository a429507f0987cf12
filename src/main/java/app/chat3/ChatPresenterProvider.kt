/*
 * Acts as a Dagger factory that builds a new ChatPresenter on each get() and takes the analytics
 * tracker from its provider at that time.
 */
package app.chat3

import javax.inject.Provider
import dagger.internal.Factory
import app.feedback.AnalyticsTracker

internal class ChatPresenterProvider(
    private val grokAnalytics: Provider<AnalyticsTracker>,
) : Factory<ChatPresenter> {
    override fun get(): ChatPresenter {
        return newInstance(grokAnalytics.get())
    }

    companion object {
        fun newInstance(grokAnalytics: AnalyticsTracker): ChatPresenter = ChatPresenter(grokAnalytics)
    }
}
