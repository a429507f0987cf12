/*
 * Starts the app under Robolectric with native graphics and marks the network online. It then
 * launches the first activity through AppScreen, saves a screenshot of it and prints which
 * application, activity, factory and component came up, followed by every text shown.
 */
package ai.x.grok

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): runs the app in Robolectric through its manifest, waits for the
 * first screen, writes target/start/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // The stand-in is reachable: the feed's connectivity check must see the network as a connected device's.
        AppScreen.online()
        // online() runs before launch(), so the connectivity check made while the first screen
        // loads already sees the connected network.
        val activity = AppScreen.launch()
        val png = File("target/start/screen.png")
        AppScreen.screenshot(activity, png)
        println("== ${activity.application.javaClass.name} started ${activity.javaClass.name}")
        // The cast is unchecked: if launch starts any other activity, this line fails with
        // ClassCastException.
        println("== through ${activity.applicationInfo.appComponentFactory}, on ${(activity as ai.x.grok.main.GrokActivity).appComponent.javaClass.name}")
        println("== screen written to ${png.absolutePath}")
        println("== texts on screen:")
        AppScreen.texts(activity).forEach { println("  $it") }
    }
}
