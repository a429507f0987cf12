package app.imagine.socket

import app.cache.CacheStore
import app.feedback.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Factory for creating EventBus instances.
 */
class EventBusFactory(
    val ioContext: Te.a_2<CoroutineContext>,
    val grokAnalytics: Te.a_2<AnalyticsTracker>,
    val userScope: ae.b_2<CoroutineScope>,
    val baseProvider: ae.c_2<NavHostScope>,
    val socketProvider: ae.c_2<ImagineSocket>,
) : ae.c_2<EventBus> {
    /**
     * Creates and returns a new EventBus instance.
     */
    override fun get(): EventBus =
        EventBus(baseProvider.get(), userScope.get(), ioContext.get(), CacheStore(), grokAnalytics.get(), socketProvider.get())

    companion object
}
