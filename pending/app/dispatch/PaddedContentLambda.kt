/*
 * Runs a three-argument composable body whose kind, fixed at construction, picks one of two paths.
 * Both paths read the int in p3 as a bit mask and fill its low bits from s_2.f on p1 when they are
 * clear. Both call Q instead of the body when the mask and z allow it. Kind 0 builds a modifier
 * from the padding values and 16 plus a measure policy, writes them and a hash through the
 * composer, then runs content with 0. Any other kind forwards p1 straight to content.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch4.s_2
import m3.d_2
import z2.r_2
import z2.v0_2

class PaddedContentLambda(@JvmField val content: d_2, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val paddingValues = p1 as v0_2
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // Bits 2 and 4 (mask 6) are filled only when both are clear: for example, p3 = 0
                // with f false gives 2, and with f true gives 4.
                if ((intValue and 6) == 0) {
                    intValue = if ((composer as s_2).f(paddingValues)) {
                        intValue or 4
                    } else {
                        intValue or 2
                    }
                }
                // Skip when the argument is unchanged and the composer allows skipping
                if ((intValue and 19) == 18 && (composer as s_2).z()) {
                    composer.Q()
                } else {
                    val modifier = A5.a_2.i(Modifier, E8.f_2(16, paddingValues))
                    val measurePolicy = r_2.d(q3.c_2.b, false)
                    val composerImpl = composer as s_2
                    // Long.hashCode folds T to an Int as the xor of its two halves, so T =
                    // 0x100000002 gives 1 xor 2 = 3.
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val localMap = composerImpl.l()
                    val modifier1 = A5.a_2.p(composer, modifier)
                    val factory = Q3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composer, measurePolicy, Q3.j_2.f)
                    e3.z.z(composer, localMap, Q3.j_2.e)
                    val setHash = Q3.j_2.g
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        C.t_2.x(hashCode, composerImpl, hashCode, setHash)
                    }
                    e3.z.z(composer, modifier1, Q3.j_2.d)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                }
            }
            else -> {
                val item = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = if ((composer as s_2).f(item)) {
                        intValue or 4
                    } else {
                        intValue or 2
                    }
                }
                if ((intValue and 19) == 18 && (composer as s_2).z()) {
                    composer.Q()
                } else {
                    // Mask 14 keeps only bits 2, 4 and 8 of the flags, so 22 becomes 6.
                    content.invoke(item, composer, intValue and 14)
                }
            }
        }
        return Unit
    }
}
