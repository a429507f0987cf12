/*
 * Declares the factory for a screen's image action handler and two of the UiAction events it
 * emits.
 */
package app.actions2

import kotlinx.coroutines.CoroutineScope

/** Makes the image action handler of a screen, in the screen's scope. */
interface CompositeFeatureApi {
    /**
     * A fun interface, so a lambda taking the scope can serve as the factory.
     */
    fun interface Factory {
        fun create(scope: CoroutineScope): ImageActionHandler
    }
}

/** The screen's image is set up. */
data object ImageInitEvent : UiAction

/** An image's load was asked for. */
class ImageLoadRequested : UiAction
