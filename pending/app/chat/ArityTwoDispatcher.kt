/*
 * Dispatches a two-argument call by caseIndex, with captured and extra supplying the state that
 * each case casts to its own type. Case 0 computes grid slot sizes and positions from the
 * container width. Cases 1, 5 and 9 update a Ref.FloatRef that holds a last value. Case 2 reacts
 * to player events by updating a K6.e_2 state, and the default case subcomposes items and hands
 * the measurables to captured. The remaining cases build actions, menus or entries from their
 * arguments and forward them.
 */
package app.chat

import B5.a0
import B5.c0_2
import B5.n0_2
import O3.V0_2
import O3.j0_2
import X2.S0_2
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import b4.m0_2
import app.measure.Q0_2
import e3.G0_2
import app.dispatch4.T0_2
import app.dispatch4.e1_2
import kotlin.jvm.internal.Ref
import app.chat3.b0_2
import v2.z0_2

class ArityTwoDispatcher(
    val caseIndex: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val density = p1 as o4.d_2
            val constraints = p2 as o4.b_2
            // An unbounded maximum width (Int.MAX_VALUE) is reported through y2.a_2.a, because
            // slot sizes are computed from the container width.
            if (o4.b_2.i(constraints.a) == Int.MAX_VALUE) {
                y2.a_2.a("LazyVerticalGrid's width should be bound by parent.")
            }
            val containerWidth = o4.b_2.i(constraints.a)
            val arrangement = extra as z2.j_2
            // Converts the arrangement's spacing with density.H0 and passes it, with the container
            // width, to captured's a to get the slot sizes.
            val spacing = density.H0(arrangement.spacing)
            val slotSizesSums = (captured as d_2).a(density, containerWidth, spacing).toIntArray()
            val outPosition = IntArray(slotSizesSums.size)
            // arrangement.a writes into outPosition, one entry per slot, using Ltr direction; Q0_2
            // receives both arrays.
            arrangement.a(density, containerWidth, slotSizesSums, o4.t_2.Ltr, outPosition)
            Q0_2(1, slotSizesSums, outPosition)
        }
        1 -> {
            val value = p1 as Float
            val ref = captured as Ref.FloatRef
            // Passes on only the change since the last value and advances ref by the amount b.a
            // reports as consumed, so any unconsumed remainder is offered again on the next call;
            // with ref 10, value 15 and 3 consumed, ref becomes 13.
            val delta = value - ref.element
            val consumed = (extra as B2.B_2).b.a(delta)
            ref.element += consumed
            Unit
        }
        2 -> {
            val eventPlayer = p1 as B5.T_2
            val events = p2 as B5.P_2
            val flags = events.a
            val state = captured as K6.e_2
            val player = extra as ExoPlayer
            // Bits 25, 26 and 2 of the event flags are checked independently, so one batch of
            // events can run several branches.
            if (flags.a.get(25)) {
                val playerImpl = eventPlayer as J5.F_2
                playerImpl.a0()
                // After calling a0() on the player, updates state.a only when i0 differs from
                // n0_2.d and A() is not 1.
                if (playerImpl.i0 != n0_2.d && playerImpl.A() != 1) {
                    state.a.setValue(K6.e_2.c(player))
                }
            }
            if (flags.a.get(26)) {
                state.b.setValue(false)
            }
            if (flags.a.get(2)) {
                val basePlayer = player as B5.f_2
                // c(17) decides whether w() is read or the c0_2.a fallback is used.
                val timeline: c0_2 = if (basePlayer.c(17)) {
                    (basePlayer as J5.F_2).w()
                } else {
                    c0_2.a
                }
                // When timeline.p() is true, clears state.d and then refreshes through
                // state.d(player).
                if (timeline.p()) {
                    state.d = null
                    state.d(player)
                } else {
                    val period = a0()
                    // When c(30) holds and x().a is not empty, stores the b of the period at index
                    // t().
                    if (basePlayer.c(30) && !(basePlayer as J5.F_2).x().a.isEmpty()) {
                        state.d = timeline.f((basePlayer as J5.F_2).t(), period, true).b
                        state.d(player)
                    } else {
                        // Otherwise the stored uid is kept only while its period still exists and
                        // maps to the window that s() reports; a missing period (index -1) or a
                        // different window clears it.
                        val periodUid = state.d
                        if (periodUid != null) {
                            val periodIndex = timeline.b(periodUid)
                            if (periodIndex != -1) {
                                val windowIndex = timeline.f(periodIndex, period, false).c
                                if ((basePlayer as J5.F_2).s() != windowIndex) {
                                    state.d = null
                                    state.d(player)
                                }
                            } else {
                                state.d = null
                                state.d(player)
                            }
                        } else {
                            state.d(player)
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val ctx = p2 as w8.d_2
            val screen = extra as Q0.e_2
            // Wraps the screen's onNewTaskClick as a bound reference, so the action calls back
            // into the screen.
            val newTaskAction = T2.J_2(
                14,
                screen.Y.Z as F.J_2,
                B0.j_2(0, screen, Q0.e_2::class.java, "onNewTaskClick", "onNewTaskClick()V", 0, 18),
            )
            // Reads the repository and coroutine context through get() on the factory's a and b,
            // and the store from c.a, before building N0.f_2.
            val factory = (captured as N0.h_2).a
            val repository = factory.a.get() as P0.i_2
            val coroutineContext = factory.b.get() as kotlin.coroutines.CoroutineContext
            val store = factory.c.a as O0.n_2
            N0.f_2(ctx, newTaskAction, repository, coroutineContext, store)
        }
        4 -> {
            val menuScope = p1 as L2.a_2
            val context = p2 as Context
            val manager = captured as S0_2
            val enabled = manager.l.getValue() as Boolean
            val text = manager.m()?.Y
            val selection = manager.v
            val transformedSelection = if (selection != null) {
                val offsetMapping = manager.b
                val packed = selection.a
                // Splits the packed selection into its high and low 32-bit halves, maps each
                // through offsetMapping.o, and wraps the pair in m0_2; a null selection passes
                // null.
                m0_2(J8.h_2.k(offsetMapping.o((packed shr 32).toInt()), offsetMapping.o((packed and 0xffffffffL).toInt())))
            } else {
                null
            }
            X2.B_2.a(menuScope, context, enabled, text, transformedSelection, manager.i, B8.d_2(manager, extra as Ff.A_2, context, 15))
            Unit
        }
        5 -> {
            val first = p1 as Float
            val second = p2 as Float
            val target = (captured as b3.u_2).a
            // Writes both floats into target and records the first one in the extra FloatRef.
            target.j.h(first)
            target.k.h(second)
            (extra as Ref.FloatRef).element = first
            Unit
        }
        6 -> {
            val index = p1 as Int
            val manager = captured as m3.k_2
            // e3.j_2 values go to manager.f.b. T0_2 values are written into slots at index and
            // passed to manager.e unless their a is an e3.p_2. G0_2 values are written and then
            // e() is called. Anything else is ignored.
            if (p2 is e3.j_2) {
                manager.f.b(p2)
            } else {
                val slots = extra as e1_2
                if (p2 is T0_2) {
                    if (p2.a !is e3.p_2) {
                        e3.t_2.f(slots, index, p2)
                        manager.e(p2)
                    }
                } else if (p2 is G0_2) {
                    e3.t_2.f(slots, index, p2)
                    p2.e()
                }
            }
            Unit
        }
        7 -> {
            val element = p1 as B.n_2
            val value = p2 as String
            val entry = app.chat3.N_2(extra as b0_2, element, value)
            // captured must be a one-argument function; it receives the N_2 built from extra,
            // element and value.
            @Suppress("UNCHECKED_CAST")
            (captured as (Any?) -> Any?).invoke(entry)
            Unit
        }
        8 -> {
            val row = p1 as B2.A_2
            val action = p2 as t.o_2
            // The final Boolean is true only when action equals t.g_2.a; captured and extra are
            // both passed as kf.a_2 into I.j_2.
            q1.r_2.f(row, action, I.j_2(action, captured as kf.a_2, extra as kf.a_2, 22), action == t.g_2.a, 4)
            Unit
        }
        9 -> {
            val value = p1 as Float
            val ref = captured as Ref.FloatRef
            val last = ref.element
            // Stores extra's a applied to the change, plus the old value; with last 4, value 10
            // and a returning 2, ref becomes 6.
            ref.element = (extra as z0_2).a(value - last) + last
            Unit
        }
        else -> {
            val scope = p1 as V0_2
            val constraints = p2 as o4.b_2
            // Builds item content from extra and a provider tied to the constraints, subcomposes
            // it under key Unit, then lets captured measure the result with the same constraints.
            val itemProvider = z2.x_2(scope, constraints.a)
            val itemContent = z2.v_2(extra as m3.d_2, itemProvider)
            val measurables = scope.s(Unit, m3.d_2(-431986394, itemContent, true))
            (captured as j0_2).b(scope, measurables, constraints.a)
        }
    }
}
