/*
 * Lets the platform create activities, services and the application, using an injected provider
 * where one is registered and otherwise a reflective call to the no-argument constructor. The
 * application is created first, and if it is a GrokApplication, its component fills the two
 * class-to-provider maps held in the companion. The activity and service hooks then resolve the
 * requested class name and look it up in those maps. Both maps are lateinit, so any activity or
 * service request made before a GrokApplication has filled them throws instead of falling back to
 * reflection.
 */
package ai.x.grok.di

import ai.x.grok.GrokApplication
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import app.di.AppComponent
import androidx.core.app.AppComponentFactory as ComponentFactoryBase
import java.lang.reflect.InvocationTargetException
import logging.LogException
import logging.LogLevel
import logging.LoggerRegistry
import javax.inject.Provider as Lazy

internal class ComponentFactory : ComponentFactoryBase() {

    companion object {
        /**
         * Keyed by concrete class, and each value's get() yields the instance to use. Assigned
         * only in instantiateApplicationCompat.
         */
        private lateinit var activityProviders: Map<
                Class<out Activity>,
                Lazy<*>
        >

        private lateinit var serviceProviders: Map<
                Class<out Service>,
                Lazy<*>
        >
    }

    override fun instantiateActivityCompat(
        cl: ClassLoader,
        className: String,
        intent: Intent?,
    ): Activity =
        getInstance(
            cl,
            className,
            activityProviders,
        ) ?: try {
            // Fallback path: the class is loaded without being initialized, checked as an
            // Activity, and built through its no-argument constructor. A missing constructor, or
            // an exception thrown inside it, becomes a RuntimeException.
            Class.forName(className, false, cl)
                .asSubclass(Activity::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }

    override fun instantiateServiceCompat(
        cl: ClassLoader,
        className: String,
        intent: Intent?,
    ): Service =
        getInstance(
            cl,
            className,
            serviceProviders,
        ) ?: try {
            // Same reflective fallback as for activities, but the class is checked against
            // Service.
            Class.forName(className, false, cl)
                .asSubclass(Service::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }

    override fun instantiateApplicationCompat(
        cl: ClassLoader,
        className: String,
    ): Application {
        // The application itself is never provider-backed, since both maps are filled from the
        // instance built here.
        val application = try {
            Class
                .forName(className, false, cl)
                .asSubclass(Application::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }
        // Any other Application subclass leaves both maps unassigned, so the first later activity
        // or service lookup throws.
        if (application is GrokApplication) {
            val appComponent = application.appComponent() as AppComponent

            activityProviders = mapOf(GrokActivity::class.java to appComponent.grokActivity)

            // Only this one service class has a provider, so every other service name misses the
            // map and is built reflectively.
            serviceProviders = mapOf(GrokGeneratedVideoDownloadService::class.java to appComponent.voiceRecorder)
        } else {
            val message = "ComponentFactory: instantiateApplicationCompat: app is not GrokApplication ($className)"
            val exception = LogException(LoggerRegistry.formatMessage(message, null), null)
            LoggerRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error(message, exception, null) }
        }
        // The instance is returned even when the maps stay unfilled; only the error log records
        // the mismatch.
        return application
    }

    /**
     * Returns the provided instance for [className], or null when [map] has no provider for it.
     */
    private inline fun <reified T : Any> getInstance(
        loader: ClassLoader,
        className: String,
        map: Map<Class<out T>, Lazy<*>>,
    ): T? = map[Class.forName(className, false, loader).asSubclass(T::class.java)]
        ?.let { it.get() as T }
}
