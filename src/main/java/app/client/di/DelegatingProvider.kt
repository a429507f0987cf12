/*
 * Produces one of four objects depending on kind: a new coroutine scope, a new event sink,
 * whatever a delegate provider returns, or a component handle. The no-argument constructor sets
 * kind 2 and leaves source null, so source must be assigned before get is first called.
 */
package app.client.di

import app.activity.ActivityOwner
import app.di.AppComponent
import app.appconfig.ComponentHandle
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext as ExecutionContext
import dagger.internal.Factory as InstanceHolder
import javax.inject.Provider
import app.shared.EventSink

/**
 * Provider whose result depends on [kind]; kind 2 delegates to the provider held in [source],
 * which may be assigned after construction.
 */
class DelegatingProvider : Provider<Any?> {
    @JvmField val kind: Int

    @JvmField var source: Any? = null

    constructor() {
        kind = 2
    }

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    /**
     * Any kind other than 0 to 2 expects source to hold an AppComponent.
     */
    override fun get(): Any? = when (kind) {
        // Each call creates a new scope from the provided context plus a fresh SupervisorJob, so a
        // failing child does not cancel its siblings or the scope.
        0 -> CoroutineScope(((source as CoroutineContextProvider).get() as ExecutionContext).plus(SupervisorJob()))
        1 -> {
            val activityOwner = (source as InstanceHolder<*>).get() as ActivityOwner
            EventSink(activityOwner)
        }
        2 -> {
            val delegate = source as Provider<Any?>?
            if (delegate == null) {
                // Calling get before source has been assigned fails here.
                throw IllegalStateException()
            }
            delegate.get()
        }
        else -> ComponentHandle((source as AppComponent).self)
    }
}
