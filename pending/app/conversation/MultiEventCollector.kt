/*
 * A flow collector whose emit branches on caseIndex into four unrelated handlers, each casting the
 * four captured values to the types its own call site passed, so a mismatched site fails with a
 * ClassCastException. Case 0 opens or closes an input session from a Boolean, case 1 turns a month
 * index into a date for a callback, and case 2 picks one of three strings by event kind and hands
 * it to a suspending call. The default case counts interactions into three shared IntRefs and
 * mirrors them onto a node's flags.
 */
package app.conversation

import J2.A0_2
import app.compose.screens.p4_2
import java.time.LocalDate
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several call sites; [caseIndex] selects how each emitted value is handled.
 */
class MultiEventCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val enabled = value as Boolean
                val fieldState = first as A0_2
                // A session is opened only when the emitted value is true and fieldState.b() also
                // holds; in every other case I9.g_2.y is called on the field state, the same call
                // CollectLoopSuspend makes in its finally block.
                if (enabled && fieldState.b()) {
                    val manager = third as X2.S0_2
                    val current = manager.n()
                    val offsetMapping = manager.b
                    // The handler is built before the session exists, so it gets an empty holder
                    // that is filled once the session is created below.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val handler = B8.d_2(fieldState.d, fieldState.v, sessionRef, 4)
                    val service = second as g4.G_2
                    val platform = service.a
                    platform.f(current, fourth as g4.o_2, handler, fieldState.w)
                    // After platform.f has run, the new session is stored in three places:
                    // service.b, the handler's holder and fieldState.e.
                    val session = g4.L_2(service, platform)
                    service.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                    I9.g_2.H(fieldState, current, offsetMapping)
                } else {
                    I9.g_2.y(fieldState)
                }
            }
            1 -> {
                (value as Number).toInt()
                // Worked example: if f() returns 14, yearOffset is 1 and month is 3, so the date
                // is day 1 of month 3 of year x + 1; f() must not be negative, since -1 would give
                // month 0, which LocalDate.of rejects.
                val months = (first as B2.K_2).e
                val yearOffset = (months.b as e3.o0_2).f() / 12
                val month = (months.b as e3.o0_2).f() % 12 + 1
                val year = (fourth as qf.l_2).x + yearOffset
                val calendar = third as ui.dropdown.Q_2
                val day = calendar.e(LocalDate.of(year, month, 1))
                (second as Function1<Any?, Any?>).invoke(day.e)
            }
            2 -> {
                // A null event fails the type check and throws Ob.w_2, and so does a kind matching
                // none of the three values below.
                val event = value as hd.p_2?
                if (event !is hd.p_2) {
                    throw Ob.w_2()
                }
                val kind = event.a
                val message: String? = if (kind == hd.q_2.a) {
                    first as String?
                } else if (kind == hd.r_2.a) {
                    second as String?
                } else {
                    if (kind != hd.s_2.a) {
                        throw Ob.w_2()
                    }
                    third as String?
                }
                // Returns COROUTINE_SUSPENDED when p4_2.b suspends, otherwise Unit so that emit
                // finishes at once.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val result = p4_2.b(fourth as p4_2, message, null, null, continuation, 14)
                    if (result !== COROUTINE_SUSPENDED) Unit else result
                }
            }
            else -> {
                // Each interaction raises or lowers one of three counters; the node is
                // invalidated when any of its active flags flips.
                val interaction = value as x2.k_2
                val thirdCount = third as Ref.IntRef
                val secondCount = second as Ref.IntRef
                val firstCount = first as Ref.IntRef
                // Both p_2 and n_2 lower the first counter; an interaction of any other type
                // changes no counter, but the flags are still compared below.
                if (interaction is x2.o_2) {
                    firstCount.element++
                } else if (interaction is x2.p_2) {
                    firstCount.element--
                } else if (interaction is x2.n_2) {
                    firstCount.element--
                } else if (interaction is x2.h_2) {
                    secondCount.element++
                } else if (interaction is x2.i_2) {
                    secondCount.element--
                } else if (interaction is x2.d_2) {
                    thirdCount.element++
                } else if (interaction is x2.e_2) {
                    thirdCount.element--
                }
                // A flag is true only while its count is above zero, so a count that drops below
                // zero still leaves its flag false.
                val firstActive = firstCount.element > 0
                val secondActive = secondCount.element > 0
                val thirdActive = thirdCount.element > 0
                val node = fourth as app.chat.util.O_2
                var changed = false
                if (node.L0 != firstActive) {
                    node.L0 = firstActive
                    changed = true
                }
                if (node.M0 != secondActive) {
                    node.M0 = secondActive
                    changed = true
                }
                if (node.N0 != thirdActive) {
                    node.N0 = thirdActive
                    changed = true
                }
                // Q3.f_2.n runs at most once per emit, however many flags flipped; for example, a
                // first o_2 moves the first count from 0 to 1 and L0 from false to true.
                if (changed) {
                    Q3.f_2.n(node)
                }
            }
        }
    }
}
