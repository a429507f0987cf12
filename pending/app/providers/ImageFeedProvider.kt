/*
 * A Dagger factory whose get resolves the injected provider on each call and wraps that instance
 * in a new SessionService, passing 1.
 */
package app.providers

import app.feedback.StatsigManager
import app.measure.MeasureScope
import app.session.SessionService
import dagger.internal.Factory
import javax.inject.Provider

class ImageFeedProvider(
    scope: MeasureScope,
    val impl: Provider<StatsigManager>,
) : Factory<Any> {
    override fun get(): Any {
        val instance = impl.get()
        return SessionService(1, instance)
    }

    companion object
}
