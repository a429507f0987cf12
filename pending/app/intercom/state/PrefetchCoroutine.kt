/*
 * Runs one suspending call to D2.p0_2.a with the owner, page index, page count and density, as a
 * resumable two-state machine. invoke builds a fresh instance through create, which stores p1 in
 * the result field, and then starts it.
 */
package app.intercom.state

import B2.B_2
import B2.K_2
import B2.w_2
import v2.z0_2

class PrefetchCoroutine(
    @JvmField val owner: K_2,
    @JvmField val pageIndex: Int,
    @JvmField val pageCount: Int,
    completion: Ze.c_2?
) : bf.j_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = af.a_2.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ya.b_2.N(result)
                // this.result is the p1 kept by create, not the resume value passed in as the
                // parameter named result.
                val scope = this.result as z0_2?
                val states = B_2(scope, owner, 0)
                val density = (owner.f.value as w_2).i
                // state moves to 1 before the call, so a resumption after suspension enters branch
                // 1 and returns Unit instead of calling again.
                this.state = 1
                if (D2.p0_2.a(states, pageIndex, pageCount, 100, density, this) === suspended) {
                    return suspended
                }
            }
            1 -> ya.b_2.N(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(result: Any?, completion: Ze.c_2?): Ze.c_2 {
        val pageIndex = pageIndex
        val pageCount = pageCount
        val coroutine = PrefetchCoroutine(owner, pageIndex, pageCount, completion)
        coroutine.result = result
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Ze.c_2) as PrefetchCoroutine).invokeSuspend(Unit)
    }
}
