/*
 * Owns the lazily built dependency graph and fixes the order of process-level startup steps.
 */
package ai.x.grok

import android.app.Application
import android.content.pm.PackageManager
import app.di.AppLogger
import app.di.ContextInitializer
import app.di.CrashHandler
import com.google.firebase.FirebaseApp
import logging.LoggerRegistry
import app.startup.AppInitializer
import coil3.SingletonImageLoader
import app.di.AppComponent
import app.di.CellManagerStateProvider
import com.statsig.androidsdk.StatsigOptions
import config.ApiConfig
import listeners.VisibilityListener
import push.PushHandlerFactory
import scope.AppCoroutineScope
import tracking.HistoryContext

/**
 * The application that the manifest names. It holds the app-wide graph ([appComponent], built
 * once, which ComponentFactory takes before the platform attaches the application). At its start
 * it starts Firebase, installs the crash handler ([CrashHandler]) and the crash reporter's logger
 * ([AppLogger]), the app's image client ([ContextInitializer]), runs the startup initializers that the
 * manifest's meta-data names ([AppInitializer]), registers the graph's app start bindings and starts
 * the user-satisfaction survey's counting.
 */
class GrokApplication : Application() {
    /**
     * Volatile together with the second null check inside synchronized gives double-checked
     * locking. Threads racing on first use build exactly one AppComponent, and later reads skip
     * the lock.
     */
    @Volatile
    private var component: AppComponent? = null

    /** The app-wide graph, built on first use. */
    fun appComponent(): CellManagerStateProvider =
        component ?: synchronized(this) {
            // The application is passed twice, filling two graph parameters; every other argument
            // is created here, which happens once per process.
            component ?: AppComponent(
                statsigOptions(),
                PushHandlerFactory(),
                HistoryContext(),
                VisibilityListener(),
                this,
                this,
                AppCoroutineScope(),
            ).also { component = it }
        }

    /** The app-wide graph, as the initializers ask for it. */
    fun get(): CellManagerStateProvider = appComponent()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The handler is given the previous default so it can pass crashes on to it. Installing it
        // this early covers uncaught failures in the steps below.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
        // The registry key is AppLogger's fully qualified class name.
        LoggerRegistry.loggers[AppLogger::class.java.name] = AppLogger
        // setSafe does not replace an image loader that has already been created.
        SingletonImageLoader.setSafe(ContextInitializer(this))
        // The manifest's meta-data goes to the initializer registry. Initializers that call get()
        // build the graph here, before the two lines below force it.
        AppInitializer.getInstance(this)
            .discoverInitializers(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData)
        (appComponent() as AppComponent).bindingSet.get()
        (appComponent() as AppComponent).surveyDialogComponent.start()
    }

    /**
     * Both endpoints are resolved with OkHttp's resolve against ApiConfig.httpUrl, so they follow
     * that URL's base path.
     */
    companion object {
        /** The application id the app is published under. */
        const val appId = "ai.x.grok"

        /**
         * Statsig runs offline: gates and configs take their defaults, and the event log goes to
         * the backend that [ApiConfig] names (the stand-in accepts and drops it).
         */
        fun statsigOptions() = StatsigOptions(
            api = ApiConfig.httpUrl.resolve("statsig/v1").toString(),
            eventLoggingAPI = ApiConfig.httpUrl.resolve("statsig/v1/rgstr").toString(),
            initializeOffline = true,
        )
    }
}
