/*
 * Coordinates either a single retained task or a set of observer entries, depending on which
 * constructor built it, with the untyped fields reinterpreted per role. The runner constructor
 * stores a SerialRunner and a suspend lock. Its dispatchEvent and collectSuspend keep one
 * TaskHandle in lock with its priority in version. The context constructor uses a background
 * executor, a copy-on-write list of ObserverEntry and a plain monitor object, and starts a
 * ContextTask at once. getVersion and notifyObservers cast to the context-variant types and so
 * need that constructor, as getInstance provides.
 */
package app.navigation

import android.content.Context
import app.async.TaskHandle
import app.callbacks.EntryTask
import app.paging.RunnerCancellation
import app.paging.SerialRunner
import app.sync.SuspendLock
import app.sync.SuspendLocks
import app.tasks.ContextTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
class LocalRouteCoordinator {
    val executor: Any
    var enabled: Boolean = false
    val observers: Any
    /**
     * In the context variant this is the monitor guarding version and enabled; in the runner
     * variant it holds the retained TaskHandle or null.
     */
    var lock: Any? = null

    @JvmField
    var version = 0

    constructor(
        singleRunner: SerialRunner,
        enabled: Boolean,
    ) {
        executor = singleRunner
        this.enabled = enabled
        observers = SuspendLocks.create()
    }

    constructor(context: Context) {
        executor = Guards.backgroundExecutor()
        observers = CopyOnWriteArrayList<ObserverEntry>()
        lock = Any()
        version = 0
        (executor as Executor).execute(ContextTask(this, context, 8))
    }

    /**
     * Synchronizes on lock, which only the context constructor sets.
     */
    fun getVersion(): Int =
        synchronized(lock!!) {
            version
        }

    /** Forgets [flow] if it is still the retained one. */
    suspend fun collectSuspend(flow: TaskHandle) {
        val mutex = observers as SuspendLock
        mutex.lock(null)
        try {
            if (flow === lock as TaskHandle?) {
                lock = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Retains [flow] with priority [t], cancelling and joining the previous one first.
     * Returns false when an active previous flow keeps its place.
     */
    suspend fun dispatchEvent(
        t: Int,
        flow: TaskHandle,
    ): Boolean {
        val mutex = observers as SuspendLock
        mutex.lock(null)
        try {
            val previous = lock as TaskHandle?
            if (previous != null && previous.isActive()) {
                val current = version
                // An active previous task keeps its place when its priority is higher, or equal
                // while enabled is false. Example: current 3 and t 3 replaces it when enabled,
                // rejects it otherwise, and t 2 always rejects.
                if (current >= t && (current != t || !enabled)) {
                    return false
                }
            }
            if (previous != null) {
                // The previous task is cancelled and then joined before the new one is stored.
                // Since this happens under the mutex, concurrent callers are serialized and never
                // see two retained tasks.
                previous.cancel(RunnerCancellation(executor as SerialRunner))
            }
            if (previous != null) {
                previous.join()
            }
            lock = flow
            version = t
            return true
        } finally {
            mutex.unlock(null)
        }
    }

    fun notifyObservers(newVersion: Int) {
        val entries = observers as CopyOnWriteArrayList<ObserverEntry>
        for (entry in entries) {
            // Entries whose listenerRef no longer returns a listener are dropped; the
            // copy-on-write list tolerates removal while it is being iterated.
            if (entry.listenerRef.get() == null) {
                entries.remove(entry)
            }
        }
        // An unchanged enabled version returns without notifying. Otherwise the new version is
        // recorded and the iterator is snapshotted inside the monitor, while the tasks are handed
        // to each entry's own executor after the monitor is released.
        val iterator = synchronized(lock!!) {
            if (enabled && version == newVersion) {
                return
            }
            enabled = true
            version = newVersion
            (observers as CopyOnWriteArrayList<ObserverEntry>).iterator()
        }
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.executor.execute(EntryTask(5, entry))
        }
    }

    companion object {
        @JvmField
        var instance: LocalRouteCoordinator? = null

        /** Singleton. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LocalRouteCoordinator {
            // Synchronized on the companion, so concurrent first calls still create only one
            // instance.
            if (instance == null) {
                instance = LocalRouteCoordinator(context)
            }
            return instance!!
        }
    }
}
