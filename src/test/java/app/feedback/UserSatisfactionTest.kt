/*
 * Drives the graph's UserSatisfactionManager. It covers points that tracked events add or remove,
 * the rating dialog shown once the threshold is reached and only once, and the star rating's split
 * between review and feedback question. It also covers where written feedback ends up. Dialogs are
 * Robolectric AlertDialogs found through ShadowAlertDialog and clicked by button. Event names are
 * collected from the tracker's screenEvents while a block runs.
 */
package app.feedback

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.RatingBar
import app.di.AppGraph
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The user-satisfaction survey and the analytics it reports to, as the app-wide graph joins them. */
@RunWith(RobolectricTestRunner::class)
class UserSatisfactionTest {
    private val component = AppGraph.component
    /**
     * A getter, so each use asks the provider again.
     */
    private val manager get() = component.userSatisfaction.get()

    /** Collects the names of the events the graph's tracker sends while [block] runs. */
    private fun sentDuring(block: (sent: List<String>) -> Unit): List<String> {
        val sent = java.util.Collections.synchronizedList(ArrayList<String>())
        // Started Unconfined so the collector subscribes before block tracks anything; cancelled
        // after block so later events are not added.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { component.grokAnalytics.get().screenEvents.collect { sent += it } }
        block(sent)
        job.cancel()
        return sent.toList()
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Idling after the click runs the dialog's listener and any follow-up it posts to the main
     * looper.
     */
    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        idle()
    }

    @Test
    fun writtenFeedbackIsSentToTheAnalytics() {
        ai.x.grok.AppScreen.launch()
        val sent = sentDuring { sent ->
            manager.showSurvey(false)
            // The positive answer leads to the text feedback dialog, which is the latest one after
            // the click.
            click(latestDialog(), DialogInterface.BUTTON_POSITIVE)
            val feedback = latestDialog()
            feedback.findViewById<EditText>(R.id.edit_text)!!.setText("more dark themes")
            click(feedback, DialogInterface.BUTTON_POSITIVE)
            // The event is sent asynchronously, hence the wait inside the collecting block.
            AppGraph.waitFor { "feedback_text" in sent }
        }
        assertTrue(sent.toString(), "feedback_text" in sent)
    }

    @Test
    fun withTheMessengerChosenTheFeedbackGoesToItsCampaignInstead() {
        ai.x.grok.AppScreen.launch()
        // Counted beforehand, so the check below sees exactly one new dialog.
        val shown = ShadowAlertDialog.getShownDialogs().size
        manager.showSurvey(true)
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        // Choosing the messenger logs this campaign event to Intercom instead of sending text.
        assertEquals("post_feedback_2024", io.intercom.android.sdk.Intercom.client().loggedEvents.last())
        // No text dialog follows the question.
        assertEquals(shown + 1, ShadowAlertDialog.getShownDialogs().size)
    }

    @Test
    fun eventsMoveThePointsAndOnlyGainsCanOpenTheSurvey() = runBlocking {
        val storage = component.storage.get()
        val tracker = component.grokAnalytics.get()
        // Reads the stored points directly; runBlocking because getInt suspends.
        fun points() = runBlocking { storage.getInt(UserSatisfactionManager.KEY_POINTS) }
        // Counted from what the store holds when the test starts; each change is a read and a
        // write of its own, so the events go one at a time.
        val start = points()
        // The steps are +1, +1, −3 and −2, giving running totals of 1, 2, −1 and −3 relative to
        // the start.
        for ((event, total) in listOf("chat_message_complete" to 1, "chat_image_generated" to 2, "chat_message_error" to -1, "chat_regenerate_pressed" to -3)) {
            tracker.trackEventByName(event)
            AppGraph.waitFor { points() == start + total }
        }
        tracker.trackEventByName("settings_opened")
        tracker.trackEventByName("chat_message_complete")
        // From −3, the two events together leave −2: one point in all.
        AppGraph.waitFor { points() == start - 2 }
        // Below the threshold (12 by default) nothing is shown and the survey stays unseen.
        assertEquals(false, manager.fetchHasSeenSurvey())
    }

    @Test
    fun reachingTheThresholdAsksForARatingOnTheActivityOnce() {
        ai.x.grok.AppScreen.launch()
        val tracker = component.grokAnalytics.get()
        fun points() = runBlocking { manager.fetchSatisfactionScore() }
        // Twelve finished messages reach the default threshold; the store's review flow is asked
        // for two seconds after the gain, and the rating (Statsig's gates are off) follows on the activity.
        for (total in 1..12) {
            tracker.trackEventByName("chat_message_complete")
            AppGraph.waitFor { points() == total }
        }
        // Waits past the two-second delay for both the dialog and the seen flag.
        AppGraph.waitFor { ShadowAlertDialog.getShownDialogs().isNotEmpty() && runBlocking { manager.fetchHasSeenSurvey() } }
        assertTrue(latestDialog().isShowing && latestDialog().findViewById<RatingBar>(R.id.rating_bar) != null)
        // Once seen, the survey never shows again.
        tracker.trackEventByName("chat_message_complete")
        AppGraph.waitFor { points() == 13 }
        // Longer than the two-second delay, so a second survey would have been posted by now.
        Thread.sleep(2500)
        idle()
        // Still the one dialog: the 13th point does not reopen it.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size)
    }

    @Test
    fun starRatingSendsFiveStarsToTheReviewAndFewerToTheFeedbackQuestion() = runBlocking {
        ai.x.grok.AppScreen.launch()
        // An already failed review task is passed in.
        val review = Tasks.forException<ReviewInfo>(IllegalStateException("no store"))
        val sent = sentDuring { sent ->
            runBlocking { ShowSurveyDialogCoroutine(manager, review)() }
            val rating = latestDialog()
            val bar = rating.findViewById<RatingBar>(R.id.rating_bar)!!
            // 3.5 stars, reported as from the user, counts as below five.
            bar.onRatingBarChangeListener.onRatingChanged(bar, 3.5f, true)
            idle()
            // The rating dialog closes once a rating is given.
            assertTrue(!rating.isShowing)
            // A low rating asks whether the user would tell what could be better.
            assertEquals(activityString(R.string.feedback_sheet_title), shadowOf(latestDialog()).title.toString())
            runBlocking { ShowSurveyDialogCoroutine(manager, review)() }
            val second = latestDialog()
            second.findViewById<RatingBar>(R.id.rating_bar)!!.let { it.onRatingBarChangeListener.onRatingChanged(it, 5f, true) }
            // Waits for feedback_enjoy_yes because the five-star path reports it asynchronously.
            AppGraph.waitFor { sent.count { it == "feedback_enjoy_yes" } == 1 }
        }
        // Each rating sends feedback_rating followed by its enjoy answer: no for 3.5, yes for 5.
        assertEquals(listOf("feedback_rating", "feedback_enjoy_no", "feedback_rating", "feedback_enjoy_yes"), sent.filter { it.startsWith("feedback_") })
    }

    private fun activityString(id: Int) = AppGraph.application.getString(id)
}
