/*
 * Two-step continuation that carries a context: its first resume runs block with the receiver and
 * itself, and its second returns the result block later resumes it with.
 */
package app.coroutine

import app.animation2.throwIfFailure
import continuation.ContextContinuationBase
import coroutines.Continuation
import coroutines.ScopeArgs

internal class InterceptedCoroutine(
    completion: Continuation<Any?>,
    context: ScopeArgs,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>,
) : ContextContinuationBase(completion, context) {
    /**
     * Step counter: 0 before block runs, 1 while awaiting its result, 2 once done; any further
     * resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwIfFailure()

                // block gets this object as its continuation, so when it later resumes this
                // object, control enters step 1.
                return block(receiver, this)
            }
            1 -> {
                label = 2
                result.throwIfFailure()
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
