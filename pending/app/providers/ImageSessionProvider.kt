/*
 * A Dagger factory whose get resolves the injected provider on each call and wraps that instance
 * in a new SessionService, passing 2.
 */
package app.providers

import app.feedback.FeedbackViewModel
import app.measure.AppScope
import app.session.SessionService
import dagger.internal.Factory
import javax.inject.Provider

class ImageSessionProvider(
    scope: AppScope,
    val impl: Provider<FeedbackViewModel>,
) : Factory<Any> {
    override fun get(): Any {
        val instance = impl.get()
        return SessionService(2, instance)
    }

    companion object
}
