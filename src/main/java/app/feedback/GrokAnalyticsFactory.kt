package app.feedback

import android.content.Context
import app.chat3.StateHolder
import app.config.AnalyticsConfig
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** The app's analytics: [GrokAnalyticsImpl] (Statsig, Mixpanel, the support messenger), holding back events until Statsig's settings are in. */
class GrokAnalyticsFactory(
    private val scope: Provider<out CoroutineScope>,
    private val context: Provider<Context>,
    private val activeConversationState: Provider<*>,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val statsigManager: Provider<StatsigManager>,
) : Provider<AnalyticsTracker> {
    override fun get(): AnalyticsTracker = GrokAnalyticsImpl(
        scope.get(), context.get(), activeConversationState.get() as StateHolder, credentialsRepository.get(),
        AnalyticsConfig(), GrokSettings(statsigManager.get()),
    )
}
