package app.conversation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the controller's suspending block and completes with [Unit] once it has finished.
 */
class ControllerResetAction(val controller: T2.z) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val result = Ff.D_2.k(T2.y_2(controller, null), continuation)
            // Passing COROUTINE_SUSPENDED through lets this call suspend. Any other result means
            // the block finished at once.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
