/*
 * Adapts owner and target into a suspend function of a CoroutineScope; invoking it suspends and
 * passes both, with the raw uninterceptable continuation, to R3.m1_2.a.
 */
package app.media2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FollowUpEvent(
   @JvmField val owner: T2.L_2,
   @JvmField val target: T2.d_2
) : suspend (CoroutineScope) -> Unit {

   // The called function never returns normally.
   override suspend fun invoke(scope: CoroutineScope) {
      suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
         R3.m1_2.a(owner, target, continuation)
      }
   }
}
