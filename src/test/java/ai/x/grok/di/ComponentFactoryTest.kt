/*
 * Checks ComponentFactory, which the application info names as the app's component factory. It
 * builds activities and services through providers taken from the app's component, and builds any
 * class without a provider through its constructor. It also logs an application that is not a
 * GrokApplication. The provider maps are static fields that the factory fills when it builds the
 * app's application. Without them, instantiating GrokActivity throws
 * UninitializedPropertyAccessException. The third test clears the maps by reflection and restores
 * the saved values in finally, so later tests still find them set.
 */
package ai.x.grok.di

import ai.x.grok.AppScreen
import ai.x.grok.GrokApplication
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import app.di.AppGraph
import logging.LogException
import logging.LogLevel
import logging.Logger
import logging.LoggerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentFactoryTest {
    /**
     * The test's own class loader sees both the app's classes and NeedsArgument.
     */
    private val loader = javaClass.classLoader!!

    @Test
    fun theAppStartsThroughTheFactoryAndItsComponentHandsOutTheActivityAndTheService() {
        val application = AppGraph.application
        assertEquals(ComponentFactory::class.java.name, application.applicationInfo.appComponentFactory)

        val activity = AppScreen.launch() as GrokActivity
        assertSame(AppGraph.component, activity.appComponent)

        // Neither class has a no-argument constructor: only the component's providers can make them.
        val first = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java).create().get()
        // A new factory asked for the same service class returns a different instance from the one
        // Robolectric created, so the provider builds one per call.
        val second = ComponentFactory().instantiateService(loader, GrokGeneratedVideoDownloadService::class.java.name, null)
        assertNotSame(first, second)
        assertTrue(ComponentFactory().instantiateActivity(loader, GrokActivity::class.java.name, null) is GrokActivity)
    }

    @Test
    fun classesWithoutAProviderAreBuiltByTheirConstructor() {
        val factory = ComponentFactory()
        // Plain Activity has no provider, so the factory calls its no-argument constructor and
        // returns exactly that class.
        assertEquals(Activity::class.java, factory.instantiateActivity(loader, Activity::class.java.name, null).javaClass)
        // NeedsArgument has neither a provider nor a no-argument constructor, so the constructor
        // fallback throws a RuntimeException with this message.
        val error = assertThrows(RuntimeException::class.java) {
            factory.instantiateActivity(loader, NeedsArgument::class.java.name, null)
        }
        assertEquals("Couldn't call constructor", error.message)
    }

    @Test
    fun anotherApplicationIsLoggedAndLeavesTheMapsUnset() {
        // The maps are looked up by name, so renaming either field in ComponentFactory makes this
        // test fail with NoSuchFieldException.
        val maps = listOf("activityProviders", "serviceProviders").map { ComponentFactory::class.java.getDeclaredField(it).apply { isAccessible = true } }
        val saved = maps.map { it.get(null) }
        val errors = ArrayList<String?>()
        LoggerRegistry.loggers["test"] = Recorder(errors)
        try {
            // With both maps null, the factory is in the state it has before any GrokApplication
            // was built.
            maps.forEach { it.set(null, null) }
            val application = ComponentFactory().instantiateApplication(loader, Application::class.java.name)
            assertFalse(application is GrokApplication)
            assertEquals(listOf("ComponentFactory: instantiateApplicationCompat: app is not GrokApplication (android.app.Application)"), errors)
            assertThrows(UninitializedPropertyAccessException::class.java) {
                ComponentFactory().instantiateActivity(loader, GrokActivity::class.java.name, Intent())
            }
        } finally {
            LoggerRegistry.loggers.remove("test")
            maps.forEachIndexed { i, field -> field.set(null, saved[i]) }
        }
    }

    class NeedsArgument(@Suppress("unused") val value: String) : Activity()

    private class Recorder(val errors: MutableList<String?>) : Logger {
        override val level = LogLevel.Debug
        override fun debug(flowName: String?, text: String) = Unit
        override fun info(tag: String?, message: String, throwable: Exception?) = Unit
        override fun warn(tag: String?, throwable: IllegalArgumentException?, message: String?) = Unit
        override fun error(flowName: String?, throwable: LogException?, text: String?) {
            // This recorder keeps flowName, not text, because the message asserted above arrives
            // as the flow name.
            errors += flowName
        }
        override fun flush(message: String) = Unit
    }
}
