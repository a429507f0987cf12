/*
 * A single Function1 whose kind tag chooses one of eight bodies, each reading the five captured
 * values as its own call site's types. Kind 0 draws a vertical line at a text offset, kind 1 hands
 * a run of list entries to a callback, and kind 2 copies captured values into a target. Kind 3
 * toggles a Boolean state and launches a coroutine, kind 4 delegates to MessageComposerKt.m, and
 * kinds 5 and 6 add keyed items to a grid or list. The default kind advances an animation by one
 * step. Shared state is kept only in the captured Ref holders and state objects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.conversation

import J2.A0_2
import J2.N_2
import J2.T0_2
import R3.x1_2
import android.os.Bundle
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * One function object shared by several call sites; [kind] selects the body that [invoke] runs
 * on the captured values.
 */
class VideoGenStartedStatus(
    val ctx: Any?,
    val owner: Any?,
    val layout: Any?,
    val measurer: Any?,
    val callback: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments for kind 2: source becomes ctx, options becomes owner, value becomes
     * layout, listener becomes measurer and host becomes callback, which is exactly how that
     * branch reads them.
     */
    constructor(value: g4.F_2, source: T2.e_2, options: g4.o_2, listener: B8.d_2, host: N_2) :
        this(source, options, value, listener, host, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = p1 as Q3.S_2
                drawScope.b()
                val alpha = (ctx as T2.z).c.f()
                // An alpha of exactly zero skips drawing entirely, yet Unit is still returned.
                if (alpha != 0.0f) {
                    val selection = (layout as g4.F_2).b
                    // The offset comes from the high 32 bits of the packed selection and is then
                    // mapped through owner's o.
                    val offset = (owner as g4.w_2).o((selection shr 32).toInt())
                    val layoutProxy = (measurer as A0_2).d()
                    // Without a layout proxy the rectangle is all zeros, so the line is still
                    // drawn, at x near the left edge and with zero length.
                    val cursorRect = if (layoutProxy != null) {
                        layoutProxy.a.c(offset)
                    } else {
                        w3.g_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val width = Ze.f_2.h(Math.floor(drawScope.w0(T0_2.a).toDouble()).toFloat(), 1.0f)
                    val halfWidth = width / 2
                    val clampedX = Ze.f_2.h(
                        Ze.f_2.k(cursorRect.a + halfWidth, Float.fromBits((drawScope.x.e() shr 32).toInt()) - halfWidth),
                        halfWidth,
                    )
                    // Odd stroke widths are centred on a half pixel so the line stays crisp.
                    val x = if (width.toInt() % 2 == 1) {
                        // Worked example: clampedX 10.7 with width 3 gives 10.5, and with width 2
                        // it gives rint(10.7) = 11.0.
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    // Both points pack x into the high 32 bits and y into the low 32; the start
                    // takes the rectangle's top (b) and the end its bottom (d).
                    val start = (x.toRawBits().toLong() shl 32) or (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                    val end = (x.toRawBits().toLong() shl 32) or (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                    z3.f_2.r0(drawScope, callback as x3.t_2, start, end, width, alpha)
                }
                return Unit
            }
            1 -> {
                val entry = p1 as L6.l_2
                (ctx as Ref.BooleanRef).element = true
                val entries = owner as ArrayList<Any?>
                // Worked example: with position 2 and the entry at index 4, pending is subList(2,
                // 5), three entries, and position becomes 5; an index below the stored position
                // would make subList throw, so entries must arrive in list order.
                val index = entries.indexOf(entry)
                val pending: List<Any?>
                if (index != -1) {
                    val position = layout as Ref.IntRef
                    val from = position.element
                    val to = index + 1
                    // subList is a view backed by entries, so entries must not change structurally
                    // while pending is in use.
                    pending = entries.subList(from, to)
                    position.element = to
                } else {
                    // An unknown entry leaves the position unchanged and passes an empty list.
                    pending = emptyList()
                }
                (measurer as O6.k_2).a(entry.Y, callback as Bundle?, entry, pending)
                return Unit
            }
            2 -> {
                val target = p1 as T2.P_2
                val node = (ctx as T2.e_2).a
                target.h = layout as g4.F_2
                target.i = owner as g4.o_2
                target.c = measurer as B8.d_2
                target.d = callback as N_2
                // A null node leaves e, f and g null.
                target.e = node?.L0
                target.f = node?.M0
                target.g = if (node != null) Q3.f_2.i(node, R3.K0_2.s) as x1_2? else null
                return Unit
            }
            3 -> {
                val month = p1 as Int
                val expanded = owner as e3.h0_2<Any?>
                // The stored value is flipped before the coroutine is launched, and it must hold a
                // Boolean.
                expanded.value = !(expanded.value as Boolean)
                val block = a3.d1_2(layout as B2.K_2, month, measurer as qf.l_2, callback as ui.dropdown.S_2, null)
                Ff.D_2.B(ctx as CoroutineScope, null, null, block, 3)
                return Unit
            }
            4 -> {
                val value = p1 as g4.F_2
                // Unlike the other kinds, this one returns the callee's result rather than Unit.
                return MessageComposerKt.m(
                    ctx as kf.a_2,
                    owner as SpeechRecognizerState,
                    layout as Function2<Any?, Any?, Any?>,
                    measurer as e3.h0_2<Any?>,
                    callback as e3.h0_2<Any?>,
                    value,
                )
            }
            5 -> {
                val grid = p1 as C2.n_2
                val headerKey = io.intercom.android.sdk.api.d_2(18)
                val header = app.grok.settings.J_2(owner as Function1<Any?, Any?>, 1)
                // The header item is added before the items, and size, keys and content types all
                // come from the same items list, so their counts match.
                C2.n_2.r(grid, headerKey, null, m3.d_2(-1809872875, header, true), 5)
                val items = (ctx as Rd.h_2).a as List<Any?>
                val itemKey = io.intercom.android.sdk.api.d_2(19)
                val size = items.size
                val keys = C.X_2(13, itemKey, items)
                val contentTypes = C.Y_2(11, items)
                val itemContent = Zc.m(
                    items,
                    layout as Gc.t_2,
                    measurer as Function1<Any?, Any?>,
                    callback as e3.h0_2<Any?>,
                    2,
                )
                grid.s(size, keys, null, contentTypes, m3.d_2(-1117249557, itemContent, true))
                return Unit
            }
            6 -> {
                val listScope = p1 as B2.A_2
                val screen = ctx as W.X_2
                val page = screen.p
                // When the screen has no page, nothing at all is added to the list scope.
                if (page != null) {
                    val header = n0.f_2(layout as Z.V0_2, screen, measurer as Function1<Any?, Any?>, 0)
                    B2.A_2.b(listScope, "actions", m3.d_2(343330754, header, true), 2)
                    val width = (owner as z2.x_2).b()
                    val onRowClick = I6.a_2(callback as Function1<Any?, Any?>, 29)
                    val rowKey = cd.q_2(4)
                    val rows = page.b
                    val size = rows.size
                    val keys = C.X_2(16, rowKey, rows)
                    val contentTypes = C.Y_2(12, rows)
                    val row = gc.h_2(rows, page, onRowClick, width)
                    (listScope as B2.k_2).r(size, keys, contentTypes, m3.d_2(2039820996, row, true))
                }
                return Unit
            }
            else -> {
                val target = p1 as Float
                val animation = ctx as Db.c_2
                // When no next value exists, none of the Ref holders is touched and false is
                // returned.
                val next = Db.c_2.m(animation.f as Hf.m)
                if (next != null) {
                    animation.n(next)
                    val accumulated = owner as Ref.ObjectRef<Any?>
                    // The new sum replaces the accumulated value, so each step builds on the one
                    // before.
                    val sum = (accumulated.element as v2.f0_2).a(next)
                    accumulated.element = sum
                    val converter = measurer as v2.Y0_2
                    val position = converter.g(converter.e(sum.a))
                    (layout as Ref.FloatRef).element = position
                    (callback as Ref.BooleanRef).element = !v2.e0_2.a(position - target)
                }
                return next != null
            }
        }
    }
}
