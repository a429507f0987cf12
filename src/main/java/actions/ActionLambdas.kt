/*
 * Wraps a pager action as a no-argument lambda chosen by kind, casting the target on every call.
 */
package actions

import app.chat.screen.PagesViewModel

/** The home pager's actions as lambdas; kind 16 (the feed page's) selects the conversation page. */
class ActionLambdas(private val kind: Int, private val target: Any?) : () -> Unit {
    /**
     * An unknown kind throws only when invoked, not at construction; kind 16 needs a
     * PagesViewModel target.
     */
    override fun invoke() = when (kind) {
        16 -> (target as PagesViewModel).resetState(0)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
