/*
 * Checks the incoming result with throwIfFailure and returns it unchanged, with no context
 * attached.
 */
package app.coroutine

import app.animation2.throwIfFailure
import continuation.ContinuationBase
import coroutines.Continuation

internal class PassthroughCoroutine(
    completion: Continuation<Any?>,
) : ContinuationBase(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        result.throwIfFailure()
        return result
    }
}
