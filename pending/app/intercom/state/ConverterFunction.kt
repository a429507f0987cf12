/*
 * Converts one argument according to a kind fixed at construction, with one unrelated branch per
 * kind and no state kept between calls. Some branches rebuild objects from lists of values, and
 * some cast or unwrap a held value. Some do integer arithmetic, and two pack and unpack pairs of
 * floats in a Long. Several only mutate or send to their argument and return Unit. Any kind not
 * listed falls to the final branch.
 */
package app.intercom.state

import B2.K_2
import Oa.w0_2
import If.s0

class ConverterFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as List<*>
                // Needs at least two elements, each of them any Number narrowed with toInt; a
                // shorter list throws IndexOutOfBoundsException.
                return K_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            1 -> {
                (p1 as cg.f_2).c = true
                return Unit
            }
            2 -> {
                return (p1 as s0).value as F.w0_2
            }
            3 -> {
                val list = p1 as List<*>
                // Unlike kind 0, these are hard casts, so list[0] must be a boxed Int and list[1]
                // a boxed Float.
                val currentPage = list[0] as Int
                val offsetFraction = list[1] as Float
                val pageCount = F2.b_2(0, list)
                return F2.d_2(offsetFraction, currentPage, pageCount)
            }
            4 -> {
                val element = p1 as Ze.g_2
                return element as? Ff.x_2
            }
            5 -> {
                ((p1 as Y3.B_2) as Y3.n_2).m(Y3.w_2.e, Unit)
                return Unit
            }
            6 -> {
                // Integer division truncates toward zero, so 5 gives 2 and -5 gives -2.
                return (p1 as Int) / 2
            }
            7 -> {
                return (p1 as Int) / 2
            }
            8 -> {
                // Doubling wraps on overflow, so Int.MAX_VALUE gives -2.
                return (p1 as Int) * 2
            }
            9 -> {
                return (p1 as Int) / 2
            }
            10 -> {
                return Unit
            }
            11 -> {
                return Unit
            }
            12 -> {
                val enter = androidx.compose.animation.c_2.g(p2.e_2.p(220, 90, null, 4), 0.92f, 4)
                val scaleSpec = p2.e_2.p(90, 0, null, 6)
                val origin = x3.E0_2.b
                val scale = o2.n0_2(0.0f, origin, scaleSpec)
                val data = o2.a1_2(null, null, null, scale, false, null, 55)
                return androidx.compose.animation.a_2.c(enter, o2.h0_2(data))
            }
            13 -> {
                return p1 as Int
            }
            14 -> {
                val range = p1 as b4.g_2
                val item = range.a
                if (item is b4.B_2) {
                    val styles = item.b()
                    // The style is rebuilt only when range.a is a b4.B_2 whose b() has at least
                    // one of a, b, c or d set; otherwise q receives range alone.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val linkStyles = (range.a as b4.B_2).b()
                        val style = linkStyles?.a ?: b4.Z_2(
                            0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65535
                        )
                        return w0_2.q(range, b4.g_2(style, range.b, range.c))
                    }
                }
                return w0_2.q(range)
            }
            15 -> {
                ((p1 as Y3.B_2) as Y3.n_2).m(Y3.w_2.z, Unit)
                return Unit
            }
            16 -> {
                return o7.v_2.r()
            }
            17 -> {
                (p1 as S2.d_2).e(null)
                return Unit
            }
            18 -> {
                return (p1 as Any?) == null
            }
            19 -> {
                return (p1 as s0).value as W.X_2
            }
            20 -> {
                val offset = p1 as w3.e_2
                // The mask clears the sign bit of each 32-bit half, so packed values that differ
                // only in those two signs compare the same.
                val packed = offset.a
                // Unspecified offsets map to the default vector
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // The high 32 bits become the first float and the low 32 bits the second,
                    // reinterpreted bit for bit.
                    p2.p_2(
                        java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((0xffffffffL and offset.a).toInt())
                    )
                } else {
                    X2.l0_2.a
                }
            }
            21 -> {
                val vector = p1 as p2.p_2
                val high = java.lang.Float.floatToRawIntBits(vector.a).toLong()
                // The low half is masked because toLong sign-extends. With a = 1.0f and b = -1.0f,
                // the result is 0x3F800000 shl 32 or 0xBF800000 = 0x3F800000BF800000. Without the
                // mask, b's sign extension would fill the high half with ones.
                val packed = (0xffffffffL and java.lang.Float.floatToRawIntBits(vector.b).toLong()) or (high shl 32)
                return w3.e_2(packed)
            }
            22 -> {
                return Unit
            }
            23 -> {
                Y3.y_2.k(p1 as Y3.B_2)
                return Unit
            }
            24 -> {
                a3.e3_2.a
                return true
            }
            25 -> {
                Y3.y_2.k(p1 as Y3.B_2)
                return Unit
            }
            26 -> {
                ((p1 as Y3.B_2) as Y3.n_2).m(Y3.w_2.w, Unit)
                return Unit
            }
            27 -> {
                Y3.y_2.d(p1 as Y3.B_2)
                return Unit
            }
            else -> {
                a3.k5_2.a
                return Unit
            }
        }
    }
}
