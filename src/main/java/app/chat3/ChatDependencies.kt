/*
 * Groups the providers for the chat controller and the analytics tracker, a context factory and an
 * optional scope factory.
 */
package app.chat3

import javax.inject.Provider
import dagger.internal.InstanceFactory
import app.feedback.AnalyticsTracker

internal class ChatDependencies(
    val controller: Provider<ChatController>,
    val grokAnalytics: Provider<AnalyticsTracker>,
    val context: InstanceFactory<*>,
    val scope: InstanceFactory<*>?,
) {
    companion object
}
