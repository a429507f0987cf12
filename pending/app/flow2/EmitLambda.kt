/*
 * Wraps a call to collector.emit as a two-argument suspend lambda. invoke builds a fresh
 * EmitLambda that holds p1 as its value and runs it from label 0. The state machine has two
 * states, emitting at label 0 and completing at label 1, and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class EmitLambda(
    val collector: If.j_2, completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var value: Any? = null

    var label = 0

    final override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as EmitLambda).invokeSuspend(Result.success(Unit))

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            // Only label 1 is a valid resumption point.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val value = this.value
            this.label = 1
            // Label is set to 1 before emit, so a suspended emit later resumes into the completion
            // branch.
            if (collector.emit(value, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EmitLambda(collector, completion as Continuation<Any?>).also { it.value = value }
}
