package app.client.di

import app.activity.ActivityOwner
import app.di.AppComponent
import app.appconfig.ComponentHandle
import app.coroutines.CoroutineContextProvider
import app.coroutines.CoroutineLauncher
import app.coroutines.context.ExecutionContext
import app.inject.InstanceHolder
import app.inject.Provider
import app.shared.EventSink

/**
 * Provider whose result depends on [kind]; kind 2 delegates to the provider held in [source],
 * which may be assigned after construction.
 */
class DelegatingProvider : Provider<Any?> {
    @JvmField val kind: Int

    /**
     * Mutable so a kind 2 instance from the no-arg constructor can get its delegate after
     * construction.
     */
    @JvmField var source: Any? = null

    constructor() {
        kind = 2
    }

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    override fun get(): Any? = when (kind) {
        // The scope's context is the provided execution context plus the default context.
        0 -> CoroutineLauncher.createScope(((source as CoroutineContextProvider).get() as ExecutionContext).plus(CoroutineLauncher.defaultContext()))
        1 -> {
            val activityOwner = (source as InstanceHolder).instance as ActivityOwner
            EventSink(activityOwner)
        }
        2 -> {
            val delegate = source as Provider<Any?>?
            if (delegate == null) {
                throw IllegalStateException()
            }
            delegate.get()
        }
        else -> ComponentHandle((source as AppComponent).self)
    }
}
