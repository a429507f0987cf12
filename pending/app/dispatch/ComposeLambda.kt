/*
 * Routes one Function2 over (composer, flags) to a composable body chosen by kind. Each body reads
 * its inputs from the untyped data and payload fields by casting them. Kinds 0 through 28 each
 * have a branch, and any other kind falls to a last branch that draws a button tied to an
 * Activity. Each branch first decides whether to skip, either by testing the low two flag bits and
 * z() or by asking N(); a skipped branch calls Q() and emits nothing. Branches that run keep
 * callbacks in K()/h0() slots and open layout nodes with a0(), closing them with p(true); every
 * path returns J_2.a.
 */
package app.dispatch

import C.t_2
import C2.x_2
import Gc.B_2
import Gc.E_2
import J2.Q0_2
import K0.P_2
import K0.u_2
import K3.K_2
import Oa.w0_2
import R3.d1_2
import Ue.J_2
import W.X_2
import X2.N0_2
import X2.N_2
import X2.O_2
import X2.Q_2
import X2.s0
import Z.X0_2
import app.compose.screens.G3_2
import app.compose.screens.J5_2
import app.compose.screens.Q5_2
import app.compose.screens.V5_2
import app.compose.screens.Z5_2
import app.compose.screens.b6_2
import app.compose.screens.g2_2
import app.compose.screens.g4_2
import app.compose.screens.k5_2
import app.compose.screens.p5_2
import app.compose.screens.x1_2
import android.app.Activity
import androidx.compose.material3.DatePickerColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import b4.o0_2
import be.r_2
import be.w_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.M1_2
import d3.Y_2
import app.dispatch4.Z_2
import app.dispatch4.h0_2
import app.dispatch4.s_2
import app.dispatch4.u1_2
import app.dispatch4.z
import f4.H
import app.ui.table.l0_2
import java.util.Arrays
import app.chat.util.D_2
import x3.A_2
import z2.C0_2
import z2.G0_2
import z2.T0_2
import z2.v0_2
import z2.y_2

/**
 * Pairs a fixed branch selector with two untyped inputs. Each branch casts data and payload to its
 * own types, so a caller must pair each kind with those types, or invoke throws
 * ClassCastException. All three fields are vals, and invoke writes none of them, so one instance
 * can be invoked any number of times.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val kind: Int,
    val data: Any?,
    val payload: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer that is also an s_2, and p2 must be a Number. Only bits 0 and 1 of p2
     * are read. In branches that test the bits directly, p2 = 2 or 6 leaves low bits 2 and allows
     * a skip when z() is true; p2 = 3 leaves 3, and the body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The same J_2.a is returned from every exit, early returns included, so the result does
        // not depend on what was drawn.
        val result = J_2.a
        // Sentinel returned by the composer for a slot that has nothing remembered yet
        val emptySlot: Z_2 = e3.n_2.b
        // There are two skip styles. Most branches test (flags and 3) == 2 together with z() and
        // return early. Kinds 5 and 9 through 18 instead pass (flags and 1) and the shouldCompose
        // test to N(), and call Q() in their else branch.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The branch skips only when the low two bits are exactly 2 and z() is true. In
                // that case it calls Q() and returns without drawing anything.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val screen = data as e_2
                val pagerState = screen.A0
                val composerImpl = composer as s_2
                // This W(...) is matched by the p(false) a few lines down. The pair brackets only
                // the cached-callback lookup and must stay balanced.
                composerImpl.W(5004770)
                val changed = composerImpl.h(screen)
                var remembered = composerImpl.K()
                // The object read from K() is reused unless h(screen) reports a change or the slot
                // still holds emptySlot. In either of those cases, a new callback is built from
                // screen, the method name and its descriptor string. It is stored with h0() so the
                // next pass reads it back.
                if (changed || remembered === emptySlot) {
                    remembered = Ac.o_2(1, screen, e_2::class.java, "onPageSelected", "onPageSelected(I)V", 0, 1)
                    composerImpl.h0(remembered)
                }
                val onPageSelected = remembered as rf.e_2
                composerImpl.p(false)
                // Passes the pager state, the cached page callback, a modifier built with 1.0f,
                // and content that m3.e_2.e wraps around k_2(payload). Here payload must be a
                // Gc.t_2, and the trailing integers are passed unchanged.
                ya.b_2.i(pagerState, onPageSelected as Function1<Any?, Any?>, androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
                    null, null, null, m3.e_2.e(-741271713, k_2(payload as Gc.t_2), composerImpl), composerImpl, 1573248, 56)
            }
            1 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // 32f is passed through c_2.m with mask 2, then through T0_2.l. The node opened
                // below is closed only by the p(true) at the end of this branch, so every child
                // call in between belongs inside it.
                val modifier = T0_2.l(androidx.compose.foundation.layout.c_2.m(Modifier, 32f, 0.0f, 2))
                val arrangement = z2.n_2.c
                val columnPolicy = y_2.a(arrangement, q3.c_2.n, composer, 0)
                val composerImpl = composer as s_2
                // The key hash comes from T's hashCode(). It is compared with the slot value
                // further down before it is written.
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                // Node setup follows a fixed order. First a0(), then k(constructor) when S is true
                // or k0() otherwise. Then the policy, the local map, the key hash and the
                // materialized modifier are written in that order. Every layout branch below
                // repeats this sequence.
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                z.z(composer, columnPolicy, Q3.j_2.f)
                z.z(composer, localMap, Q3.j_2.e)
                val setCompositeKeyHash = Q3.j_2.g
                // The hash is written only when S is true or the value read by K() differs. For
                // example, a hash of 42 read back as 42 skips the write.
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                z.z(composer, materialized, Q3.j_2.d)
                w0_2.h(composer, 0)
                // payload must be an h0_2 whose getValue() is a K0.B_2. Its f and g feed the
                // picker. Its i field both disables the button and switches on the gradient strip
                // below. Each use calls getValue() again.
                val uiState: u1_2 = payload as h0_2
                val initialVersion = (uiState.getValue() as K0.B_2).f
                val selectedVersion = (uiState.getValue() as K0.B_2).g
                composerImpl.W(5004770)
                val viewModel = data as u_2
                val viewModelChanged = composerImpl.h(viewModel)
                var rememberedSelect = composerImpl.K()
                // This slot is keyed on viewModel only. x_2(9, viewModel) is rebuilt when
                // h(viewModel) reports a change or the slot is emptySlot.
                if (viewModelChanged || rememberedSelect === emptySlot) {
                    rememberedSelect = x_2(9, viewModel)
                    composerImpl.h0(rememberedSelect)
                }
                val onVersionSelected = rememberedSelect as Function1<Any?, Any?>
                composerImpl.p(false)
                P_2.c(onVersionSelected, null, initialVersion, selectedVersion, composer, 0)
                w0_2.h(composer, 0)
                // enabled is the negation of i, so whenever i is true the button is disabled and
                // the strip is drawn.
                val enabled = !(uiState.getValue() as K0.B_2).i
                val buttonStyle = Nd.i_2.c
                val fullWidth = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val buttonSize = Nd.r_2()
                composerImpl.W(5004770)
                val viewModelChangedForClick = composerImpl.h(viewModel)
                var rememberedClick = composerImpl.K()
                // A second slot, also keyed on viewModel, holds K0.d_2(viewModel, 1). It is read
                // from K() after the picker's slot, in call order.
                if (viewModelChangedForClick || rememberedClick === emptySlot) {
                    rememberedClick = K0.d_2(viewModel, 1)
                    composerImpl.h0(rememberedClick)
                }
                val onClick = rememberedClick as kf.a_2
                composerImpl.p(false)
                M1_2.e(onClick, fullWidth, buttonStyle, buttonSize, null, null, enabled, null, null, K0.c_2.a, composer, 805306800, 432)
                // This bracket opens whether or not i is true, so both outcomes pass through the
                // same W/p(false) pair. The closing p(false) comes after the if.
                composerImpl.W(124329958)
                if ((uiState.getValue() as K0.B_2).i) {
                    val transparent = A_2.j
                    val opaque = A_2.b
                    // Four stops place A_2.j at offsets 0.0 and 1.0 and A_2.b at 0.25 and 0.75.
                    // The middle half therefore has one color, and each outer quarter blends
                    // toward A_2.j. Each offset below packs two floats into one Long: x's raw bits
                    // go in the high 32 bits, and y's bits, masked with 0xffffffff, go in the low
                    // 32. For (0f, 0f) both halves are 0, so the Long is 0L.
                    val stops = arrayOf(
                        Ue.m(0.0f, A_2(transparent)),
                        Ue.m(0.25f, A_2(opaque)),
                        Ue.m(0.75f, A_2(opaque)),
                        Ue.m(1.0f, A_2(transparent))
                    )
                    // Horizontal gradient from x = 0 to x = infinity
                    val gradient = x3.s_2.a(Arrays.copyOf(stops, 4),
                        (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
                        (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32)
                            or (0.0f.toRawBits().toLong() and 0xffffffffL), 0)
                    // Colors come from j(colorsLocal) when that is non-null. Otherwise the
                    // provider builds them from a theme mode. That mode is read from E_2.a, or,
                    // when that is null, chosen from d1_2.a and G2_2.B. Branch 8 repeats the same
                    // lookup.
                    val colorsLocal = Jc.b_2.a
                    val themeComposer = composer as s_2
                    var colors = themeComposer.j(colorsLocal) as Jc.a_2?
                    if (colors == null) {
                        val colorsProvider = themeComposer.j(Jc.b_2.b) as Jc.c_2
                        var themeMode = themeComposer.j(E_2.a) as Gc.D_2?
                        if (themeMode == null) {
                            // This W/p(false) pair wraps only the d1_2.a read. The later G2_2.B
                            // call receives its own number and composer as arguments.
                            themeComposer.W(1295570122)
                            val inspectionMode = themeComposer.j(d1_2.a) as Boolean
                            themeComposer.p(false)
                            // A true d1_2.a forces STANDARD before G2_2.B is consulted. LIGHTS_OUT
                            // is used only when d1_2.a is false and G2_2.B returns true.
                            themeMode = if (inspectionMode) {
                                Gc.D_2.STANDARD
                            } else if (G2_2.B(themeComposer, 1295571704, themeComposer, false)) {
                                Gc.D_2.LIGHTS_OUT
                            } else {
                                Gc.D_2.STANDARD
                            }
                        }
                        colors = colorsProvider.a(themeMode, themeComposer)
                    }
                    val indicatorColor = colors.d
                    // The strip's modifier is nested in this order: 28f through c_2.m, -4f through
                    // c_2.i, the gradient via J8.h_2.x, d_2.d with 1.0f, and h8.j_2.i with 0.6f.
                    // The strip is then drawn with the d color.
                    I9.g_2.i(h8.j_2.i(androidx.compose.foundation.layout.d_2.d(J8.h_2.x(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.m(Modifier,
                        28f, 0.0f, 2), 0.0f, -4f, 1), gradient), 1.0f), 0.6f), indicatorColor, 0L, composer, 0)
                }
                // Closes the gradient bracket opened before the if. The p(true) that ends this
                // branch closes the node.
                composerImpl.p(false)
                w0_2.h(composer, 0)
                // This is the last child of the node. It is emitted after the conditional strip,
                // with a 1.0f fraction modifier.
                G9.a_2.i(2131821682, 54, 0, composer, androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f), true)
                composerImpl.p(true)
            }
            2 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // data must be an M6.q_2. Its B0 is invoked with payload as an L6.l_2, so this
                // branch only forwards and adds no layout.
                val content = (data as M6.q_2).B0
                content.invoke(payload as L6.l_2, composer, 0)
            }
            3 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // Forwards data as an n3.f_2 and payload as the m3.d_2 content to T1.d_2.u, with
                // no caching or layout.
                val content = payload as m3.d_2
                T1.d_2.u(data as n3.f_2, content, composer, 0)
            }
            4 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // The entry's Y must be an M6.i_2, or the cast throws. Its A0 is invoked with
                // payload as an o2.l_2, the same entry and the composer.
                val backStackEntry = data as L6.l_2
                val destination = backStackEntry.Y
                val composeDestination = destination as M6.i_2
                composeDestination.A0.invoke(payload as o2.l_2, backStackEntry, composer, 0)
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2. For flags = 2, N
                // receives (0, false); for flags = 3, it receives (1, true).
                val shouldCompose = (3 and flags) != 2
                val composerImpl = composer as s_2
                // When N returns false, the else branch calls Q() and nothing else in this branch
                // runs.
                if (composerImpl.N(flags and 1, shouldCompose)) {
                    // This slot is keyed on data through f(). On a change or an empty slot, z.o
                    // wraps a j_2 built from data and its data() accessor names, and the result is
                    // stored. The menu value is read from the stored object's getValue() on every
                    // pass, not only when it is rebuilt.
                    val changed = composerImpl.f(data as Q2.e_2)
                    var remembered = composerImpl.K()
                    if (changed || remembered === emptySlot) {
                        remembered = z.o(j_2(0, data as Q2.e_2, Q2.e_2::class.java, "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                            14))
                        composerImpl.h0(remembered)
                    }
                    val menuData = (remembered as u1_2).getValue() as M2.d_2
                    O2.m.a(payload as M2.h_2, menuData, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // Nothing is emitted when data is null or tf.r_2.g0 returns true for it. payload
                // is cast to o0_2 only when the text is actually drawn.
                val text = data as String?
                if (text != null && !tf.r_2.g0(text)) {
                    val style = payload as o0_2
                    k5_2.d(data as String, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 131070)
                }
            }
            7 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(-1633490746)
                val onSelect = data as Function1<Any?, Any?>
                val selectChanged = composerImpl.f(onSelect)
                val state = payload as Q5_2
                // The non-short-circuit or runs both f(onSelect) and h(state) on every pass, even
                // when the first already reports a change. Ac.h_2(17, onSelect, state) is rebuilt
                // when either reports a change or the slot is emptySlot.
                val changed = selectChanged or composerImpl.h(state)
                var remembered = composerImpl.K()
                if (changed || remembered === emptySlot) {
                    remembered = Ac.h_2(17, onSelect, state)
                    composerImpl.h0(remembered)
                }
                val onClick = remembered as kf.a_2
                composerImpl.p(false)
                // The cached callback is passed first and R0.c_2.f as content. All other arguments
                // are fixed values.
                y8.c_2.p(onClick, null, false, null, null, null, null, null, null, R0.c_2.f, composerImpl, 805306368, 510)
            }
            8 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val defaultSize = V5_2.a
                // The caret is built by x1_2 from L8.e_2.c(16f, 8f), and the shape by I2.f_2.b
                // from Gc.b_2.b. Both go to Z5_2.a together with the container color.
                val caretSize = L8.e_2.c(16f, 8f)
                val caret = x1_2(caretSize)
                val shape = I2.f_2.b(Gc.b_2.b)
                val colorsLocal = Jc.b_2.a
                val composerImpl = composer as s_2
                // This is the same colors lookup as in branch 1, here done on composerImpl. A
                // non-null j(colorsLocal) wins; otherwise the provider builds the colors from the
                // theme mode.
                var colors = composerImpl.j(colorsLocal) as Jc.a_2?
                if (colors == null) {
                    val colorsProvider = composerImpl.j(Jc.b_2.b) as Jc.c_2
                    var themeMode = composerImpl.j(E_2.a) as Gc.D_2?
                    if (themeMode == null) {
                        composerImpl.W(1295570122)
                        val inspectionMode = composerImpl.j(d1_2.a) as Boolean
                        composerImpl.p(false)
                        themeMode = if (inspectionMode) {
                            Gc.D_2.STANDARD
                        } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                            Gc.D_2.LIGHTS_OUT
                        } else {
                            Gc.D_2.STANDARD
                        }
                    }
                    colors = colorsProvider.a(themeMode, composerImpl)
                }
                val containerColor = colors.k
                // payload must be a String. A.n_2 wraps it with 13, and m3.e_2.e wraps that
                // result. The outcome becomes the content of Z5_2.a, whose first argument is data
                // as a b6_2.
                val content = m3.e_2.e(904853922, A.n_2(payload as String, 13), composer)
                Z5_2.a(data as b6_2, null, caret, 0.0f, shape, 0L, containerColor, 0.0f, 0.0f, content, composer, 805306368, 213)
            }
            9 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                // Draws data's content first. Handles are added only when payload's k() is true,
                // its i holds true and the selection's a differs from its b.
                if (composerImpl.N(force, shouldCompose)) {
                    (data as m3.d_2).invoke(composerImpl, 0)
                    val selectionState = payload as s0
                    if (selectionState.k() && (selectionState.i.getValue() as Boolean)) {
                        val selection = selectionState.j()
                        // A null selection counts as false. A selection whose a equals its b also
                        // draws no handles and falls through to the empty bracket below.
                        if (if (selection == null) false else selection.a != selection.b) {
                            // On the handle path, brackets nest three deep: this W, then
                            // 2011629176, then -1736222526. When the re-read selection is null,
                            // they nest two deep, through 2011629175. Each path closes exactly
                            // what it opened before returning.
                            composerImpl.W(-1736225307)
                            val currentSelection = selectionState.j()
                            if (currentSelection == null) {
                                composerImpl.W(2011629175)
                            } else {
                                composerImpl.W(2011629176)
                                composerImpl.W(-1736222526)
                                // The loop runs over TRUE and then FALSE, so the start handle is
                                // emitted first and the end handle second. Each cached slot in the
                                // body is therefore read twice per pass, once per handle.
                                val handles = w0_2.K(arrayOf(java.lang.Boolean.TRUE, java.lang.Boolean.FALSE))
                                val size = handles.size
                                for (index in 0 until size) {
                                    val isStartHandle = handles.get(index) as Boolean
                                    // Both caches here are keyed on isStartHandle through g(). A
                                    // slot is rebuilt only if the flag seen at that position
                                    // changed or the slot is emptySlot.
                                    val observerChanged = composerImpl.g(isStartHandle)
                                    var rememberedObserver = composerImpl.K()
                                    if (observerChanged || rememberedObserver === emptySlot) {
                                        rememberedObserver = N0_2(isStartHandle, selectionState)
                                        composerImpl.h0(rememberedObserver)
                                    }
                                    val dragObserver = rememberedObserver as Q0_2
                                    val positionChanged = composerImpl.g(isStartHandle)
                                    var rememberedPosition = composerImpl.K()
                                    if (positionChanged || rememberedPosition === emptySlot) {
                                        // Provider index 0 goes with the start handle, and index 1
                                        // with the end handle.
                                        rememberedPosition = if (isStartHandle) N_2(selectionState, 0) else N_2(selectionState, 1)
                                        composerImpl.h0(rememberedPosition)
                                    }
                                    val positionProvider = rememberedPosition as kf.a_2
                                    // The direction comes from the matching end: a.a for the start
                                    // handle and b.a for the end handle.
                                    val direction = if (isStartHandle) currentSelection.a.a else currentSelection.b.a
                                    val lineHeight: Float
                                    // The line value uses a fresh j() read: anchor a for the start
                                    // handle, anchor b otherwise. It falls back to 0.0f when the
                                    // selection is null, when d(anchor) returns null, or when the
                                    // selectable's c returns null.
                                    if (isStartHandle) {
                                        val latestSelection = selectionState.j()
                                        if (latestSelection != null) {
                                            val anchor = latestSelection.a
                                            val selectable = selectionState.d(anchor)
                                            val layoutResult = if (selectable != null) selectable.c.invoke() as b4.h0_2? else null
                                            lineHeight = if (layoutResult != null) mh.h_2.S(layoutResult, anchor.b) else 0.0f
                                        } else {
                                            lineHeight = 0.0f
                                        }
                                    } else {
                                        val latestSelection = selectionState.j()
                                        if (latestSelection != null) {
                                            val anchor = latestSelection.b
                                            val selectable = selectionState.d(anchor)
                                            val layoutResult = if (selectable != null) selectable.c.invoke() as b4.h0_2? else null
                                            lineHeight = if (layoutResult != null) mh.h_2.S(layoutResult, anchor.b) else 0.0f
                                        } else {
                                            lineHeight = 0.0f
                                        }
                                    }
                                    val handlePosition = Q_2(positionProvider)
                                    val handlerChanged = composerImpl.h(dragObserver)
                                    var rememberedHandler = composerImpl.K()
                                    // This slot is keyed on the drag observer by h().
                                    // O_2(dragObserver, 0) is rebuilt only when that observer
                                    // changed or the slot is emptySlot. It then serves as the
                                    // PointerInputEventHandler in this handle's modifier.
                                    if (handlerChanged || rememberedHandler === emptySlot) {
                                        rememberedHandler = O_2(dragObserver, 0)
                                        composerImpl.h0(rememberedHandler)
                                    }
                                    val modifier = K_2.b(Modifier, dragObserver, rememberedHandler as PointerInputEventHandler)
                                    // Emits one handle from its position, start flag, direction,
                                    // currentSelection.c and the computed line value.
                                    t8.a_2.v(handlePosition, isStartHandle, direction, currentSelection.c, 0L, lineHeight, modifier, composerImpl, 0, 16)
                                }
                                composerImpl.p(false)
                            }
                            composerImpl.p(false)
                            composerImpl.p(false)
                            // Returns at once after the brackets are closed, so the empty bracket
                            // below is never opened on this path.
                            return result
                        }
                    }
                    // Reached whenever any handle condition fails. An empty W/p(false) pair takes
                    // the place of the handle group.
                    composerImpl.W(2013602667)
                    composerImpl.p(false)
                } else {
                    composerImpl.Q()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    val modifier = androidx.compose.foundation.layout.c_2.j(Modifier, a3.i_2.g)
                    // data is only tested for null here and is never invoked. Null picks q3.c_2.n,
                    // and any other value picks q3.c_2.o.
                    val alignment = if ((data as Function2<*, *, *>?) == null) q3.c_2.n else q3.c_2.o
                    val alignedModifier = z2.B_2.a.b(modifier, alignment)
                    val boxPolicy = z2.r_2.d(q3.c_2.b, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, alignedModifier)
                    val constructor = Q3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    z.z(composerImpl, boxPolicy, Q3.j_2.f)
                    z.z(composerImpl, localMap, Q3.j_2.e)
                    val setCompositeKeyHash = Q3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z.z(composerImpl, materialized, Q3.j_2.d)
                    (payload as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    // Closes the box node after payload's content is drawn inside it. payload must
                    // be a Function2 that is called with the composer and 0.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    // d_2.a combines a3.O_2.c and a3.O_2.d, and data, which must be a v0_2, is
                    // then applied through c_2.j.
                    val modifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.d_2.a(a3.O_2.c,
                        a3.O_2.d, Modifier), data as v0_2)
                    val arrangement = z2.n_2.e
                    val rowPolicy = C0_2.a(arrangement, q3.c_2.l, composerImpl, 54)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    val constructor = Q3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    z.z(composerImpl, rowPolicy, Q3.j_2.f)
                    z.z(composerImpl, localMap, Q3.j_2.e)
                    val setCompositeKeyHash = Q3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z.z(composerImpl, materialized, Q3.j_2.d)
                    // payload must be a Function3. It is called with G0_2.a, the composer and 6,
                    // inside the node opened above.
                    val rowScope = G0_2.a
                    (payload as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            12 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    // data must be a D3.g_2 and payload a String. Both go straight to g2_2.b.
                    g2_2.b(data as D3.g_2, payload as String, null, 0L, composerImpl, 0, 12)
                } else {
                    composerImpl.Q()
                }
            }
            13 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    val text = data as String
                    // This slot is keyed on the text by f(). F7.H(text, 8) is rebuilt only when
                    // the text changes or the slot is emptySlot, and it becomes the function given
                    // to Y3.p_2.b.
                    val changed = composerImpl.f(text)
                    var remembered = composerImpl.K()
                    if (changed || remembered === emptySlot) {
                        remembered = F7.H(text, 8)
                        composerImpl.h0(remembered)
                    }
                    // The third argument is the f field of payload, which must be a
                    // DatePickerColors.
                    k5_2.d(text, Y3.p_2.b(Modifier, false, remembered as Function1<Any?, Any?>), (payload as DatePickerColors).f, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262136)
                } else {
                    composerImpl.Q()
                }
            }
            14 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    // payload is force-unwrapped, so a null payload throws NullPointerException
                    // before data is invoked.
                    val scope = (payload as g4_2?)!!
                    (data as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
            }
            15 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    val arrangement = z2.n_2.a
                    val rowPolicy = C0_2.a(arrangement, q3.c_2.k, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, Modifier)
                    val constructor = Q3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    z.z(composerImpl, rowPolicy, Q3.j_2.f)
                    z.z(composerImpl, localMap, Q3.j_2.e)
                    val setCompositeKeyHash = Q3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z.z(composerImpl, materialized, Q3.j_2.d)
                    // The hour and minute fields both use the Y_2.w by Y_2.u size. J5_2.e is drawn
                    // between them, sized with Y_2.s.
                    val fieldWidth = Y_2.w
                    val fieldHeight = Y_2.u
                    val hourModifier = androidx.compose.foundation.layout.d_2.m(fieldWidth, fieldHeight, Modifier)
                    val pickerState = data as a3.m
                    // The hour is worked out as follows. In 24h mode it is b() modulo 24, so 13
                    // stays 13. Otherwise, b() values of 0 and 12 both show 12. A b() of 15 shows
                    // 3 when J5_2.r(pickerState) is true, and a b() of 9 shows 9.
                    val is24Hour = pickerState.a.g()
                    val timeState = pickerState.a
                    // Hour shown in the field: 0-23 in 24h mode, otherwise 1-12
                    val hour = if (is24Hour) timeState.b() % 24 else if (timeState.b() % 12 == 0) 12 else if (J5_2.r(pickerState)) timeState.b() - 12 else timeState.b()
                    val colors = payload as p5_2
                    // The hour field passes 0 as its fourth argument, and the minute field below
                    // passes 1. The minute is timeState.a(), used unchanged.
                    J5_2.k(hourModifier, hour, pickerState, 0, colors, composerImpl, 3078)
                    J5_2.e(androidx.compose.foundation.layout.d_2.m(J5_2.e, Y_2.s, Modifier), composerImpl, 6)
                    J5_2.k(androidx.compose.foundation.layout.d_2.m(fieldWidth, fieldHeight, Modifier), timeState.a(), pickerState, 1, colors, composerImpl, 3078)
                    // Closes the node opened above. All three fields must stay between a0() and
                    // this call.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            16 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    // This slot has no key. A.b_2(data, 11) is built only when the slot is
                    // emptySlot, so the data from the first pass stays captured even if a later
                    // pass supplies a different one.
                    var remembered = composerImpl.K()
                    if (remembered === emptySlot) {
                        remembered = A.b_2(data as h0_2, 11)
                        composerImpl.h0(remembered)
                    }
                    val modifier = androidx.compose.ui.layout.a_2.d(Modifier, remembered as Function1<Any?, Any?>)
                    val boxPolicy = z2.r_2.d(q3.c_2.b, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    val constructor = Q3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    z.z(composerImpl, boxPolicy, Q3.j_2.f)
                    z.z(composerImpl, localMap, Q3.j_2.e)
                    val setCompositeKeyHash = Q3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z.z(composerImpl, materialized, Q3.j_2.d)
                    (payload as m3.d_2).invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            17 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                if (composerImpl.N(force, shouldCompose)) {
                    val text = data as String
                    // This caches the same way as branch 13, but with F7.H(text, 14). The
                    // resulting modifier decorates a box that hosts payload's content instead of
                    // drawing the text.
                    val changed = composerImpl.f(text)
                    var remembered = composerImpl.K()
                    if (changed || remembered === emptySlot) {
                        remembered = F7.H(text, 14)
                        composerImpl.h0(remembered)
                    }
                    val modifier = Y3.p_2.b(Modifier, false, remembered as Function1<Any?, Any?>)
                    val boxPolicy = z2.r_2.d(q3.c_2.b, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    val constructor = Q3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    z.z(composerImpl, boxPolicy, Q3.j_2.f)
                    z.z(composerImpl, localMap, Q3.j_2.e)
                    val setCompositeKeyHash = Q3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z.z(composerImpl, materialized, Q3.j_2.d)
                    (payload as m3.d_2).invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            18 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val force = flags and 1
                val composerImpl = composer as s_2
                // When N allows it, data is invoked with payload as a b3.w0_2, the composer and 6.
                // Nothing else is emitted.
                if (composerImpl.N(force, shouldCompose)) {
                    (data as m3.d_2).invoke(payload as b3.w0_2, composerImpl, 6)
                } else {
                    composerImpl.Q()
                }
            }
            19 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // data maps payload, which must be an l0_2, to a Modifier for z2.r_2.a. The cast
                // throws if the result is not a Modifier.
                z2.r_2.a((data as Function1<Any?, Any?>).invoke(payload as l0_2) as Modifier, composer, 0)
            }
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val state = data as X_2
                // Nothing is drawn while state.d_3.d is false. The cache bracket opens only inside
                // the if, so both outcomes stay balanced.
                if (state.d_3.d) {
                    val composerImpl = composer as s_2
                    composerImpl.W(5004770)
                    val onChange = payload as Function1<Any?, Any?>
                    val changed = composerImpl.f(onChange)
                    var remembered = composerImpl.K()
                    if (changed || remembered === emptySlot) {
                        // Keyed on payload through f(). I6.a_2(onChange, 25) is rebuilt only when
                        // payload changes or the slot is emptySlot.
                        remembered = I6.a_2(onChange, 25)
                        composerImpl.h0(remembered)
                    }
                    val callback = remembered as Function1<Any?, Any?>
                    composerImpl.p(false)
                    q0.e_2.e(state.m, callback, composerImpl, 0)
                }
            }
            21 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(5004770)
                val function = data as rf.e_2
                val changed = composerImpl.f(function)
                var remembered = composerImpl.K()
                // Keyed on data through f(). h8.l_2(7, function) is rebuilt when function changes
                // or the slot is emptySlot. The second argument to E4.c_2.c is the x field of
                // payload's current value.
                if (changed || remembered === emptySlot) {
                    remembered = h8.l_2(7, function)
                    composerImpl.h0(remembered)
                }
                val onClick = remembered as kf.a_2
                composerImpl.p(false)
                E4.c_2.c(onClick, ((payload as h0_2).getValue() as o4.h_2).x, composerImpl, 0)
            }
            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // Fixed resource numbers supply the icon and the label. The background is
                // L8.e_2.A's e at 0.75 through A_2.b. data, an r_2, goes to G9.a_2.z with n as the
                // border color, and payload is the click callback.
                val icon = nd.b_2(2131230990, false)
                val buttonColors = r0.a_2.i(composer)
                val buttonSize = Nd.h_2.c
                val label = ha.b_2.C(composer, 2131820853)
                val modifier = ha.b_2.n(Modifier, I2.f_2.a)
                val borderColor = L8.e_2.A(composer).n
                val background = w_2(A_2.b(0.75f, L8.e_2.A(composer).e))
                M1_2.d(G9.a_2.z(modifier, data as r_2, borderColor, background, 0.0f, false, 0.0f, null, 120), null, buttonSize, buttonColors, null, icon, label, null,
                    false, payload as kf.a_2, composer, 384, 402)
            }
            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(5004770)
                val onClickItem = payload as Function1<Any?, Any?>
                val changed = composerImpl.f(onClickItem)
                var remembered = composerImpl.K()
                // Keyed on payload through f(). J.g_2(onClickItem, 23) is rebuilt when payload
                // changes or the slot is emptySlot.
                if (changed || remembered === emptySlot) {
                    remembered = J.g_2(onClickItem, 23)
                    composerImpl.h0(remembered)
                }
                val onClick = remembered as kf.a_2
                composerImpl.p(false)
                // The modifier is built inside-out. a_2.f attaches the cached callback first, then
                // c_2.k adds 4f, then c_2.o adds 8f in its third position with mask 11, and d_2.l
                // adds 42f last. data must be a List.
                val modifier = androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.f(Modifier,
                    false, null, null, onClick, 15), 4f), 0.0f, 0.0f, 8f, 0.0f, 11), 42f)
                t8.a_2.n(data as List<*>, modifier, composerImpl, 0)
            }
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // A node with 8f spacing from z2.n_2.g holds the image and, when present, the
                // caption.
                val arrangement = z2.n_2.g(8f)
                val verticalAlignment = q3.c_2.l
                val rowPolicy = C0_2.a(arrangement, verticalAlignment, composer, 54)
                val composerImpl = composer as s_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = A5.a_2.p(composer, Modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                z.z(composer, rowPolicy, Q3.j_2.f)
                z.z(composer, localMap, Q3.j_2.e)
                val setCompositeKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                z.z(composer, materialized, Q3.j_2.d)
                val image = data as m0.e_2
                J8.h_2.g(image.a, image.a(), D_2.n(Modifier, image.b), 0L, false, composer, 0, 24)
                // The caption bracket opens even when payload is null, so only the text inside it
                // is conditional. p(false) closes the bracket, and p(true) closes the node.
                composerImpl.W(1182097820)
                val caption = payload as String?
                if (caption != null) {
                    k5_2.d(caption, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            25 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // payload's current value must be a Bc.b_2, and data must be an Ac.g_2.
                M1.c_2.a((payload as h0_2).getValue() as Bc.b_2, data as Ac.g_2, null, composer, 8)
            }
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // The modifier starts from data, which must be a Modifier. a_2.b adds B_2.y at 0.8
                // with the I2.f_2.b(8f) shape, and c_2.k then adds 16f.
                val background = A_2.b(0.8f, B_2.y)
                val shape = I2.f_2.b(8f)
                val modifier = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.b(data as Modifier,
                    background, shape), 16f)
                val verticalAlignment = q3.c_2.l
                val rowPolicy = C0_2.a(z2.n_2.g(12f), verticalAlignment, composer, 54)
                val composerImpl = composer as s_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                val constructor = Q3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                z.z(composer, rowPolicy, Q3.j_2.f)
                z.z(composer, localMap, Q3.j_2.e)
                val setCompositeKeyHash = Q3.j_2.g
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                z.z(composer, materialized, Q3.j_2.d)
                // G3_2.a and the text both take c from L8.e_2.A. The text also takes h from
                // L8.e_2.E as its style and H.D0 as its weight. payload must be a String.
                val indicatorColor = L8.e_2.A(composer).c
                G3_2.a(androidx.compose.foundation.layout.d_2.l(Modifier, 20f), indicatorColor, 3f, 0L, 0, 0.0f, composer, 390,
                    56)
                val textColor = L8.e_2.A(composer).c
                val textStyle = L8.e_2.E(composer).h
                val fontWeight = H.D0
                k5_2.d(payload as String, null, textColor, null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    composer, 1572864, 0, 131002)
                // Closes the node. Both children must come before this call.
                composerImpl.p(true)
            }
            27 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val composerImpl = composer as s_2
                composerImpl.W(5004770)
                val onChange = payload as Function1<Any?, Any?>
                val changed = composerImpl.f(onChange)
                var remembered = composerImpl.K()
                // Keyed on payload through f(). o.b_2(onChange, 2) is rebuilt only when payload
                // changes or the slot is emptySlot, then passed to t8.a_2.o with data as an X0_2.
                if (changed || remembered === emptySlot) {
                    remembered = o.b_2(onChange, 2)
                    composerImpl.h0(remembered)
                }
                val callback = remembered as Function1<Any?, Any?>
                composerImpl.p(false)
                t8.a_2.o(data as X0_2, callback, null, composerImpl, 0)
            }
            28 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                // checked is read from payload's b on every pass and passed along with data as an
                // i1.h_2.
                val checked = (payload as yd.b_2).b.getValue() as Boolean
                t8.a_2.q(data as i1.h_2, checked, null, composer, 0)
            }
            else -> {
                // Covers every kind outside 0 through 28, negative values included.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return result
                    }
                }
                val label = ha.b_2.C(composer, 2131820855)
                val buttonStyle = Nd.i_2.c
                val composerImpl = composer as s_2
                composerImpl.W(-1633490746)
                val activity = data as Activity
                val activityChanged = composerImpl.h(activity)
                val onDone = payload as kf.a_2
                // The non-short-circuit or runs both h(activity) and f(onDone) on every pass.
                // n0.a_2(3, activity, onDone) is rebuilt when either reports a change or the slot
                // is emptySlot.
                val changed = activityChanged or composerImpl.f(onDone)
                var remembered = composerImpl.K()
                if (changed || remembered === emptySlot) {
                    remembered = n0.a_2(3, activity, onDone)
                    composerImpl.h0(remembered)
                }
                val onClick = remembered as kf.a_2
                composerImpl.p(false)
                M1_2.d(null, label, buttonStyle, null, null, null, null, null, false, onClick, composerImpl, 384, 505)
            }
        }
        // Reached after every branch that does not return early. It yields the same J_2.a as the
        // early exits.
        return result
    }
}
