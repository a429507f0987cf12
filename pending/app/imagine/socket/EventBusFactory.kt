package app.imagine.socket

import app.cache.CacheStore
import app.di.ValueProvider
import app.feedback.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Factory for creating EventBus instances.
 */
class EventBusFactory(
    val ioContext: ValueProvider<CoroutineContext>,
    val grokAnalytics: Te.a_2<AnalyticsTracker>,
    val userScope: ae.b_2<CoroutineScope>,
    val baseProvider: ae.c_2<NavHostScope>
) : ae.c_2<EventBus> {
    /**
     * Creates and returns a new EventBus instance.
     */
    override fun get(): EventBus =
        EventBus(baseProvider.get(), userScope.get(), ioContext.get(), CacheStore(), grokAnalytics.get())

    companion object
}
