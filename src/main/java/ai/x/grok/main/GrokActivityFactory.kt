/*
 * Holds one AppComponent and hands that same graph to every activity it constructs.
 */
package ai.x.grok.main

import app.di.AppComponent
import javax.inject.Provider

/** A new [GrokActivity] on the app's graph each call. */
class GrokActivityFactory(private val component: AppComponent) : Provider<GrokActivity> {
    override fun get(): GrokActivity = GrokActivity(component)
}
