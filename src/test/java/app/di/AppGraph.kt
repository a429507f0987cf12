/*
 * Gives tests the application Robolectric started, its app-wide component, and a second component
 * built as a fresh process would build it. It also provides a polling wait that keeps the main
 * looper running.
 */
package app.di

import ai.x.grok.GrokApplication
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** The app-wide graph of the application Robolectric started through the manifest. */
object AppGraph {
    /**
     * The cast fails unless the manifest's application class is GrokApplication.
     */
    val application: GrokApplication get() = RuntimeEnvironment.getApplication() as GrokApplication

    val component: AppComponent get() = application.appComponent() as AppComponent

    /** A second graph on the same application, as a new process would build it. */
    fun newComponent(): AppComponent = AppComponent(
        GrokApplication.statsigOptions(), push.PushHandlerFactory(), tracking.HistoryContext(),
        listeners.VisibilityListener(), application, application, scope.AppCoroutineScope(),
    )

    /** Runs [condition] until it holds, letting the main looper work in between (30 s at most). */
    fun waitFor(condition: () -> Boolean) {
        ai.x.grok.AppScreen.unstickComposeDispatchers()
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // check throws IllegalStateException once 30 seconds pass, failing the test instead of
            // hanging it.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // Each round runs pending main-looper tasks, then sleeps 10 ms so background threads
            // can make progress.
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
