/*
 * Adds an observer to the process lifecycle and returns the same observer. Call it on the main
 * thread, as the lifecycle registry requires.
 */
package push

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The app-start module that joins app-wide observers to the process's lifecycle (the app as a
 * whole coming to the foreground and leaving it).
 */
class PushHandlerFactory {
    fun registerLifecycleObserver(observer: LifecycleObserver): LifecycleObserver {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        return observer
    }
}
