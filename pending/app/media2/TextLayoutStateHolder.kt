/*
 * Computes a text layout on demand and caches it together with the inputs that produced it.
 * getValue returns null until both paramsState and densityState hold values. It then calls
 * computeLayout, which merges the range lists, reads the current cache record, and returns the
 * cached layout when every compared input still matches. Otherwise it lays the text out through a
 * lazily created k0_2 and writes the new inputs and result into a record under the q_2.c lock. l
 * and c swap and expose that record, and g resolves conflicting versions by keeping
 * appliedVersion.
 */
package app.media2

import M1.c_2
import Oa.w0_2
import Ve.C_2
import b4.g0_2
import b4.h0_2
import b4.i_2
import b4.k0_2
import b4.o0_2
import app.dispatch4.t0_2
import app.dispatch4.u1_2
import i4.e_2
import o3.G_2
import o3.I_2
import o3.q_2
import tf.y_2

class TextLayoutStateHolder : u1_2, G_2 {
    val paramsState = t0_2(null, EnterUsernameSubtaskCompanion.f)

    val densityState = t0_2(null, EnterTextSubtaskCompanion.g)

    var cacheRecord: TextLayoutCacheRecord = TextLayoutCacheRecord()

    var layoutHelper: k0_2? = null

    override fun l(value: I_2) {
        cacheRecord = value as TextLayoutCacheRecord
    }

    override fun c(): I_2 {
        return cacheRecord
    }

    override fun g(
        lastVersion: I_2,
        newVersion: I_2,
        appliedVersion: I_2,
    ): I_2 {
        return appliedVersion
    }

    override fun getValue(): Any? {
        val params = paramsState.value as EnterUsernameSubtaskCompanion? ?: return null
        val density = densityState.value as EnterTextSubtaskCompanion? ?: return null

        return computeLayout(params, density)
    }

    fun computeLayout(
        params: EnterUsernameSubtaskCompanion,
        density: EnterTextSubtaskCompanion,
    ): h0_2? {
        val text = params.a.f()

        val annotations = text.x
        val composition = text.Y

        // For example, annotations [A] with a null composition yields [A] itself, not a copy,
        // while [A] and [B] yield a new list [A, B] with annotations first. The result is later
        // compared by equality against the cached list.
        val mergedRanges =
            when {
                // Neither annotations nor composition: no list at all.
                annotations.isNullOrEmpty() && composition.isNullOrEmpty() -> null
                // Both non-empty: merge them into one list.
                !annotations.isNullOrEmpty() && !composition.isNullOrEmpty() -> {
                    val mutableList = w0_2.y()
                    mutableList.addAll(annotations)
                    mutableList.addAll(composition)
                    w0_2.t(mutableList)
                }
                // Only annotations non-empty:
                !annotations.isNullOrEmpty() -> annotations
                // Only composition non-empty:
                else -> composition
            }

        // Read cached record for this owner.
        val snapshot = q_2.h(cacheRecord) as TextLayoutCacheRecord

        val cachedLayout = snapshot.layoutResult
        // Reuse requires every listed input to match and cachedLayout.b.a.a() to be false. A fresh
        // record fails at once because its layoutResult is null. The text is checked with y_2.I
        // rather than ==.
        if (cachedLayout != null &&
            snapshot.visualText.let { it != null && y_2.I(it, text) } &&
            snapshot.annotations == mergedRanges &&
            snapshot.composition == text.A0 &&
            snapshot.singleLine == params.c &&
            snapshot.softWrap == params.d &&
            snapshot.layoutDirection == density.b &&
            snapshot.densityValue == density.a.a() &&
            snapshot.fontScale == density.a.o0() &&
            o4.b_2.c(snapshot.constraints, density.d) &&
            snapshot.fontFamilyResolver == density.c &&
            !cachedLayout.b.a.a()
        ) {
            val textStyle = snapshot.textStyle
            val sameTextStyle = textStyle?.e(params.b) ?: false
            val sameTextStyleDensity = textStyle?.d(params.b) ?: false

            // A null cached style counts as a failure on both checks. When only e() agrees, the
            // cached intrinsics and other parts are reused, but g0_2 is rebuilt with params.b in
            // place of the stored style. When e() fails, execution falls through to a fresh
            // layout.
            if (sameTextStyle && sameTextStyleDensity) {
                return cachedLayout
            } else if (sameTextStyle) {
                val intrinsics = cachedLayout.a
                return h0_2(
                    g0_2(
                        intrinsics.a,
                        params.b,
                        intrinsics.c,
                        intrinsics.d,
                        intrinsics.e,
                        intrinsics.f,
                        intrinsics.g,
                        intrinsics.h,
                        intrinsics.i,
                        intrinsics.j,
                    ),
                    cachedLayout.b,
                    cachedLayout.c,
                )
            }
        }

        // Built from density.c, density.a and density.b on the first uncached layout, then reused
        // afterwards even if later density values differ.
        val layoutHelper =
            this.layoutHelper
                ?: k0_2(
                    density.c,
                    density.a,
                    density.b,
                    1,
                ).also { this.layoutHelper = it }

        // When params.e is set, a direction is derived from the first item of the style's list, or
        // of the default list when the style has none, and merged into params.b. Otherwise
        // params.b is used unchanged.
        val style: o0_2 =
            if (params.e) {
                val spanStyles = params.b.a.k
                val firstBullet = (spanStyles?.x?.get(0) as i4.b_2?)
                    ?: e_2.a.y().x.get(0) as i4.b_2

                val direction = c_2.P(firstBullet.a)
                params.b.f(
                    o0_2(0L, 0L, null, null, null, 0L, null, 0, direction, 0L, 16711679)
                )
            } else {
                params.b
            }

        // Null merged ranges are replaced by C_2.x, so the layout input always receives a list.
        val layoutInput = i_2(
            text.Z.toString(),
            mergedRanges ?: C_2.x,
        )
        // Single-line mode (params.c) passes 1 for the line-count argument; otherwise
        // Int.MAX_VALUE is passed.
        val layoutResult =
            k0_2.a(
                layoutHelper,
                layoutInput,
                style,
                0,
                params.d,
                if (params.c) 1 else Int.MAX_VALUE,
                density.d,
                density.b,
                density.a,
                density.c,
                false,
                1060,
            )

        // The record is written only when the new result differs from the cached one and
        // current.f() is false. The fields are set on the record that q_2.v returns for this
        // holder, inside the q_2.c lock, and q_2.m runs after the lock is released.
        if (layoutResult != cachedLayout) {
            val current = q_2.j()
            if (!current.f()) {
                val value = cacheRecord
                synchronized(q_2.c) {
                    val record = q_2.v(
                        value,
                        this,
                        current
                    ) as TextLayoutCacheRecord

                    record.visualText = text
                    record.annotations = mergedRanges
                    record.composition = text.A0
                    record.singleLine = params.c
                    record.softWrap = params.d
                    record.textStyle = params.b
                    record.layoutDirection = density.b
                    record.densityValue = density.e
                    record.fontScale = density.f
                    record.constraints = density.d
                    record.fontFamilyResolver = density.c
                    record.layoutResult = layoutResult
                }
                q_2.m(current, this)
            }
        }

        return layoutResult
    }
}
