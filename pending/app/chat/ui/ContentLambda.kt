/*
 * Packs many unrelated small lambda bodies into one Function2 type. caseIndex is fixed at
 * construction and picks the body, and three captured fields carry that body's inputs, whose
 * expected types depend on the index. The public invoke handles caseIndex 10 itself: it passes its
 * second argument, as a job, d(null) and returns the value from D_2.B. Every other index casts the
 * arguments to a Composer and an Int, runs the private invoke and returns Unit. Most composable
 * bodies either skip when the changed bits allow it or emit layout nodes through one repeated call
 * sequence on e3.s_2, and several cache click handlers through K and h0.
 */
package app.chat.ui

import C.t_2
import Ff.D_2
import Gc.E_2
import Oa.w0_2
import R3.d1_2
import W.U_2
import Z.V0_2
import app.compose.screens.A2_2
import app.compose.screens.E0_2
import app.compose.screens.H0_2
import app.compose.screens.b6_2
import app.compose.screens.k5_2
import app.compose.screens.l6_2
import app.compose.screens.q1_2
import app.compose.screens.s1_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.grok.ui.GrokComposablesKt
import ui.dropdown.n0_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.i2_2
import app.dispatch4.h0_2
import app.dispatch4.u1_2
import app.ui.table.C_2
import app.ui.table.X_2
import app.ui.table.Y_2
import hh.d0_2
import kotlin.jvm.internal.Ref
import app.animation.K0_2
import app.chat.util.I0_2
import x3.A_2
import z2.B_2
import z2.G0_2
import z2.T0_2
import z2.k0_2
import z2.y_2

/**
 * Composable and coroutine lambda bodies shared by several call sites; [caseIndex] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chosen by the creator and never changed afterwards; it selects the branch in both invoke
     * methods, and 10 is the only value the public invoke handles without a Composer.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Within this class the three captured values are read only by invoke and cast there to the
     * type each case expects, so passing the wrong type for a caseIndex fails with a
     * ClassCastException when invoked, not when constructed.
     */
    @JvmField
    val capturedFirst: Any?

    @JvmField
    val capturedSecond: Any?

    @JvmField
    val capturedThird: Any?

    constructor(capturedFirst: Any?, capturedSecond: h0_2<*>?, capturedThird: Ue.e_2?, caseIndex: Int) {
        // This overload takes the values in first, second, third order and narrows the second to
        // h0_2 and the third to Ue.e_2 at the call site, while the fields stay typed Any?.
        this.caseIndex = caseIndex
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
        this.capturedThird = capturedThird
    }

    /**
     * Unlike the overload above, this one takes the third value before the second, so swapping two
     * arguments at a call site changes which field each lands in; case 10, for instance, reads its
     * first string from capturedThird and its second from capturedSecond.
     */
    constructor(capturedFirst: Any?, capturedThird: Any?, capturedSecond: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedFirst = capturedFirst
        this.capturedThird = capturedThird
        this.capturedSecond = capturedSecond
    }

    /**
     * The arguments mean different things per index: for 10 the second is a previous job that may
     * be null, and the value from D_2.B is returned; for any other index p1 must be a Composer and
     * p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (caseIndex == 10) {
            // Cancels the previous job and launches a new one on the owner's scope.
            val previousJob = p2 as Ff.j0_2?
            previousJob?.d(null)
            // The owner supplies both the scope, read from its Z field, and the first argument to
            // h0.p0_2; the two nulls and the 3 are passed to D_2.B as they stand, and its result
            // is returned unchanged.
            val owner = capturedFirst as D2.E0_2
            val scope = owner.Z as Kf.d_2
            val first = capturedThird as String
            val second = capturedSecond as String
            return D_2.B(scope, null, null, h0.p0_2(owner, first, second, null), 3)
        }
        // Unboxing p2 through Number accepts any numeric box; its low bits are then tested by the
        // skip checks at the top of each branch.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Four shared values are read once before branching, even for cases that never use them;
     * emptyValue is what every cached-lambda check below compares K()'s result against, a match
     * meaning a new lambda is built and handed to h0.
     */
    private operator fun invoke(composer: Composer, changed: Int) {
        val columnScope = B_2.a
        val horizontalAlignment = q3.c_2.n
        val boxAlignment = q3.c_2.b
        val emptyValue = e3.n_2.b
        // There is no branch for 10, since the public invoke returns before calling here for that
        // index; any other unlisted index falls to the else branch.
        when (caseIndex) {
            0 -> {
                // When the low two bits of changed equal 2 and z() returns true, Q() is called and
                // the body returns without emitting anything; the same test opens cases 2, 8, 9
                // and 11 to 14 and the else branch.
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                // Width modifier at fraction 1.0f, combined below with a column policy built from
                // z2.n_2.c and q3.c_2.o.
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f)
                val columnPolicy = y_2.a(z2.n_2.c, q3.c_2.o, composer, 48)
                val composerImpl = composer as e3.s_2
                // This emission sequence recurs in every layout case: the hash is taken before
                // a0(), S decides between k(Q3.j_2.b) and k0(), then policy, local map, hash and
                // materialized modifier are passed in that order, and a matching p(true) ends the
                // block. Keep that order, and keep each a0() matched by exactly one p(true).
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = A5.a_2.p(composer, modifier)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(Q3.j_2.b)
                } else {
                    composerImpl.k0()
                }
                e3.z.z(composer, columnPolicy, Q3.j_2.f)
                e3.z.z(composer, localMap, Q3.j_2.e)
                // The hash is written only when S is true or the value from K() differs from
                // compositeKeyHash, so an unchanged hash causes no write.
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, Q3.j_2.g)
                }
                e3.z.z(composer, materialized, Q3.j_2.d)
                val pages = capturedFirst as List<*>
                // Emptiness decides both header and tab: with both lists non-empty a tab row lets
                // the user pick; with exactly one non-empty the header shows a string resource and
                // selectedTab is forced to that list; with both empty no header is shown and
                // selectedTab keeps its value.
                val pagesEmpty = pages.isEmpty()
                val posts = capturedThird as List<*>
                val postsEmpty = posts.isEmpty()
                // Every W(key) in this case is matched by a p(false) on each path, including the
                // path with no header, where only this outer pair runs; the final p(true) matches
                // the a0() above.
                composerImpl.W(62152946)
                val selectedTab = capturedSecond as h0_2<SearchResultTab>
                if (!pagesEmpty || !postsEmpty) {
                    if (!pagesEmpty && !postsEmpty) {
                        composerImpl.W(1926876395)
                        GrokComposablesKt.ResultsHeader(null, null, composer, 0, 3)
                        val selectedIndex = selectedTab.value.index
                        val tabs = SearchResultTab.entries
                        val tabLabel = SearchResultTabLabel
                        composerImpl.W(5004770)
                        // The tab handler is built only when K() returns emptyValue and is reused
                        // from h0 after that; no input is compared, so it keeps the selectedTab it
                        // was first built with.
                        var tabSelection = composerImpl.K()
                        if (tabSelection === emptyValue) {
                            tabSelection = TabStateLambda(selectedTab, 0)
                            composerImpl.h0(tabSelection)
                        }
                        val onTabSelected = tabSelection as Function2<Any?, Any?, Unit>
                        composerImpl.p(false)
                        // The selection is passed by index, so the row marks the entry at
                        // selectedTab's index among SearchResultTab.entries, with the shared label
                        // and the cached handler.
                        i2_2.f(selectedIndex, tabs, tabLabel, onTabSelected, null, null, composer, 3072, 48)
                        composerImpl.p(false)
                    } else {
                        composerImpl.W(1927526031)
                        if (!pagesEmpty) {
                            composerImpl.W(1927637693)
                            GrokComposablesKt.ResultsHeader(null, ha.b_2.C(composer, 2131820756), composer, 0, 1)
                            // Writes the state during composition: for example, pages holding 3
                            // items and posts empty sets Pages here on every pass, so the ordinal
                            // switch below follows Pages even if Posts was stored before.
                            selectedTab.value = SearchResultTab.Pages
                            composerImpl.p(false)
                        } else {
                            composerImpl.W(1927829149)
                            GrokComposablesKt.ResultsHeader(null, ha.b_2.C(composer, 2131820758), composer, 0, 1)
                            selectedTab.value = SearchResultTab.Posts
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                }
                composerImpl.p(false)
                w0_2.o(composer, 0)
                // Ordinal 0 shows PagesList and ordinal 1 PostsList, each only when its list is
                // non-empty; an ordinal outside 0 and 1 reaches the throw built by p1.a_2.a.
                when (selectedTab.value.ordinal) {
                    0 -> {
                        composerImpl.W(1928182859)
                        if (!pagesEmpty) {
                            GrokComposablesKt.PagesList(pages, null, composer, 0)
                        }
                        composerImpl.p(false)
                    }

                    1 -> {
                        composerImpl.W(1928262157)
                        if (!postsEmpty) {
                            GrokComposablesKt.PostsList(posts, null, composer, 0)
                        }
                        composerImpl.p(false)
                    }

                    else -> throw p1.a_2.a(62197834, composerImpl, false)
                }
                // Matches the a0() near the top of this case; all W and p(false) pairs in between
                // must already be balanced when this runs.
                composerImpl.p(true)
            }

            1 -> {
                // Unlike the z() test, these cases pass the low bit of changed and whether the low
                // two bits differ from 2 into N(); only a true result runs the body, otherwise Q()
                // is called.
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    // The placement callback is built from the captured state only when K()
                    // returns emptyValue and is reused after that; it is then attached to the
                    // caller's modifier through layout.a_2.d.
                    var placement = composerImpl.K()
                    if (placement === emptyValue) {
                        val state = capturedSecond as h0_2<*>
                        placement = A.b_2(state, 7)
                        composerImpl.h0(placement)
                    }
                    val onPlaced = placement as Function1<Any?, Unit>
                    val modifier = androidx.compose.ui.layout.a_2.d(capturedFirst as Modifier, onPlaced)
                    // Box policy from boxAlignment with true as its second argument, unlike cases
                    // 3, 6 and 7, which pass false.
                    val boxPolicy = z2.r_2.d(boxAlignment, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, boxPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, localMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, materialized, Q3.j_2.d)
                    (capturedThird as m3.d_2).invoke(composerImpl, 0)
                    // Matches this case's a0(); capturedThird is invoked just before it with 0 as
                    // its changed value.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            2 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(-1746271574)
                val onConfirm = capturedFirst as Function1<Any?, Unit>
                // Each of the three inputs is checked with f() and the results are ORed, so any
                // changed input, or emptyValue from K(), builds a fresh click lambda through I.j_2
                // with tag 1.
                val confirmChanged = composerImpl.f(onConfirm)
                val datePickerState = capturedThird as s1_2
                val stateChanged = confirmChanged or composerImpl.f(datePickerState)
                val confirmContext = capturedSecond as Qf.q_2
                val invalid = stateChanged or composerImpl.f(confirmContext)
                var clickAction = composerImpl.K()
                if (invalid || clickAction === emptyValue) {
                    clickAction = I.j_2(onConfirm, datePickerState, confirmContext, 1)
                    composerImpl.h0(clickAction)
                }
                val onClick = clickAction as kf.a_2<Unit>
                composerImpl.p(false)
                // R0.c_2.h is passed as the button content; the nulls, false and the masks
                // 805306368 and 510 are passed as they stand.
                y8.c_2.p(onClick, null, false, null, null, null, null, null, null, R0.c_2.h, composerImpl, 805306368, 510)
            }

            3 -> {
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    // Outer column using z2.n_2.g and the shared horizontal alignment; it holds
                    // two boxes emitted one after the other.
                    val columnPolicy = y_2.a(z2.n_2.g, horizontalAlignment, composerImpl, 6)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, Modifier.Companion)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, columnPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, localMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, materialized, Q3.j_2.d)

                    // First box: its modifier comes from columnScope.c with false, and
                    // capturedFirst is invoked with columnScope between this box's a0() and
                    // p(true), which ends before the trailing box starts.
                    val contentModifier = columnScope.c(Modifier.Companion, false)
                    val contentPolicy = z2.r_2.d(boxAlignment, false)
                    val contentKeyHash = composerImpl.T.hashCode()
                    val contentLocalMap = composerImpl.l()
                    val contentMaterialized = A5.a_2.p(composerImpl, contentModifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, contentPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, contentLocalMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != contentKeyHash) {
                        t_2.x(contentKeyHash, composerImpl, contentKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, contentMaterialized, Q3.j_2.d)
                    (capturedFirst as m3.d_2).invoke(columnScope, composerImpl, 6)
                    composerImpl.p(true)

                    // Second box: its modifier comes from columnScope.b with q3.c_2.p, then goes
                    // with H0_2.a through layout.c_2.j; color and text style for its content are
                    // read from d3.p_2.
                    val trailingModifier = androidx.compose.foundation.layout.c_2.j(
                        columnScope.b(Modifier.Companion, q3.c_2.p),
                        H0_2.a
                    )
                    val trailingPolicy = z2.r_2.d(boxAlignment, false)
                    val trailingKeyHash = composerImpl.T.hashCode()
                    val trailingLocalMap = composerImpl.l()
                    val trailingMaterialized = A5.a_2.p(composerImpl, trailingModifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, trailingPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, trailingLocalMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != trailingKeyHash) {
                        t_2.x(trailingKeyHash, composerImpl, trailingKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, trailingMaterialized, Q3.j_2.d)
                    val contentColor = a3.j0_2.e(d3.p_2.a, composerImpl)
                    val textStyle = l6_2.a(d3.p_2.b, composerImpl)
                    val trailingContent = capturedSecond as m3.d_2
                    val content = capturedThird as Function2<Any?, Any?, Unit>
                    // n0_2.a receives the color, the style and a slot wrapping Pd.e_2(4, content,
                    // trailingContent), so both captured lambdas are reached only through that
                    // slot.
                    n0_2.a(
                        contentColor,
                        textStyle,
                        m3.e_2.e(-1103927529, Pd.e_2(4, content, trailingContent), composerImpl),
                        composerImpl,
                        384
                    )
                    // These two p(true) calls end the trailing box and then the outer column,
                    // matching their a0() calls in reverse order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            4 -> {
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    val headline = E0_2.a
                    val datePickerState = capturedFirst as s1_2
                    // Reads b() and a() from the state on each pass and passes them to headline.a
                    // with the captured formatter, the modifier built from q1_2.f and the c color
                    // of the captured DatePickerColors.
                    val selectedDate = datePickerState.b()
                    val displayMode = datePickerState.a()
                    val modifier = androidx.compose.foundation.layout.c_2.j(Modifier.Companion, q1_2.f)
                    val contentColor = (capturedSecond as DatePickerColors).c
                    headline.a(selectedDate, displayMode, capturedThird as DatePickerFormatter, modifier, contentColor, composerImpl, 199680)
                } else {
                    composerImpl.Q()
                }
            }

            5 -> {
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    val verticalPadding = A2_2.d
                    // The caller's modifier goes through layout.c_2.m with A2_2.d as its second
                    // argument, then c_2.p with k0_2.Max, then mf.a_2.H with capturedThird, false
                    // and 14, in that order.
                    val modifier = mf.a_2.H(
                        androidx.compose.foundation.layout.c_2.p(
                            androidx.compose.foundation.layout.c_2.m(capturedFirst as Modifier, 0.0f, verticalPadding, 1),
                            k0_2.Max
                        ),
                        capturedThird as I0_2,
                        false,
                        14
                    )
                    // Column from z2.n_2.c; capturedSecond is invoked with columnScope between
                    // this node's a0() and p(true).
                    val columnPolicy = y_2.a(z2.n_2.c, horizontalAlignment, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, columnPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, localMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, materialized, Q3.j_2.d)
                    (capturedSecond as m3.d_2).invoke(columnScope, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            6 -> {
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    // Each side's spacing is A2_2.c only when its captured value is non-null: with
                    // capturedFirst set and capturedThird null, the first spacing argument is
                    // A2_2.c and the third 0f. Here both values are only tested for null, never
                    // invoked.
                    val modifier = androidx.compose.foundation.layout.c_2.o(
                        G0_2.a.a(Modifier.Companion, true),
                        if (capturedFirst != null) A2_2.c else 0f,
                        0.0f,
                        if (capturedThird != null) A2_2.c else 0f,
                        0.0f,
                        10
                    )
                    val boxPolicy = z2.r_2.d(boxAlignment, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, boxPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, localMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, materialized, Q3.j_2.d)
                    (capturedSecond as m3.d_2).invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            7 -> {
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    val anchor = capturedFirst as K0_2
                    // Modifier from A5.a_2.i with E8.f_2(10, anchor); inside the box,
                    // capturedThird is invoked with capturedSecond cast to b6_2 as its first
                    // argument.
                    val modifier = A5.a_2.i(Modifier.Companion, E8.f_2(10, anchor))
                    val boxPolicy = z2.r_2.d(boxAlignment, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = A5.a_2.p(composerImpl, modifier)
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(Q3.j_2.b)
                    } else {
                        composerImpl.k0()
                    }
                    e3.z.z(composerImpl, boxPolicy, Q3.j_2.f)
                    e3.z.z(composerImpl, localMap, Q3.j_2.e)
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, Q3.j_2.g)
                    }
                    e3.z.z(composerImpl, materialized, Q3.j_2.d)
                    (capturedThird as m3.d_2).invoke(capturedSecond as b6_2, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            8 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                // Role value passed to the click modifier below; the handlers come from b1.a_2
                // with 0 for the one passed as onClick and 1 for onLongClick.
                val role = Y3.k_2(2)
                val composerImpl = composer as e3.s_2
                composerImpl.W(-1633490746)
                val context = capturedFirst as Context
                // h(context) and f(text) are checked separately for each handler, each lookup
                // wrapped in its own W(-1633490746) and p(false); a change in either input, or
                // emptyValue from K(), rebuilds that handler.
                val contextChanged = composerImpl.h(context)
                val text = capturedThird as String
                val clickInvalid = contextChanged or composerImpl.f(text)
                var clickAction = composerImpl.K()
                if (clickInvalid || clickAction === emptyValue) {
                    clickAction = b1.a_2(text, 0, context)
                    composerImpl.h0(clickAction)
                }
                val onClick = clickAction as kf.a_2<Unit>
                composerImpl.p(false)
                composerImpl.W(-1633490746)
                val longClickInvalid = composerImpl.h(context) or composerImpl.f(text)
                var longClickAction = composerImpl.K()
                if (longClickInvalid || longClickAction === emptyValue) {
                    longClickAction = b1.a_2(text, 1, context)
                    composerImpl.h0(longClickAction)
                }
                val onLongClick = longClickAction as kf.a_2<Unit>
                composerImpl.p(false)
                val modifier = androidx.compose.foundation.a_2.h(Modifier.Companion, false, role, onClick, onLongClick, 235)
                // The shown label comes from the ObjectRef's current element, while both handlers
                // use capturedThird, so the shown text and the text handed to b1.a_2 may differ.
                val label = (capturedSecond as Ref.ObjectRef<*>).element as String
                val textStyle = L8.e_2.E(composerImpl).k
                k5_2.d(
                    label, modifier, A_2.b(0.3f, L8.e_2.A(composerImpl).d), null, 0L, null, null, null, 0L, null,
                    m4.y_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 130040
                )
            }

            9 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                val modifier = capturedThird as Modifier
                val content = capturedSecond as Function3<Any?, Any?, Any?, Unit>
                // The caller's modifier and content are wrapped with tag 20 in ModifierSlotLambda,
                // turned into a slot keyed -1594352936, and passed to Y_2.a with capturedFirst.
                val slot = m3.e_2.e(-1594352936, ModifierSlotLambda(20, modifier, content), composer)
                Y_2.a(capturedFirst as X_2, slot, composer, 384)
            }

            11 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                val content = capturedSecond as m3.d_2
                // Only forwards: capturedFirst as modifier, capturedThird as X_2 and
                // capturedSecond as content go to C_2.a with zero masks.
                C_2.a(capturedFirst as Modifier, capturedThird as X_2, content, composer, 0, 0)
            }

            12 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(-1746271574)
                val datePickerState = capturedFirst as s1_2
                val stateChanged = composerImpl.f(datePickerState)
                val onConfirm = capturedThird as Function1<Any?, Unit>
                val confirmChanged = stateChanged or composerImpl.f(onConfirm)
                val onDismiss = capturedSecond as kf.a_2<Unit>
                val invalid = confirmChanged or composerImpl.f(onDismiss)
                var clickAction = composerImpl.K()
                if (invalid || clickAction === emptyValue) {
                    // Same pattern as case 2, but the inputs are checked in the order state,
                    // confirm, dismiss and passed to I.j_2 as state, dismiss, confirm with tag 14.
                    clickAction = I.j_2(datePickerState, onDismiss, onConfirm, 14)
                    composerImpl.h0(clickAction)
                }
                val onClick = clickAction as kf.a_2<Unit>
                composerImpl.p(false)
                y8.c_2.p(onClick, null, false, null, null, null, null, null, null, hd.c_2.e, composerImpl, 805306368, 510)
            }

            13 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                val inputFieldState = capturedFirst as W.X_2
                val inputFieldValue = inputFieldState.d_3
                val textValue = capturedThird as V0_2
                // enabled is true when E4.c_2.b0 accepts the current text or the state's q flag is
                // set; either one alone is enough.
                val enabled = E4.c_2.b0(textValue.a) || inputFieldState.q
                // Full-width modifier, then 12f as the second spacing value of c_2.o with mask 13,
                // then 8f as the first value of c_2.m with mask 2.
                val modifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f),
                        0.0f, 12f, 0.0f, 0.0f, 13
                    ),
                    8f, 0.0f, 2
                )
                val highlighted = inputFieldState.h
                y8.c_2.g(textValue, inputFieldValue, highlighted, enabled, capturedSecond as Function1<Any?, Unit>, modifier, composer, 196616)
            }

            14 -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                // Nothing is rendered unless capturedThird holds true; both values are cast to
                // Boolean, so a non-Boolean value throws.
                if ((capturedThird as u1_2<*>).value as Boolean) {
                    val expanded = (capturedSecond as h0_2<*>).value as Boolean
                    d0_2.v(capturedFirst as U_2, expanded, composer, 0)
                }
            }

            15 -> {
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as e3.s_2
                if (composerImpl.N(changed and 1, shouldRun)) {
                    // copyOf hands n4.a_2.c a new array on each pass, so any change it makes to
                    // formatArgs does not reach the captured array.
                    val formatArgs = (capturedSecond as Array<Any?>).copyOf()
                    n4.a_2.c(capturedFirst as String, capturedThird as String, composerImpl, formatArgs)
                } else {
                    composerImpl.Q()
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as e3.s_2).z()) {
                    (composer as e3.s_2).Q()
                    return
                }
                val composerImpl = composer as e3.s_2
                composerImpl.W(-313671309)
                // A null label skips the text, but the W and p(false) pair around this block still
                // runs, and the weighted element and animated content below are emitted either
                // way.
                val label = capturedFirst as String?
                if (label != null) {
                    // uppercase() uses the invariant locale, so the result does not depend on the
                    // device language.
                    val upperLabel = label.uppercase()
                    // Colors fall back in steps: a provided Jc.a_2 wins; otherwise the factory
                    // from Jc.b_2.b builds one from the provided theme, or, with none, from
                    // STANDARD when d1_2.a is true, LIGHTS_OUT when G2_2.B returns true, else
                    // STANDARD. For example, no colors, no theme, d1_2.a false and G2_2.B true
                    // gives LIGHTS_OUT.
                    var colors = composerImpl.j(Jc.b_2.a) as Jc.a_2?
                    if (colors == null) {
                        val colorsFactory = composerImpl.j(Jc.b_2.b) as Jc.c_2
                        var theme = composerImpl.j(E_2.a) as Gc.D_2?
                        if (theme == null) {
                            composerImpl.W(1295570122)
                            val inspectionMode = composerImpl.j(d1_2.a) as Boolean
                            composerImpl.p(false)
                            theme = if (inspectionMode) {
                                Gc.D_2.STANDARD
                            } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                Gc.D_2.LIGHTS_OUT
                            } else {
                                Gc.D_2.STANDARD
                            }
                        }
                        colors = colorsFactory.a(theme, composerImpl)
                    }
                    val textColor = colors.d
                    // The 12 goes through M1_2.w and is passed in the font size slot, with
                    // f4.r_2.z0 and mask 261994 passed as they stand.
                    val fontSize = M1_2.w(12)
                    k5_2.d(
                        upperLabel, null, textColor, null, fontSize, null, null, f4.r_2.z0, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composerImpl, 24576, 0, 261994
                    )
                }
                composerImpl.p(false)
                if (!(1.0f > 0.0)) {
                    A2.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0f and Float.MAX_VALUE go through Ze.f_2.k, with fill true, and the
                // element is applied through T0_2.a before the animated block.
                val element = LayoutWeightElement(true, Ze.f_2.k(1.0f, Float.MAX_VALUE))
                T0_2.a(composerImpl, element)
                val visibleState = capturedSecond as h0_2<*>
                val visible = visibleState.value as Boolean
                val onAction = capturedThird as kf.a_2<Unit>
                // Visibility is read from capturedSecond on this pass, and the slot built with
                // M0.p_2 receives both onAction and that same state object.
                androidx.compose.animation.a_2.a(
                    visible, null, null, null, null, null,
                    m3.e_2.e(-903933388, M0.p_2(4, onAction, visibleState), composerImpl),
                    composerImpl, 1572864, 62
                )
            }
        }
    }
}
