/*
 * Gives the review flow a client built on the application context of the activity the provider
 * currently holds. Each get reads the provider again and makes a new client, so no client is
 * shared between calls.
 */
package app.review

import app.feedback.ActivityHolder
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import javax.inject.Provider

/**
 * The store's review client for the activity graph's satisfaction survey, on the application of
 * the activity [activityProvider] holds; a new one on each get. Play's review needs the Play
 * store, which this host lacks: the client is Play's own stand-in, FakeReviewManager (README).
 */
class ReviewManagerFactory(private val activityProvider: Provider<*>) : Provider<ReviewManager> {
    /**
     * The provider is untyped, so it must yield an ActivityHolder; the cast throws
     * ClassCastException on anything else.
     */
    override fun get(): ReviewManager =
        FakeReviewManager((activityProvider.get() as ActivityHolder).activity.applicationContext)
}
