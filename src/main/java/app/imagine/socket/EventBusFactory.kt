/*
 * Builds an EventBus on each get call. It pulls the nav scope, coroutine scope, IO context,
 * analytics tracker and socket from their providers and gives every bus its own new CacheStore, so
 * no cache is shared between buses.
 */
package app.imagine.socket

import app.cache.CacheStore
import app.feedback.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Factory for creating EventBus instances.
 */
class EventBusFactory(
    val ioContext: javax.inject.Provider<CoroutineContext>,
    val grokAnalytics: javax.inject.Provider<AnalyticsTracker>,
    val userScope: dagger.internal.InstanceFactory<CoroutineScope>,
    val baseProvider: dagger.internal.Factory<NavHostScope>,
    val socketProvider: dagger.internal.Factory<ImagineSocket>,
) : dagger.internal.Factory<EventBus> {
    /**
     * Creates and returns a new EventBus instance.
     */
    override fun get(): EventBus =
        EventBus(baseProvider.get(), userScope.get(), ioContext.get(), CacheStore(), grokAnalytics.get(), socketProvider.get())

    companion object
}
