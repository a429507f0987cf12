/*
 * Two-step continuation without a context: its first resume calls block with the receiver and
 * itself, and its second returns block's later result.
 */
package app.coroutine

import app.animation2.throwIfFailure
import continuation.ContinuationBase
import coroutines.Continuation

internal class UninterceptedCoroutine(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
) : ContinuationBase(completion) {
    /**
     * 0 means block has not run, 1 means its result is awaited, 2 means finished; resuming again
     * throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwIfFailure()

                // Arguments go to block in receiver, continuation order, although the constructor
                // takes receiver before block.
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
