/*
 * Navigation completion callback that ignores both stack lists it receives.
 */
package app.childstack

import app.navigation.ScreenConfig

class NoOpListConsumer : (List<ScreenConfig>, List<ScreenConfig>) -> Unit {
    override fun invoke(p1: List<ScreenConfig>, p2: List<ScreenConfig>) {
    }
}
