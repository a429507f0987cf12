/*
 * Runs the satisfaction survey. startCounting stores the scope and starts the collector that turns
 * events into points. changeSatisfactionPoints hands each change to a review request coroutine on
 * that scope. The points and the seen flag live in storage under two fixed keys. Dialogs go on the
 * holder's current activity, which canShowDialog checks.
 */
package app.feedback

import android.app.AlertDialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.play.core.review.ReviewManager
import device.Storage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The other names the survey's steps call the manager and its two dialog listeners by. */
typealias SatisfactionSurvey = UserSatisfactionManager
typealias ReviewClickListener = EnjoyYesListener
typealias FeedbackClickListener = FeedbackChoiceListener
typealias ActivityOwner = app.activity.ActivityOwner

/** The store's in-app review client the survey asks for a review flow. */
class ReviewManagerProvider(val reviewManager: ReviewManager)

/**
 * The user-satisfaction survey. [FeedbackCollectorJob] turns the analytics events into points
 * ([changeSatisfactionPoints]); once the points reach the configured threshold and the store's
 * review flow is available, the survey asks once whether the user enjoys the app (or for a star
 * rating): a yes leads to the store review, a no to the feedback dialog or the messenger. The
 * points and whether the survey was shown are kept in [storage].
 */
class UserSatisfactionManager(
    val activityProvider: ActivityHolder,
    val analytics: AnalyticsTracker,
    val featureConfigRepository: FeatureConfigRepository,
    val reviewManagerProvider: ReviewManagerProvider,
    private val storage: Storage,
    val mainDispatcher: CoroutineContext,
) {
    /**
     * Read again on every access, so each dialog uses whatever activity the holder has at that
     * moment.
     */
    val activity: ComponentActivity get() = activityProvider.activity

    /** The scope the survey's steps run on, the one its counting was started on. */
    lateinit var scope: CoroutineScope
        /**
         * The setter is private, so only startCounting assigns the scope.
         */
        private set

    /** Starts counting the points from the analytics events, for as long as [scope] lives. */
    fun startCounting(scope: CoroutineScope) {
        // Must run before changeSatisfactionPoints, because reading scope before this assignment
        // throws UninitializedPropertyAccessException. A second call replaces the scope and starts
        // another collector.
        this.scope = scope
        scope.launch { FeedbackCollectorJob(this@UserSatisfactionManager).run() }
    }

    /** Adds [points] (negative ones take away) and shows the survey when they are enough. */
    fun changeSatisfactionPoints(points: Int) {
        // Returns at once; the point update and any dialog happen later, in a coroutine on the
        // stored scope.
        scope.launch { ReviewRequestCoroutine(this@UserSatisfactionManager, points)() }
    }

    suspend fun fetchSatisfactionScore(): Int = storage.getInt(KEY_POINTS)

    suspend fun saveSatisfactionPoints(points: Int) = storage.putInt(KEY_POINTS, points)

    suspend fun fetchHasSeenSurvey(): Boolean = storage.getBoolean(KEY_SEEN)

    /**
     * Records the survey as shown, so fetchHasSeenSurvey returns true from then on.
     */
    suspend fun onSurveyDialogShown() = storage.putBoolean(KEY_SEEN, true)

    fun onSurveyDialogNotShown() {
        // Sends the message to every registered logger whose level is Info or lower; nothing else
        // records the skipped dialog.
        logging.LoggerRegistry.loggers.values.filter { it.level <= logging.LogLevel.Info }.forEach { it.info(null, "UserSatisfaction: Survey dialog not shown", null) }
    }

    /** A dialog goes only on an activity that is on screen and not finishing. */
    fun canShowDialog(): Boolean = runCatching {
        // Any exception while reading the activity or its lifecycle counts as false, so a missing
        // activity means no dialog.
        activity.let { !it.isFinishing && it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
    }.getOrDefault(false)

    /** After a "no": offers to tell what could be better (in the messenger when [showIntercom]). */
    fun showSurvey(showIntercom: Boolean) {
        // Shows the dialog at once on the current activity. The positive button passes
        // showIntercom on to FeedbackChoiceListener2; the negative button only dismisses.
        AlertDialog.Builder(activity, R.style.EnjoyAlertDialogTheme)
            .setTitle(R.string.feedback_sheet_title)
            .setMessage(R.string.feedback_sheet_caption)
            .setPositiveButton(R.string.feedback_action, FeedbackChoiceListener2(showIntercom, this))
            .setNegativeButton(R.string.enjoy_app_cancel, DismissListener())
            .show()
    }

    companion object {
        /**
         * The storage keys for the points and the seen flag. Changing them leaves the values
         * already stored unread.
         */
        const val KEY_POINTS = "user_satisfaction_points"
        const val KEY_SEEN = "user_satisfaction_has_seen_survey"
    }
}
