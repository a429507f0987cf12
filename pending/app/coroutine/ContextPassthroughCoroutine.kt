/*
 * Checks the incoming result with throwIfFailure, then returns that same result to its caller
 * unchanged, carrying the supplied context.
 */
package app.coroutine

import app.animation2.throwIfFailure
import continuation.ContextContinuationBase
import coroutines.Continuation
import coroutines.ScopeArgs

internal class ContextPassthroughCoroutine(
    completion: Continuation<Any?>,
    context: ScopeArgs,
) : ContextContinuationBase(completion, context) {
    override fun invokeSuspend(result: Any?): Any? {
        result.throwIfFailure()
        return result
    }
}
