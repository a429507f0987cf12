/*
 * Emits one of seven composable bodies, chosen by caseIndex, and returns Unit each time. Each body
 * is called as a Function2 that receives a Composer and an integer of change flags. The four
 * captured fields have no fixed type: each case casts them to the types it needs, so a caseIndex
 * paired with fields of other types throws ClassCastException at the first cast. Cases 1, 2 and 4
 * emit layout nodes through one shared sequence: build a measure policy, read the key hash and
 * locals, materialize the modifier, call a0, then k or k0 depending on S, apply the four Q3.j_2
 * setters, emit the children and close with p(true).
 */
package app.chat2

import app.compose.screens.d5_2
import app.compose.screens.t3_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.PanelActions
import app.callbacks.StateAction
import app.content.ContentSlot
import app.content.ContentSpec
import app.content.contentRenderer
import app.drawing.DrawContent
import app.editing.EditState
import app.editor.titleEditor
import app.header.HeaderComposables
import app.header.HeaderModel
import app.headerparts.HeaderContent
import app.panel.PanelModel
import app.reflect.ValueReference
import app.remember.ActionContent
import app.remember.StateCallback
import app.slotcontent.SlotContent
import app.slots.leadingSlot
import app.slots.trailingSlot
import app.text.titleText
import app.titles.TitleModel
import kotlin.reflect.KFunction

/** Composable content blocks merged into one class and picked by [caseIndex]. */
class ComposableSlots(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number. The low two bits of p2 drive the early return in
     * cases 0, 1, 3, 5 and the else branch, and the N call in cases 2 and 4.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call but used only in cases 1, 2 and 4, as the alignment that z2.r_2.d
        // receives when building the box policy.
        val alignment = q3.c_2.b
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // With p2 = 6, 6 and 3 is 2, so impl.z() decides whether to call Q and return
                // early. With p2 = 7 the result is 3 and the body runs.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as e3.s_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // Only the state of the PaneLayout in second is used. first, third and fourth go
                // to r0_2.j beside it, along with the modifier from d_2.c(Modifier, 1.0f) and the
                // flag value 24576.
                val state = (second as PaneLayout).state
                val modifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                com.google.android.gms.internal.play_billing.r0_2.j(
                    first as PanelModel,
                    state,
                    third as PanelActions,
                    fourth as z2.x0_2,
                    modifier,
                    composer,
                    24576,
                )
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as e3.s_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val centerVertically = q3.c_2.l
                // Measure policy for the outer row, built from z2.n_2.g(10) and q3.c_2.l with
                // flags 54.
                val rowPolicy = z2.C0_2.a(z2.n_2.g(10), centerVertically, composer, 54)
                val impl = composer as e3.s_2
                val keyHash = impl.T.hashCode()
                val locals = impl.l()
                // The row's own modifier comes from first, which must be a Modifier.
                val materialized = A5.a_2.p(composer, first as Modifier)
                val constructor = Q3.j_2.b
                // Opens the row node. The final p(true), after the trailing slot, closes it, so
                // the leading slot, the middle box and the trailing slot are all its children.
                impl.a0()
                // S selects between creating the node with the constructor from Q3.j_2.b and
                // calling k0. The setters below run on both paths.
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = Q3.j_2.f
                e3.z.z(composer, rowPolicy, setMeasurePolicy)
                val setLocals = Q3.j_2.e
                e3.z.z(composer, locals, setLocals)
                val setKeyHash = Q3.j_2.g
                // Re-applies the key hash when inserting or when it changed.
                if (impl.S || impl.K() != keyHash) {
                    C.t_2.x(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = Q3.j_2.d
                e3.z.z(composer, materialized, setModifier)
                // W and the following p(false) bracket the optional leading slot, so this group is
                // opened whether or not second is null.
                impl.W(1539009117)
                val leading = second as Function2<*, *, *>?
                if (leading != null) {
                    // When second is present, it is wrapped in SlotContent variant 7 and keyed by
                    // m3.e_2.e before reaching leadingSlot with flags 6.
                    leadingSlot(m3.e_2.e(-1431139464, SlotContent(7, leading), composer), composer, 6)
                }
                impl.p(false)
                if (!(1.0f > 0.0)) {
                    A2.a_2.a("invalid weight; must be greater than zero")
                }
                // The middle box gets weight from Ze.f_2.k(1.0f, Float.MAX_VALUE) with fill set to
                // true, so it shares the row's space left after the leading and trailing slots.
                val weight = LayoutWeightElement(Ze.f_2.k(1.0f, Float.MAX_VALUE), true)
                // The box policy uses the shared alignment with false as its second argument,
                // where cases 2 and 4 pass true.
                val boxPolicy = z2.r_2.d(alignment, false)
                val boxKeyHash = impl.T.hashCode()
                val boxLocals = impl.l()
                val boxModifier = A5.a_2.p(composer, weight)
                // Nested node inside the row. It repeats the a0, k-or-k0 and setter sequence, and
                // p(true) closes it right after fourth, which must be an m3.d_2, is invoked with
                // flags 0.
                impl.a0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.k0()
                }
                e3.z.z(composer, boxPolicy, setMeasurePolicy)
                e3.z.z(composer, boxLocals, setLocals)
                if (impl.S || impl.K() != boxKeyHash) {
                    C.t_2.x(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                e3.z.z(composer, boxModifier, setModifier)
                (fourth as m3.d_2).invoke(composer, 0)
                impl.p(true)
                // Same bracket as the leading slot, with its own key and SlotContent variant 8
                // wrapping third.
                impl.W(1539017656)
                val trailing = third as Function2<*, *, *>?
                if (trailing != null) {
                    trailingSlot(m3.e_2.e(1585232481, SlotContent(8, trailing), composer), composer, 6)
                }
                impl.p(false)
                // Closes the row node opened before the leading slot.
                impl.p(true)
            }

            2 -> {
                val composer = p1 as Composer
                // With changed = 2, shouldRun is false and changed and 1 is 0, and N decides from
                // those. With changed = 3, shouldRun is true. When N returns false, only Q is
                // called.
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as e3.s_2
                if (impl.N(changed and 1, shouldRun)) {
                    var remembered = impl.K()
                    val empty = e3.n_2.b
                    val state = second as e3.h0_2
                    // When K returns the same object as the sentinel e3.n_2.b, a StateCallback
                    // variant 8 over second is created and stored with h0. Any other returned
                    // object is used as the callback as is.
                    if (remembered === empty) {
                        remembered = StateCallback(state, 8)
                        impl.h0(remembered)
                    }
                    val callback = remembered as Function1<*, *>
                    // The callback is attached to first through ui.layout.a_2.d before the box
                    // node opens, so the materialized modifier already includes it.
                    val modifier = androidx.compose.ui.layout.a_2.d(first as Modifier, callback)
                    val boxPolicy = z2.r_2.d(alignment, true)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = A5.a_2.p(impl, modifier)
                    val constructor = Q3.j_2.b
                    impl.a0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.k0()
                    }
                    e3.z.z(impl, boxPolicy, Q3.j_2.f)
                    e3.z.z(impl, locals, Q3.j_2.e)
                    val setKeyHash = Q3.j_2.g
                    if (impl.S || impl.K() != keyHash) {
                        C.t_2.x(keyHash, impl, keyHash, setKeyHash)
                    }
                    e3.z.z(impl, materialized, Q3.j_2.d)
                    (third as m3.d_2).invoke(impl, 0)
                    // A second K and h0 pair, run after the third content has been emitted, holds
                    // a StateAction variant 10 over the same state that the callback uses.
                    var rememberedAction = impl.K()
                    if (rememberedAction === empty) {
                        rememberedAction = StateAction(state, 10)
                        impl.h0(rememberedAction)
                    }
                    val action = rememberedAction as Function0<*>
                    (fourth as Q2.d_2).b(action, impl, 6)
                    impl.p(true)
                } else {
                    impl.Q()
                }
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as e3.s_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // Only the editing flag of the EditState in first is read. It picks which of the
                // two groups below is emitted.
                val editing = (first as EditState).editing
                val title = second as TitleModel
                if (editing) {
                    val impl = composer as e3.s_2
                    // Each branch uses its own W key and a matching p(false), so the editor and
                    // the read-only text sit under different group keys.
                    impl.W(-1683929132)
                    val text = title.text
                    val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    // third must be a (String) -> Unit and fourth a () -> Unit. They reach
                    // titleEditor together with the title text and flags 3072.
                    titleEditor(text, third as (String) -> Unit, fourth as () -> Unit, modifier, impl, 3072)
                    impl.p(false)
                } else {
                    val impl = composer as e3.s_2
                    impl.W(-1683680047)
                    // The read-only path passes only the title text and a modifier from
                    // d_2.d(Modifier, 1.0f), with flags 48. third and fourth are not used here.
                    titleText(title.text, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), impl, 48)
                    impl.p(false)
                }
            }

            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val impl = composer as e3.s_2
                if (impl.N(changed and 1, shouldRun)) {
                    // The box modifier is first tagged with "Container" through ui.layout.a_2.c,
                    // then given the drawing built from DrawContent.
                    val container = androidx.compose.ui.layout.a_2.c(Modifier, "Container")
                    // Property reference to getValue on the state in first. DrawContent receives
                    // this callable reference rather than a value read at this point.
                    val valueReference = ValueReference(
                        0,
                        5,
                        e3.h0_2::class.java,
                        first as e3.h0_2,
                        "value",
                        "getValue()Ljava/lang/Object;",
                    )
                    // second must be a d5_2. The shape built from it goes into DrawContent variant
                    // 18, together with third cast to z2.v0_2.
                    val shape = b3.z0_2.d(second as d5_2)
                    val tokenValue = t3_2.a
                    val drawn = androidx.compose.ui.draw.a_2.c(
                        container,
                        DrawContent(valueReference, third as z2.v0_2, shape, 18),
                    )
                    val boxPolicy = z2.r_2.d(alignment, true)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = A5.a_2.p(impl, drawn)
                    val constructor = Q3.j_2.b
                    impl.a0()
                    if (impl.S) {
                        impl.k(constructor)
                    } else {
                        impl.k0()
                    }
                    e3.z.z(impl, boxPolicy, Q3.j_2.f)
                    e3.z.z(impl, locals, Q3.j_2.e)
                    val setKeyHash = Q3.j_2.g
                    if (impl.S || impl.K() != keyHash) {
                        C.t_2.x(keyHash, impl, keyHash, setKeyHash)
                    }
                    e3.z.z(impl, materialized, Q3.j_2.d)
                    (fourth as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                    impl.p(true)
                } else {
                    impl.Q()
                }
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as e3.s_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // The renderer is obtained from first during this call. It is invoked once with
                // second, cast to b4.o0_2, and the wrapped content, with flags 48.
                val renderer = contentRenderer(first as ContentSpec, composer)
                // third and fourth are not used directly: ContentSlot variant 0 wraps the Modifier
                // and the three-argument content, and m3.e_2.e keys the result with 545809484.
                val content = m3.e_2.e(545809484, ContentSlot(third as Modifier, fourth as Function3<*, *, *>, 0), composer)
                renderer.invoke(second as b4.o0_2, content, composer, 48)
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as e3.s_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // first goes through HeaderContent variant 14 as the first content argument, and
                // the icon comes from HeaderComposables. second, third and fourth build
                // ActionContent variant 9. The remaining arguments are null, zero or false, with
                // flags 24966, 0 and 2026.
                G9.a_2.g(
                    m3.e_2.e(-1889623880, HeaderContent(14, first as HeaderModel), composer),
                    null,
                    HeaderComposables.icon,
                    null,
                    m3.e_2.e(
                        1693443172,
                        ActionContent(second as KFunction<*>, third as v3.k_2, fourth as e3.h0_2, 9),
                        composer,
                    ),
                    0L,
                    0L,
                    0L,
                    false,
                    false,
                    composer,
                    24966,
                    0,
                    2026,
                )
            }
        }
        // Every case, including the early returns, yields Unit.
        return Unit
    }
}
