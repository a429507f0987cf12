/*
 * Builds a new analytics tracker on each get and wires it to the app scope, the context, the
 * active conversation, the credentials and Statsig. The tracker's scope gets a dispatcher that
 * holds every block dispatched on it until Statsig has started, so the tracker's setup and sends
 * on that scope wait for the settings.
 */
package app.feedback

import android.content.Context
import app.chat3.StateHolder
import app.config.AnalyticsConfig
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app's analytics: [GrokAnalyticsImpl] (Statsig, Mixpanel, the support messenger), holding back events until Statsig's settings are in. */
class GrokAnalyticsFactory(
    private val scope: Provider<out CoroutineScope>,
    private val context: Provider<Context>,
    private val activeConversationState: Provider<*>,
    private val credentialsRepository: Provider<CredentialsRepository>,
    private val statsigManager: Provider<StatsigManager>,
) : Provider<AnalyticsTracker> {
    /**
     * The conversation provider's value is cast to StateHolder; any other type throws
     * ClassCastException here.
     */
    override fun get(): AnalyticsTracker {
        val manager = statsigManager.get()
        val appScope = scope.get()
        // The tracker sets itself up once, on its scope, and sends only once the settings are in by
        // then; so its scope's work starts once Statsig has.
        return GrokAnalyticsImpl(
            CoroutineScope(appScope.coroutineContext + AfterStatsig(manager, appScope)), context.get(),
            activeConversationState.get() as StateHolder, credentialsRepository.get(), AnalyticsConfig(), GrokSettings(manager),
        )
    }

    /** Runs each block on [scope] once [manager] has finished starting Statsig. */
    private class AfterStatsig(private val manager: StatsigManager, private val scope: CoroutineScope) : CoroutineDispatcher() {
        /**
         * Each dispatch launches a coroutine on the app scope. Once Statsig is ready, the await
         * returns at once and the block runs on the app scope's own dispatcher. If the app scope
         * is cancelled before the await ends, the block never runs.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            scope.launch { manager.awaitInitialized(); block.run() }
        }
    }
}
