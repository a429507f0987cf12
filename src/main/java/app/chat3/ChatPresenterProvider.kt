package app.chat3

import javax.inject.Provider as a_2
import dagger.internal.Factory as c_2
import app.feedback.AnalyticsTracker

internal class ChatPresenterProvider(
    private val grokAnalytics: a_2<AnalyticsTracker>,
) : c_2<ChatPresenter> {
    /**
     * Builds a new presenter on every call; no instance is cached.
     */
    override fun get(): ChatPresenter {
        return newInstance(grokAnalytics.get())
    }

    companion object {
        fun newInstance(grokAnalytics: AnalyticsTracker): ChatPresenter = ChatPresenter(grokAnalytics)
    }
}
