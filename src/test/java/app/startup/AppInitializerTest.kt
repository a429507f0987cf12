/*
 * Checks AppInitializer discovery from a meta-data bundle. Only entries whose value is the startup
 * marker are run, each runs once, and dependencies run first. An initializer that depends on
 * itself raises StartupException. The initializers record their creation in a shared companion
 * list, which is cleared before each test.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import androidx.startup.StartupException
import app.di.AppGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    @Before
    fun reset() {
        // created lives in the companion and survives across tests, so it is emptied to keep each
        // test's record separate.
        created.clear()
    }

    @Test
    fun initializersNamedInTheMetaDataRunOnceAfterTheirDependencies() {
        val initializer = AppInitializer(AppGraph.application)
        val metaData = Bundle().apply {
            // First is not listed, yet it must run because Second declares it as a dependency.
            putString(Second::class.java.name, "androidx.startup")
            putString(Unrelated::class.java.name, "something else")
        }
        initializer.discoverInitializers(metaData)
        // A second discovery with the same bundle must add nothing to created, which shows each
        // initializer runs once.
        initializer.discoverInitializers(metaData)
        // Unrelated is absent because its value is not the marker, and First appears before the
        // Second that depends on it.
        assertEquals(listOf("First", "Second"), created)
        // First's result was the context it received, so the already-initialized result must be
        // the application instance itself.
        assertSame(AppGraph.application, initializer.initializeComponent(First::class.java, HashSet<Any>()))
    }

    @Test
    fun aCycleIsReported() {
        val error = assertThrows(StartupException::class.java) {
            AppInitializer(AppGraph.application).initializeComponent(Cyclic::class.java, HashSet<Any>())
        }
        // The cause's message ends with the cycle notice; the StartupException only wraps it.
        assertTrue(error.cause!!.message!!.endsWith("Cycle detected."))
    }

    class First : Initializer {
        /**
         * Returning the context lets the test compare the initializer's result by identity.
         */
        override fun create(context: Context): Any = context.also { created += "First" }
        override fun getDependencies(): List<Any> = emptyList()
    }

    class Second : Initializer {
        override fun create(context: Context): Any = Unit.also { created += "Second" }
        override fun getDependencies(): List<Any> = listOf(First::class.java)
    }

    class Unrelated : Initializer {
        override fun create(context: Context): Any = Unit.also { created += "Unrelated" }
        override fun getDependencies(): List<Any> = emptyList()
    }

    class Cyclic : Initializer {
        override fun create(context: Context): Any = Unit
        /**
         * Listing itself as its own dependency is the smallest possible cycle.
         */
        override fun getDependencies(): List<Any> = listOf(Cyclic::class.java)
    }

    companion object {
        /**
         * Shared by every initializer and filled in creation order; this is the order the
         * assertions compare.
         */
        val created = ArrayList<String>()
    }
}
