/*
 * Implements one no-argument function type whose body is chosen by an integer code. Each instance
 * casts its two captured values to the types that its branch expects and returns that branch's
 * result, or Unit for side-effect-only branches. Instances share no state with each other, so each
 * call depends only on the captured objects and their current values.
 */
package app.compose3

import android.content.Context
import com.google.android.gms.internal.measurement.i2_2
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor

// Shared function object; [type] selects which captured action runs on [first] and [second].
class LambdaDispatcher(val type: Int, val first: Any?, val second: Any?) : kf.a_2 {
    /**
     * Codes 0 through 22 have their own branches, and any other code falls through to the final
     * else branch.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> ListContent(first as n3.h_2, Ve.D_2.x, second as n3.f_2)

            // Calls the captured function with F.g0_2.a first, then calls b() on the controller
            // only when one was captured.
            1 -> {
                (first as Function1<Any?, Any?>).invoke(F.g0_2.a)
                val controller = second as R3.p1_2?
                if (controller != null) {
                    (controller as R3.L0_2).b()
                }
                Unit
            }

            // Reads both current values at call time and builds a fresh DerivedValue from them, so
            // the result reflects state at invocation, not at construction.
            2 -> {
                val value = (first as app.dispatch4.H).getValue() as F2.u_2
                val owner = second as F2.K_2
                val value1 = owner.d.f.getValue() as qf.l_2
                val derived = DerivedValue(value1, value)
                F2.v_2(owner, value, derived)
            }

            3 -> {
                // Runs the stored callback only while the observed flag reads false.
                if (!((second as e3.h0_2).getValue() as Boolean)) {
                    (first as I.G_2).b.invoke()
                }
                Unit
            }

            4 -> {
                val source = second as w7.o_2
                val key = source.b as I8.m
                // A null lookup result short-circuits the whole branch and returns null, so the
                // items are never mapped.
                val result = (first as Function1<Any?, Any?>).invoke(key) as S8.l_2?
                if (result == null) {
                    return null
                }
                // Maps each item by its subtype, either by calling d.c() or by reading b, and
                // throws for any other subtype.
                val items = (source.c as ArrayList<I8.c_2>).map { item ->
                    when (item) {
                        is I8.a_2 -> item.d.c()
                        is I8.b_2 -> item.b
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                I8.q_2(result, items)
            }

            5 -> {
                // Each observer may replace scope.b, so the value left after the last observer
                // becomes the new holder.b. With no observers, holder.b is kept unchanged.
                val holder = first as J2.o1_2?
                if (holder != null) {
                    val observers = holder.c
                    val result: b4.i_2?
                    if (observers.isEmpty()) {
                        result = holder.b
                    } else {
                        val scope = J2.K0_2(holder.b)
                        val observerCount = observers.size
                        for (i in 0 until observerCount) {
                            (observers[i] as Function1<Any?, Any?>).invoke(scope)
                        }
                        result = scope.b
                    }
                    holder.b = result
                    // A non-null result returns early. A null result, or a null holder, falls back
                    // to the captured second value.
                    if (result != null) {
                        return result
                    }
                }
                second as b4.i_2?
            }

            6 -> {
                val value = (first as kf.a_2).invoke() as J8.k_2?
                val function = second as Function2<Any?, Any?, Any?>?
                J8.l_2(value, function)
            }

            7 -> {
                val enabled = o7.v_2.B((first as Nc.j_2).Z)
                val target = second as c1.x_2?
                val list: List<Any?>
                // When enabled, the target's subtype picks the list. A null target, or a w_2 or
                // o_2 target, gets the single default C_2 entry, and an unlisted subtype throws.
                if (enabled) {
                    if (target is c1.d_2) {
                        list = listOf(c1.C_2(target.a(), null, null, null, 14))
                    } else if (target is c1.u_2) {
                        list = listOf(c1.C_2(null, target, null, null, 13))
                    } else if (target is c1.l_2) {
                        val route = c1.C_2(null, null, target, null, 11)
                        val kind = target.a
                        var extra: c1.F_2? = null
                        // extra is built only for an i_2 kind. A null kind leaves extra null, so
                        // listOfNotNull returns just the route. Any other kind throws.
                        if (kind is c1.i_2) {
                            extra = c1.F_2(b0.c_2(null, true, kind.a(), 1))
                        } else if (kind != null) {
                            throw NoWhenBranchMatchedException()
                        }
                        list = listOfNotNull<c1.z>(route, extra)
                    } else if (target is c1.v_2) {
                        list = listOf<c1.z>(c1.C_2(null, null, null, null, 15), c1.W_2("deeplink"))
                    } else if (target is c1.r_2) {
                        list = listOf(c1.C_2(null, null, null, target, 7))
                    } else {
                        if (target !is c1.w_2 && target !is c1.o_2 && target != null) {
                            throw NoWhenBranchMatchedException()
                        }
                        list = listOf(c1.C_2(null, null, null, null, 15))
                    }
                } else {
                    // When disabled, only an o_2 target is converted through Ee.a_2.U. Every other
                    // target, including null, yields the single T_2.INSTANCE entry.
                    list = if (target is c1.o_2) listOf(Ee.a_2.U(target)) else listOf(c1.T_2.INSTANCE)
                }
                list
            }

            8 -> {
                val config = first as O.a_2
                val context: Context = config.a
                val suffix = config.b.a
                // The second value and the config suffix are joined with a hyphen to form the
                // argument for D.
                i2_2.D(context, (second as String?) + "-" + suffix)
            }

            9 -> {
                val builder = og.V_2()
                val tagHolder = o7.v_2.z(second as j.e_2)
                val tag = tagHolder?.c()
                // A missing tag holder or tag falls back to the default key C0.o_2.b.
                val key = if (tag != null) C0.o_2(tag) else C0.o_2.b
                val component = (first as P.c_2).b(key)
                val headerInterceptor = component.g_3.get() as S.n_2
                // The literal null in this list is dropped by listOfNotNull, so at most the header
                // interceptor is added to the builder.
                for (interceptor in listOfNotNull<og.N_2>(headerInterceptor, null)) {
                    builder.c.add(interceptor)
                }
                og.X_2(builder)
            }

            10 -> {
                ((first as w7.u_2).Z as HashMap<Any?, Any?>).remove(second as Q8.b_2?)
                Unit
            }

            11 -> {
                val value = (first as Function1<Any?, Any?>).invoke(second)
                S8.i_2(value)
            }

            12 -> {
                (first as p.h1_2).n()
                // n() is called on the first value before the request is sent. The request carries
                // a one-element array holding the default C_2 entry.
                val routes = arrayOf<c1.z>(c1.C_2(null, null, null, null, 15))
                val request = Nc.h_2(1, routes)
                val options = Sc.D_2()
                (second as L8.b_2).a(request, options)
                Unit
            }

            // Returns a Boolean: true when the number from d() equals the string's length.
            13 -> ((first as p2.d_2).d() as Number).toInt() == (second as String).length

            14 -> {
                val field = first as T2.f0_2
                field.P0.f()
                // factor is 1 only when J0 is set and the looked-up value's a() returns true.
                // Otherwise it is 2.
                val factor = if (field.J0 && (Q3.f_2.i(field, R3.K0_2.t) as R3.e1_2).a()) 1 else 2
                val sign = second as Ref.IntRef
                val current = sign.element
                // Flips the stored sign on every call. Example: element 1 and factor 2 return 2
                // and leave -1, so the next call returns -2.
                sign.element = current * -1
                factor * current
            }

            15 -> T2.O0_2.a(first as T2.O0_2, second as T2.p_2?)

            16 -> {
                val screen = first as U.i_2
                val job = U.e_2(screen, null)
                // Launches the job before the branch, so it runs whichever path is taken below.
                o7.v_2.C(screen.E0, null, job, 3)
                if (((second as e3.h0_2).getValue() as U.I_2).e == Z.i0_2.Upsell) {
                    (screen.Z_3.a as Sc.m).invoke("image_tab_nux")
                } else {
                    U.J_2.j(screen, 1)
                }
                Unit
            }

            17 -> listOf(Pair(first as a8.h_2?, second as kotlin.jvm.internal.f_2?))

            18 -> {
                // Both serial branches pass an empty descriptor array and differ only in the kind
                // and builder passed to v.
                val descriptors = arrayOf<SerialDescriptor>()
                Oa.w0_2.v(first as String?, Zf.c_2.d, descriptors, Xf.d_2(second as Xf.e_2?, 0))
            }

            19 -> {
                val descriptors = arrayOf<SerialDescriptor>()
                Oa.w0_2.v(first as String?, Zf.j_2.d, descriptors, B2.u_2(29, second as bg.X_2?))
            }

            20 -> {
                val set = first as m2.Q_2
                val elements = set.b
                val metadata = set.a
                // With fewer than two metadata words, lastIndex is negative and no slot is
                // visited.
                val lastIndex = metadata.size - 2
                // Visits every occupied slot, eight control bytes per metadata word.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Words that fail this mask test are skipped whole, without a per-slot
                        // scan.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for every word before the last and 7 for the last.
                            // Example: three words give lastIndex 1, so word 0 scans 8 slots and
                            // word 1 scans 7, then returns.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // A control byte below 128 counts as occupied, and its element
                                // sits at index * 8 + offset.
                                if ((slot and 0xffL) < 128L) {
                                    (second as e3.y_2).z(elements[(index shl 3) + offset])
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                Unit
            }

            21 -> {
                (first as Hf.q_2).p(second)
                Unit
            }

            22 -> {
                val node = first as r2.x_2
                val shape = node.N0
                val scope = second as Q3.S_2
                // Recomputes the outline from the node's shape using the scope's size, layout
                // direction and the scope itself, then stores it in S0.
                node.S0 = shape.createOutline_Pq9zytI(scope.x.e(), scope.layoutDirection, scope)
                Unit
            }

            else -> {
                // Writes the value looked up for O3.y0.a into the captured ObjectRef, replacing
                // whatever it held before.
                val local = O3.y0.a
                (first as Ref.ObjectRef<Any?>).element = Q3.f_2.i(second as app.chat.util.W_2, local)
                Unit
            }
        }
    }
}
