/*
 * Launches the app through its manifest and checks the application class, the activity class and
 * the first ten texts on screen.
 */
package ai.x.grok

import ai.x.grok.main.GrokActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets views draw and bitmaps decode with real pixel content.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launcherFromTheManifestShowsTheFirstScreen() {
        val activity = AppScreen.launch()
        assertTrue(activity.application is GrokApplication)
        assertTrue(activity is GrokActivity)
        // Only the first ten texts, in tree order, are compared, so anything later on the screen
        // can change without failing the test.
        assertEquals(listOf("History", "Model", "Settings", "Voice", "New chat", "Chat", "Feed", "What can I help with?", "", "Send"), AppScreen.texts(activity).take(10))
    }
}
