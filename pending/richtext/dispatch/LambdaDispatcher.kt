/*
 * Wraps many small, unrelated conversions in one callable, choosing which one runs from the case
 * index fixed at construction. Each call to invoke casts its argument to the type that case
 * expects, then returns a value, returns Unit or throws. Cases 12 and 13 build list renderers that
 * embed further instances of this class: cases 14 to 17 act as marker formatters for case 12, and
 * case 13 is given bullet glyphs instead.
 */
package richtext.dispatch

import actions.RegenerateActionEvent
import app.activity.StringResolver
import android.content.Context
import attach.Detachable
import app.camera2.CameraAvailabilityChecker
import app.chat.ui.ScreenContentLambda2
import events.UiEvent
import help.HelpState
import input.FieldState
import input.FieldValue
import lookup.LookupTables
import overlay.formatTriple
import qf.e_2
import records.RecordEntry
import app.grok.state.ComponentState
import app.grok.state.RecentlyDeletedItem
import app.tasks.ListItemRenderer
import views.HostView
import views.SafeLinearLayout

/** One function object whose behaviour is chosen by [caseIndex]. */
class LambdaDispatcher(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Ignores its argument and always selects case 8, so every call to invoke on such an instance
     * throws.
     */
    constructor(@Suppress("UNUSED_PARAMETER") prop: o4.f_2) : this(8)

    /**
     * An argument of the wrong type fails with ClassCastException. Any index outside 0 to 28 falls
     * to the last branch, which only casts to UiEvent and returns Unit.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> LookupTables.keys.contains(arg as String)
        1 -> {
            ((arg as Y3.B_2) as Y3.n_2).m(Y3.w_2.h, Unit)
            Unit
        }
        2 -> {
            val density = arg as o4.d_2
            // Both 128-unit pixel values packed into one long: high 32 bits and low 32 bits.
            o4.s_2((density.H0(128f).toLong() shl 32) or (density.H0(128f).toLong() and 0xffffffffL))
        }
        3 -> (arg as RegenerateActionEvent).details.secondary
        4 -> (arg as RegenerateActionEvent).details.primary
        5 -> (arg as If.s0<*>).value as ComponentState?
        6 -> If.B_2.c((arg as ComponentState?) ?: ComponentState(null, 7))
        7 -> formatTriple((arg as RecentlyDeletedItem).historyItem.data)
        8 -> throw StringResolver.unsupported(arg)
        9 -> {
            val match = arg as tf.m
            Pair((match.a() as Ve.N_2<*>).get(1), (match.a() as Ve.N_2<*>).get(2))
        }
        10 -> { (arg as cg.f_2).c = true; Unit }
        11 -> {
            arg as Void?
            CameraAvailabilityChecker.instance
        }
        // The four formatters give the marker styles 1., a., 1) and a) for a zero-based item
        // index.
        12 -> gc.N_2(m3.d_2(
            -373393724,
            ListItemRenderer(3, arg as app.ui.table.V_2, arrayOf<(Any?) -> Any?>(LambdaDispatcher(14), LambdaDispatcher(15), LambdaDispatcher(16), LambdaDispatcher(17))),
            true))
        13 -> gc.s0(m3.d_2(
            15273025,
            ScreenContentLambda2(21, arg as app.ui.table.V_2, arrayOf("\u2022", "\u25E6", "\u25B8", "\u25B9")),
            true))
        // Markers are one-based: index 0 gives "1." and index 2 gives "3.".
        14 -> "${arg as Int + 1}."
        15 -> {
            val idx = arg as Int
            when (idx >= 0) {
                // The index is taken modulo 26, so index 26 picks the same letter as index 0.
                // Negative indices give "0.".
                true -> (Ve.u_2.P0(Ve.u_2.L0(e_2('a', 'z'), idx % 26)) as Char).toString() + "."
                false -> "0."
            }
        }
        16 -> "${arg as Int + 1})"
        17 -> {
            val idx = arg as Int
            when (idx >= 0) {
                true -> (Ve.u_2.P0(Ve.u_2.L0(e_2('a', 'z'), idx % 26)) as Char).toString() + ")"
                false -> "0."
            }
        }
        18 -> (arg as O3.i0_2).v(o4.c_2.b(0, 0, 15))
        19 -> { arg as UiEvent; Unit }
        20 -> (arg as RecordEntry).record.value
        21 -> (arg as If.s0<*>).value as HelpState?
        22 -> { arg as String; Unit }
        23 -> {
            val state = arg as FieldState
            // True only when the field is enabled and its current value, or that value's content,
            // is null.
            state.enabled && (state.holder.current() as FieldValue?)?.content == null
        }
        24 -> SafeLinearLayout(arg as Context)
        25 -> HostView(arg as Context)
        26 -> {
            val view = arg as HostView
            val attachedState = view.attachedState
            if (attachedState != null) {
                val attachment = attachedState.attachment
                // The detached flag makes detach and dispose run at most once per attachment. The
                // state is cleared whether or not they run.
                if (attachment != null && !attachment.detached) {
                    (attachment.target as Detachable).detach()
                    attachment.owner.dispose()
                    attachment.detached = true
                }
            }
            view.attachedState = null
            Unit
        }
        27 -> { arg as O3.z0_2; Unit }
        28 -> {
            val entry = arg as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value
            val id = key.removePrefix("inline:")
            // removePrefix returns the same instance when the prefix is absent, so the identity
            // check tells whether "inline:" was stripped. For example, "inline:img1" gives
            // ("img1", value), while "img1" gives null.
            if (id !== key) Pair(id, value as ic.b_2) else null
        }
        else -> { arg as UiEvent; Unit }
    }
}
