/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The type chosen at
 * construction picks a branch of invoke, and that branch casts both the argument and the captured
 * value to the types it expects. A mismatched pair of type and captured value fails with
 * ClassCastException on the first call, not at construction. Branches 2, 4, 12 and 14 return a
 * Boolean, branches 6 and 16 return a new object, and all the rest return Unit. Any type outside
 * 0..18 runs the final else branch.
 */
package app.editor

import android.content.res.Configuration
import kotlin.jvm.internal.Ref

// Single-argument lambda whose body is chosen by [type]; [captured] is the value that body closes over.
class DispatchingLambda(val type: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val node = p1 as z3.f_2
                val captured = captured as A3.g_2
                val element = captured.l
                // v(element, 1) wraps the node call only when both flags are set and element is
                // non-null; on either path captured.c(node) runs exactly once.
                if (captured.n && captured.w && element != null) {
                    val d = node.z0()
                    // The value from F() is kept so the finally block hands it back to C.t_2.z
                    // even when v or c throws.
                    val previous = d.F()
                    d.w().i()
                    try {
                        ((d.x as o7.b_2).Y as D2.E0_2).w().v(element, 1)
                        captured.c(node)
                    } finally {
                        C.t_2.z(d, previous)
                    }
                } else {
                    captured.c(node)
                }
            }
            1 -> {
                val drawEntity = p1 as D3.E_2
                val captured = captured as D3.c_2
                captured.g(drawEntity)
                // g always runs first, and i runs after it only when it is non-null.
                captured.i?.invoke(drawEntity)
            }
            2 -> {
                val node = p1 as Q3.W0_2
                // A node with J0 set is stored in the ObjectRef and yields false; every other node
                // yields true and leaves the ref untouched.
                if ((node as q3.s_2).x.J0) {
                    (captured as Ref.ObjectRef<Any?>).element = node
                    return false
                }
                return true
            }
            3 -> {
                val snapshot = p1 as Q3.a_2
                // Nothing happens unless O() is true; M() runs only when b().b is set, and before
                // the entries of b().i are handled.
                if (snapshot.O()) {
                    if (snapshot.b().b) {
                        snapshot.M()
                    }
                    val captured = captured as Q3.P_2
                    snapshot.b().i.forEach { (key, value) ->
                        Q3.P_2.a(captured, key, value, snapshot.h())
                    }
                    // Walks the O0 chain upward from h().O0 until it reaches captured.a's h(),
                    // handling every key of each node; a null O0 before that stop throws
                    // NullPointerException.
                    var child = snapshot.h().O0!!
                    while (child != (captured.a as Q3.a_2).h()) {
                        for (line in captured.b(child).keys) {
                            Q3.P_2.a(captured, line, captured.c(child, line), child)
                        }
                        child = child.O0!!
                    }
                }
            }
            4 -> {
                (captured as g3.e_2).b(p1 as q3.r_2)
                return true
            }
            5 -> {
                // A copy of newConfig is stored, so later changes to the passed object do not
                // reach the stored value.
                val newConfig = p1 as Configuration
                (captured as e3.h0_2).setValue(Configuration(newConfig))
            }
            6 -> {
                return D2.P_2(6, captured as R3.M0_2)
            }
            7 -> {
                // compareAndSet lets only one call run p(Unit) while the shared flag stays true;
                // every later call does nothing.
                if (R3.W0_2.b.compareAndSet(false, true)) {
                    (captured as Hf.m).p(Unit)
                }
            }
            8 -> {
                val scope = p1 as z3.f_2
                val canvas = scope.z0().w()
                (captured as R3.X0_2).z0?.invoke(canvas, scope.z0().Y as A3.g_2)
            }
            9 -> {
                val connection = p1 as g4.t_2
                val inputConnection = connection.b
                // A pending b is handed to a() and then cleared, so a repeat call does not pass it
                // again.
                if (inputConnection != null) {
                    connection.a(inputConnection)
                    connection.b = null
                }

                val captured = captured as R3.b1_2
                val items = captured.d.x
                val size = captured.d.Z
                // Linear search of the first size slots for this connection by equals; e.g. size 3
                // with no match ends at -1 and nothing is removed.
                var index = 0
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (items[index] == connection) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    captured.d.m(index)
                }
                // captured.b is invoked whenever no entries remain, including when the list was
                // already empty before this call.
                if (captured.d.Z == 0) {
                    captured.b.invoke()
                }
            }
            10 -> {
                Y3.y_2.h(p1 as Y3.B_2, (captured as Y3.k_2).a)
            }
            11 -> {
                Y3.y_2.e(captured as String, p1 as Y3.B_2)
            }
            12 -> {
                return (p1 as MutableList<Any?>).add((captured as D2.s0).invoke() as Float)
            }
            13 -> {
                val captured = captured as f5.S_2
                if (p1 != null) {
                    captured.h.c(f5.T_2(p1 as Throwable))
                }
                // close() runs only when j.Y is not Ue.E_2.a, so getValue is not read in that
                // case.
                if (captured.j.Y != Ue.E_2.a) {
                    (captured.j.getValue() as h5.j_2).close()
                }
            }
            14 -> {
                return p1 == captured
            }
            15 -> {
                val drawContext = p1 as O3.z0_2
                val elements = captured as ArrayList<*>
                val size = elements.size
                for (index in 0 until size) {
                    O3.z0_2.i(drawContext, elements[index] as O3.A0_2, 0, 0)
                }
            }
            16 -> {
                val params = p1 as p2.r_2
                // first and alpha are clamped to 0..1, and second and third to -0.5..0.5; e.g.
                // (alpha 1.2, first -0.1, second 0.7, third 0.2) becomes (1, 0, 0.5, 0.2).
                var first = params.b
                if (first < 0.0f) first = 0.0f
                if (first > 1.0f) first = 1.0f
                var second = params.c
                if (second < -0.5f) second = -0.5f
                if (second > 0.5f) second = 0.5f
                var third = params.d
                if (third < -0.5f) third = -0.5f
                if (third > 0.5f) third = 0.5f
                var alpha = params.a
                if (alpha < 0.0f) alpha = 0.0f
                if (alpha > 1.0f) alpha = 1.0f
                val color = x3.A_2.a(
                    x3.o0_2.b(first, second, third, alpha, y3.h_2.x),
                    captured as y3.g_2,
                )
                return x3.A_2(color)
            }
            17 -> {
                (p1 as x3.q0_2).b(((captured as app.animation.H0_2).F0.value as Number).toFloat())
            }
            18 -> {
                (captured as qg.j_2).E0 = true
            }
            else -> {
                // Copies every value of source onto layerScope. Values that are compared directly
                // are written only when they differ, and each write ORs a bit into x: 0x100 for
                // F0, 0x200 for G0, 0x800 for I0, 0x8000 for M0, 0x40000 for R0, 0x80000 for S0.
                // Unchanged values leave x as it was.
                val layerScope = p1 as x3.q0_2
                val source = captured as x3.v0_2
                layerScope.h(source.K0)
                layerScope.i(source.L0)
                layerScope.b(source.M0)
                layerScope.o(source.N0)
                layerScope.q(source.O0)
                layerScope.j(source.P0)
                val firstFloatValue = source.Q0
                if (layerScope.F0 != firstFloatValue) {
                    layerScope.x = layerScope.x or 0x100
                    layerScope.F0 = firstFloatValue
                }
                val secondFloatValue = source.R0
                if (layerScope.G0 != secondFloatValue) {
                    layerScope.x = layerScope.x or 0x200
                    layerScope.G0 = secondFloatValue
                }
                layerScope.g(source.S0)
                val thirdFloatValue = source.T0
                if (layerScope.I0 != thirdFloatValue) {
                    layerScope.x = layerScope.x or 0x800
                    layerScope.I0 = thirdFloatValue
                }
                layerScope.n(source.U0)
                layerScope.l(source.V0)
                layerScope.d(source.W0)
                layerScope.f(source.X0)
                layerScope.c(source.Y0)
                layerScope.m(source.Z0)
                val intValue = source.a1
                // M0 and S0 are compared through x3.I_2.a and x3.o_2.a rather than !=.
                if (!x3.I_2.a(layerScope.M0, intValue)) {
                    layerScope.x = layerScope.x or 0x8000
                    layerScope.M0 = intValue
                }
                val secondIntValue = source.b1
                if (!x3.o_2.a(layerScope.S0, secondIntValue)) {
                    layerScope.x = layerScope.x or 0x80000
                    layerScope.S0 = secondIntValue
                }
                val objectValue = source.c1
                if (layerScope.R0 != objectValue) {
                    layerScope.x = layerScope.x or 0x40000
                    layerScope.R0 = objectValue
                }
            }
        }
        return Unit
    }
}
