/*
 * Creates a new UserSatisfactionManager on each get from the activity graph's providers. The
 * activity owner is cast to ActivityHolder, so any other owner type fails with ClassCastException.
 * The review client is wrapped in ReviewManagerProvider. Each new manager needs startCounting
 * before it can take points.
 */
package app.feedback

import com.google.android.play.core.review.ReviewManager
import dagger.internal.Factory
import device.Storage
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Makes the user-satisfaction survey from the graph's providers, in the order the activity graph
 * passes them: the activity on screen (an [ActivityHolder]), the tracker, the remote config, the
 * store's review client, the store of the points and the main thread's context.
 */
class SatisfactionSurveyFactory(
    private val activityProvider: Provider<out ActivityOwner>,
    private val grokAnalytics: Provider<out AnalyticsTracker>,
    private val featureConfigRepository: Provider<out FeatureConfigRepository>,
    private val reviewManager: Provider<out ReviewManager>,
    private val satisfactionStore: Provider<out Storage>,
    private val mainContext: Provider<out CoroutineContext>,
) : Factory<UserSatisfactionManager> {
    override fun get(): UserSatisfactionManager = UserSatisfactionManager(
        activityProvider.get() as ActivityHolder, grokAnalytics.get(), featureConfigRepository.get(),
        ReviewManagerProvider(reviewManager.get()), satisfactionStore.get(), mainContext.get(),
    )
}
