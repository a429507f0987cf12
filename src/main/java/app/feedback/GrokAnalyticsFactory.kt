package app.feedback

import android.content.Context
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** The app's analytics (the active conversation's state and the account are not read yet: see the README). */
class GrokAnalyticsFactory(
    private val scope: Provider<out CoroutineScope>,
    private val context: Provider<Context>,
    private val activeConversationState: Provider<*>,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val statsigManager: Provider<StatsigManager>,
) : Provider<AnalyticsTracker> {
    override fun get(): AnalyticsTracker = StatsigAnalyticsTracker(scope.get(), statsigManager.get())
}
