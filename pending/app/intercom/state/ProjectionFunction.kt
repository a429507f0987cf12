/*
 * Combines two arguments according to a kind fixed at construction, with one unrelated branch per
 * kind. Several branches are fold steps over coroutine context elements: they take an accumulator
 * in p1 and a Ze.g_2 element in p2, and return the next accumulator. Others take an n3.n_2 in p1,
 * pass it with each field of p2 to Y_2.a, and join the results with w0_2.q. The rest project a
 * field, rebuild a state from an event, or compare. Nothing is kept between calls.
 */
package app.intercom.state

import B2.K_2
import Oa.w0_2
import app.compose.screens.d4_2
import app.compose.screens.e4_2
import b4.Y_2
import b4.m0_2
import app.dispatch4.o0_2
import x3.t0_2

class ProjectionFunction(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p2 as K_2
                return w0_2.K((state.e.b as o0_2).f(), (state.e.c as o0_2).f())
            }
            1 -> {
                val selectedFollowUps = (p2 as D2.w0_2).c()
                // An empty selection becomes null, so the result is never an empty list.
                return if (selectedFollowUps.isEmpty()) null else selectedFollowUps
            }
            2 -> {
                C.t_2.A(p1)
                C.t_2.A(p2)
                return true
            }
            3 -> {
                val pagerState = p2 as F2.d_2
                return w0_2.K(
                    pagerState.k(),
                    Ze.f_2.n(pagerState.d.c.f(), -0.5f, 0.5f),
                    pagerState.m()
                )
            }
            4 -> {
                val acc = p1 as Boolean
                val element = p2 as Ze.g_2
                // Once the accumulator is true it stays true, so the fold reports whether any
                // element is an Ff.u_2.
                return acc || element is Ff.u_2
            }
            5 -> {
                val acc = p1 as kotlin.coroutines.CoroutineContext
                val element = p2 as Ze.g_2
                return if (element is Ff.u_2) {
                    // An Ff.u_2 contributes the context from its P() rather than itself.
                    acc.plus(element.P() as kotlin.coroutines.CoroutineContext)
                } else {
                    acc.plus(element as kotlin.coroutines.CoroutineContext)
                }
            }
            6 -> {
                return Unit
            }
            // Uses structural equality through equals, and two nulls count as equal.
            7 -> return p1 == p2
            8 -> {
                val state = p1 as J8.l_2
                val children = p2 as List<*>
                return J8.a_2(state.a.b, children)
            }
            9 -> {
                val count = p1 as Int
                // Wraps on overflow, so Int.MAX_VALUE gives Int.MIN_VALUE.
                return count + 1
            }
            10 -> {
                val state = p1 as K8.d_2
                val event = p2 as K8.e_2
                // A new state is built from the event's function applied to the old state's a, and
                // the old state is left unchanged.
                return K8.d_2(event.b().invoke(state.a))
            }
            11 -> {
                return K8.a_2(Ve.u_2.R0(p2 as List<*>) as? w8.a_2)
            }
            12 -> {
                val element = p2 as Ze.g_2
                var countOrElement = p1
                if (element is Ff.u_2) {
                    // p1 is either a running Int count or, after a count of zero, the element
                    // itself; a non-Int p1 counts as 1. For example, 0 returns the element, 3
                    // returns 4, and an element returns 2. Elements that are not Ff.u_2 leave p1
                    // unchanged.
                    val count = (p1 as? Int) ?: 1
                    countOrElement = if (count == 0) element else count + 1
                }
                return countOrElement
            }
            13 -> {
                var found = p1 as Ff.u_2?
                val element = p2 as Ze.g_2
                // Keeps the first Ff.u_2 met; later ones are ignored once found is set.
                if (found == null) {
                    found = element as? Ff.u_2
                }
                return found
            }
            14 -> {
                val state = p1 as Kf.y_2
                val element = p2 as Ze.g_2
                if (element is Ff.u_2) {
                    val context = state.a
                    // The element is appended with the value its updateThreadContext returns for
                    // state.a, and the same state object is returned, mutated.
                    state.append(element, element.updateThreadContext(context))
                }
                return state
            }
            15 -> {
                val state = p1 as L8.c_2
                val event = p2 as L8.d_2
                return L8.c_2(event.a.invoke(state.a) as List<*>)
            }
            16 -> {
                val children = p2 as List<*>
                return L8.a_2(Ve.u_2.Y0(children) as w8.a_2, Ve.u_2.M0(1, children))
            }
            17 -> {
                val acc = p1 as kotlin.coroutines.CoroutineContext
                val element = p2 as Ze.g_2
                // Any entry under the element's own key is removed first, so the element appears
                // only once in the result.
                val removed = acc.minusKey(element.getKey())
                val empty = Ze.j_2.x
                val combined: kotlin.coroutines.CoroutineContext
                if (removed === empty) {
                    combined = element as kotlin.coroutines.CoroutineContext
                } else {
                    val interceptorKey = Ze.d_2.x
                    val interceptor = removed.get(interceptorKey) as Ze.e_2?
                    if (interceptor == null) {
                        combined = Ze.b_2(element, removed)
                    } else {
                        // When an entry under Ze.d_2.x exists, it is taken out and made the first
                        // argument of the outer Ze.b_2, which wraps the element and whatever is
                        // left.
                        val left = removed.minusKey(interceptorKey)
                        combined = if (left === empty) {
                            Ze.b_2(interceptor, element as kotlin.coroutines.CoroutineContext)
                        } else {
                            Ze.b_2(interceptor, Ze.b_2(element, left))
                        }
                    }
                }
                return combined
            }
            18 -> {
                return (p2 as d4_2).e.g.value as e4_2
            }
            19 -> {
                val scope = p1 as n3.n_2
                val range = p2 as b4.i_2
                return w0_2.q(range.Y, Y_2.a(range.x, Y_2.b, scope))
            }
            20 -> {
                return (p2 as m4.A_2).a
            }
            21 -> {
                val transform = p2 as m4.H
                return w0_2.q(transform.a, transform.b)
            }
            22 -> {
                val scope = p1 as n3.n_2
                val indent = p2 as m4.J_2
                return w0_2.q(
                    Y_2.a(o4.w_2(indent.a), Y_2.s, scope),
                    Y_2.a(o4.w_2(indent.b), Y_2.s, scope)
                )
            }
            23 -> {
                return (p2 as f4.H).x
            }
            24 -> {
                val scope = p1 as n3.n_2
                val annotation = p2 as b4.A_2
                return w0_2.q(annotation.a, Y_2.a(annotation.b, Y_2.j, scope))
            }
            25 -> {
                return (p2 as m4.b_2).a
            }
            26 -> {
                val scope = p1 as n3.n_2
                val ranges = p2 as List<*>
                val saved = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (i in 0 until size) {
                    // The output keeps the input's order and size, so an empty list gives an empty
                    // list.
                    saved.add(Y_2.a(ranges[i] as b4.g_2, Y_2.c, scope))
                }
                return saved
            }
            27 -> {
                val range = p2 as m0_2
                // The Long splits into its high and low 32-bit halves, so 0x0000000500000009 gives
                // 5 and 9.
                return w0_2.q(
                    (range.a shr 32).toInt(),
                    (0xffffffffL and range.a).toInt()
                )
            }
            28 -> {
                val scope = p1 as n3.n_2
                val shadow = p2 as t0_2
                return w0_2.q(
                    Y_2.a(x3.A_2(shadow.a), Y_2.r, scope),
                    Y_2.a(w3.e_2(shadow.b), Y_2.t, scope),
                    shadow.c
                )
            }
            else -> {
                val textUnit = p2 as o4.w_2?
                val unspecified = o4.w_2.c
                val isUnspecified = if (textUnit == null) false else o4.w_2.a(textUnit.a, unspecified)
                // Returns false when o4.w_2.a reports textUnit.a equal to o4.w_2.c; otherwise q
                // packs two values derived from textUnit.a.
                return if (isUnspecified) {
                    false
                } else {
                    w0_2.q(o4.w_2.c(textUnit!!.a), o4.y_2(o4.w_2.b(textUnit.a)))
                }
            }
        }
    }
}
