/*
 * Pops the top entry but keeps a lone one: [A, B] gives [A], and [A] stays [A].
 */
package app.childstack

import app.navigation.ScreenConfig

object StackTrimmer : (List<ScreenConfig>) -> List<ScreenConfig> {
    override fun invoke(stack: List<ScreenConfig>): List<ScreenConfig> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
