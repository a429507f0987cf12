/*
 * Bundles many unrelated no-argument actions into one callable: invoke switches on kind and casts
 * callback, value and state to the types that branch expects. A field holding the wrong type fails
 * with ClassCastException only when the action runs. The secondary constructors fix the kind for
 * particular branches and reorder their arguments into the slots those branches read. Most
 * branches return Unit, some return a computed value, branch 6 always returns true and the final
 * branch returns null. The fields never change after construction, but branches 8 and 24 also read
 * and write module-level values outside the instance.
 */
package app.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.work.impl.WorkDatabase_Impl
import app.forms.FormHost
import app.gallery.GalleryPermission
import app.gallery.GalleryState
import app.gallery.RequestAccess
import app.personality.PrefetchCoroutine
import app.sections.model.SectionSpec
import app.sections.model.SectionStyle
import app.sections.renderSection
import app.whatsnew.ScreenScope
import app.whatsnew.WhatsNewState
import io.intercom.android.nexus.NexusClient
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import java.time.DateTimeException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * A no-argument action whose behaviour is selected by [kind]; the other fields hold the captured values.
 */
class SwitchedAction(
    @JvmField val callback: Any?,
    @JvmField val value: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Kind 4: the screen goes into callback, where branch 4 calls dismiss on it, and the link
     * opener goes into value.
     */
    constructor(screen: ScreenScope, state: MutableState<WhatsNewState>, linkOpener: PrefetchCoroutine) :
        this(screen, linkOpener, state, 4)

    /**
     * Kind 8, with composer in callback, changes in value and reader in state.
     */
    constructor(composer: e3.s_2, changes: f3.a_2, reader: app.dispatch4.Z0_2, extra: e3.d0_2) :
        this(composer, changes, reader, 8)

    /**
     * Swaps its first two arguments so callers can list the value before the callback. Kotlin
     * picks this overload over the primary constructor whenever the second argument is typed as a
     * function, so argument order decides which slot each value lands in.
     */
    constructor(value: Any?, callback: () -> Any?, state: Any?, kind: Int) :
        this(callback as Any?, value, state, kind)

    /**
     * Kind 21: onDone lands in callback and runs last, the toggle in value and onResult in state.
     */
    constructor(toggle: t.l_2, onResult: fd.x_2, onDone: () -> Any?) :
        this(onDone, toggle, onResult, 21)

    override fun invoke(): Any? {
        when (kind) {
            // A granted permission runs callback. Otherwise value is asked to request access, and
            // callback is not run.
            0 -> {
                if ((this.state as MutableState<GalleryState>).value.permission.isGranted) {
                    (this.callback as Function0<*>).invoke()
                } else {
                    (this.value as GalleryPermission).onEvent(RequestAccess)
                }
                return Unit
            }

            1 -> {
                // Turns the millisecond value from b() into a date for callback. When b() gives
                // null, the date already held in state is passed instead.
                val l = (this.value as a3.s1_2).b()
                val date: LocalDate? = if (l != null) {
                    // Whole days since the epoch.
                    val epochDay = (l / 86400000L).toInt()
                    // The division truncates toward zero, so 172,800,000 ms gives day 2 and -1 ms
                    // gives day 0 rather than -1. A DateTimeException for an out-of-range day is
                    // rethrown wrapped in IllegalArgumentException.
                    try {
                        LocalDate(java.time.LocalDate.ofEpochDay(epochDay.toLong()))
                    } catch (e: DateTimeException) {
                        throw IllegalArgumentException(e)
                    }
                } else {
                    null
                }
                (this.callback as Function1<Any?, *>).invoke(date ?: this.state as LocalDate?)
                return Unit
            }

            // Kinds 2 and 3 run the same steps: the boolean in state is set to false before
            // callback receives value.
            2 -> {
                (this.state as MutableState<Boolean>).value = false
                (this.callback as Function1<Any?, *>).invoke(this.value)
                return Unit
            }

            3 -> {
                (this.state as MutableState<Boolean>).value = false
                (this.callback as Function1<Any?, *>).invoke(this.value)
                return Unit
            }

            4 -> {
                // The screen is dismissed before any link is handled, and only a non-blank ctaLink
                // reaches the opener in value.
                val vm = this.callback as ScreenScope
                vm.dismiss()
                val g1 = (this.state as MutableState<WhatsNewState>).value.ctaLink
                if (g1 != null) {
                    val g = if (g1.isBlank()) null else g1
                    if (g != null) {
                        (this.value as PrefetchCoroutine).open(g)
                    } else {
                        vm.dismiss()
                    }
                } else {
                    vm.dismiss()
                }
                return Unit
            }

            5 -> {
                val sheetState = this.value as a3.d4_2
                // The ordinal read through sheetState picks the step: 1 runs callback directly, 2
                // launches Y2 in the scope from state, and any other ordinal launches Z2_2 there.
                val ordinal = (sheetState.e.g.value as a3.e4_2).ordinal
                if (ordinal != 1) {
                    val scope = this.state as CoroutineScope
                    if (ordinal != 2) {
                        scope.launch(block = app.compose.screens.Z2_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        scope.launch(block = app.compose.screens.Y2(sheetState, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    (this.callback as Function0<*>).invoke()
                }
                return Unit
            }

            6 -> {
                // a3_2 is launched on the sheet in state only when the predicate reached through
                // callback accepts Expanded, but the branch returns true either way.
                if ((this.callback as a3.d4_2).e.d.invoke(a3.e4_2.Expanded) as Boolean) {
                    val sheetState = this.state as a3.d4_2
                    (this.value as CoroutineScope).launch(
                        block = a3.a3_2(sheetState, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return true
            }

            7 -> {
                val q1 = app.compose.screens.J5_2.q(this.callback as a3.m)
                val density = this.value as o4.d_2
                val x = density.w0(o4.j_2.a(q1))
                val y = density.w0(o4.j_2.b(q1))
                // Packs both floats into one long: x in the high bits, y in the low bits.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                // The mask on y matters because toLong sign-extends. y = -1f has raw bits
                // 0xBF800000, which would become 0xFFFFFFFFBF800000 and overwrite x, but masked
                // stays 0x00000000BF800000. The packed pair is handed to a() on the state's
                // current value, and its result is returned.
                return (this.state as MutableState<w3.g_2>).value.a(packed)
            }

            // Each value swapped in here is restored in its own finally block, innermost first.
            // writer.e, G, s.o, s.v and writer.b regain their previous values however the body
            // exits.
            8 -> {
                val a = this.value as f3.a_2
                val z0 = this.state as app.dispatch4.Z0_2
                val s = this.callback as e3.s_2
                val writer = app.feedback2.M
                val previousChanges = writer.b
                try {
                    writer.b = a
                    val previousReader = app.feedback2.G
                    val previousCounts = s.o
                    val previousMap = s.v
                    s.o = null
                    s.v = null
                    try {
                        app.feedback2.G = z0
                        val previousFlag = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = previousFlag
                        }
                    } finally {
                        app.feedback2.G = previousReader
                        s.o = previousCounts
                        s.v = previousMap
                    }
                } finally {
                    writer.b = previousChanges
                }
            }

            9 -> {
                // Delegates to renderSection, reordering the fields into spec, style and host.
                return renderSection(
                    this.value as SectionSpec, this.state as SectionStyle, this.callback as FormHost
                )
            }

            10 -> {
                val painter = ((this.callback as F7.p_2).N0.value as F7.j_2).a()
                val intrinsic = painter?.h()
                if (intrinsic != null) {
                    // 9205357640488583168L marks an unspecified size.
                    if (intrinsic != 9205357640488583168L) {
                        // The high 32 bits hold the width and the low 32 bits the height, the same
                        // layout branch 7 builds.
                        val widthBits = (intrinsic shr 32).toInt()
                        if (Float.fromBits(widthBits) != Float.POSITIVE_INFINITY) {
                            val heightBits = (intrinsic and 0xffffffffL).toInt()
                            if (Float.fromBits(heightBits) != Float.POSITIVE_INFINITY) {
                                val width = Float.fromBits(widthBits)
                                val height = Float.fromBits(heightBits)
                                val scope = this.value as z2.x_2
                                // Scale down to the available width, never up.
                                val scale = if (width > o4.b_2.i(scope.b)) {
                                    o4.b_2.i(scope.b) / width
                                } else {
                                    1f
                                }
                                // Example: an intrinsic 800x600 with 400 available gives scale
                                // 0.5, so 400 and 300 are passed through the density's i0 as the
                                // size.
                                val density = this.state as o4.d_2
                                return androidx.compose.foundation.layout.d_2.m(
                                    density.i0(width * scale),
                                    density.i0(height * scale),
                                    Modifier
                                )
                            }
                        }
                    }
                }
                // Reached when the painter or its size is null, the size is the unspecified
                // marker, or either dimension is infinite.
                return androidx.compose.foundation.layout.d_2.l(Modifier, ec.f_2.a)
            }

            11 -> {
                // The number from state goes to value first, and callback runs only after that
                // call returns.
                val integer = (this.state as e3.o0_2).f()
                (this.value as Function1<Any?, *>).invoke(integer)
                (this.callback as Function0<*>).invoke()
                return Unit
            }

            12 -> {
                val e1 = this.value as e3.e1_2
                val anchor = this.callback as e3.a_2?
                if (anchor != null) {
                    e1.a(e1.c(anchor) - e1.t)
                }
                val group = e1.t
                var line: Int? = null
                // The last frame of this trace supplies line. Without a frame, line stays null and
                // the frames from state are used unchanged.
                val trace = p3.a_2.f(e1, null, group, null)
                val lastFrame = trace.lastOrNull() as p3.b_2?
                if (lastFrame != null) {
                    line = lastFrame.a
                }
                var frames = (this.state as f3.L_2).f(line)
                if (line != null && frames.isNotEmpty()) {
                    val rest = frames.drop(1)
                    frames = rest + listOf(p3.b_2(null, line))
                }
                return frames + trace
            }

            13 -> {
                (this.callback as Function0<*>).invoke()
                // callback runs before the activity is started, so it has already run if
                // startActivity throws, for instance with ActivityNotFoundException when nothing
                // handles the VIEW intent.
                val uri = Uri.parse(this.state as String)
                val onDismiss = Intent("android.intent.action.VIEW", uri)
                (this.value as Context).startActivity(onDismiss)
                return Unit
            }

            14 -> {
                val s1 = this.value as a3.s1_2
                val b5 = s1.b()
                // state receives a converted value only when b() gave one, but callback runs in
                // both cases.
                if (b5 != null) {
                    val instant = uf.h_2.a(b5.toLong())
                    (this.state as Function1<Any?, *>).invoke(instant)
                }
                (this.callback as Function0<*>).invoke()
                return Unit
            }

            15 -> {
                return ConversationRepository.a(
                    this.callback as NexusClient, this.value as ConversationRepository, this.state as CoroutineScope
                )
            }

            16 -> {
                return ConversationKebabKt.b(
                    this.callback as Function1<Any?, *>,
                    this.value as HeaderMenuItem,
                    this.state as Function1<Any?, *>
                )
            }

            17 -> {
                // The text is trimmed before callback gets it, and the call to v3.k_2.a with state
                // comes only after the callback.
                val s = (this.value as S2.k_2).c().Z.toString().trim()
                (this.callback as Function1<Any?, *>).invoke(s)
                v3.k_2.a(this.state as v3.k_2)
                return Unit
            }

            18 -> {
                val s = this.value as String
                // Same order as kind 17, with the string from value first converted by Z.n_2.
                val n = Z.n_2(s)
                (this.callback as Function1<Any?, *>).invoke(n)
                v3.k_2.a(this.state as v3.k_2)
                return Unit
            }

            19 -> {
                val e = this.callback
                // b_2 passes null to value, d_2 sets the flag in state to true, and c_2 does
                // nothing. Any other subtype throws NoWhenBranchMatchedException.
                when (e) {
                    is m0.b_2 -> {
                        (this.value as Function1<Any?, *>).invoke(null)
                    }

                    is m0.d_2 -> {
                        (this.state as MutableState<Boolean>).value = true
                    }

                    is m0.c_2 -> {
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            20 -> {
                (this.callback as Function0<*>).invoke()
                // callback runs first, then value receives state.
                val f = this.value as Function1<Any?, *>
                f.invoke(this.state)
                return Unit
            }

            21 -> {
                val a1 = (this.value as t.l_2).a
                val z0 = this.state as fd.x_2
                // A true flag on the toggle passes null to state, and false passes p.t0_2.b.
                // callback runs after either.
                if (a1) {
                    z0.invoke(null)
                } else {
                    z0.invoke(p.t0_2.b)
                }
                (this.callback as Function0<*>).invoke()
                return Unit
            }

            22 -> {
                val o = this.value
                // Compares by equality against three singletons: f_2 runs state, g_2 runs callback
                // and h_2 does nothing. Anything else throws NoWhenBranchMatchedException.
                if (o == t.f_2.a) {
                    (this.state as Function0<*>).invoke()
                } else if (o == t.g_2.a) {
                    (this.callback as Function0<*>).invoke()
                } else if (o != t.h_2.a) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            23 -> {
                val s = this.value as String
                // Builds an I_2 from state and the string in value and hands it to callback.
                val i = app.chat3.I_2(this.state as p.b0_2, s)
                (this.callback as Function1<Any?, *>).invoke(i)
                return Unit
            }

            24 -> {
                val i = this.callback as v2.i_2
                val requests = app.auth2.O0
                // Resume pending requests from the newest one until one is not yet visible.
                while (true) {
                    // Each pass peeks at the last element, at index Z - 1, and reads its bounds. A
                    // null bound does not stop the loop, so that request is resumed. The loop ends
                    // when the vector is empty or a non-null bound fails the g1 check with S0.
                    // Otherwise the last element is removed with m and its continuation resumed
                    // with Unit.
                    val vector = requests.Y as g3.e_2
                    var size = vector.Z
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (vector.x[size] as v2.f_2).a.invoke() as w3.g_2?
                    if (if (bounds == null) false else !i.g1(app.auth2.S0, bounds)) {
                        break
                    }
                    val current = requests.Y as g3.e_2
                    (current.m(current.Z - 1) as v2.f_2).b.resumeWith(Result.success(Unit))
                }
                // Q0 is cleared only when f1 gives a non-null value that passes the same g1 check
                // with S0.
                if (app.auth2.Q0) {
                    val focused = i.f1()
                    if (focused != null && i.g1(app.auth2.S0, focused)) {
                        app.auth2.Q0 = false
                    }
                }
                // The result of e1 for the state is stored in value's e field after the pending
                // requests have been processed.
                val e1 = v2.i_2.e1(i, this.state as v2.c_2)
                (this.value as v2.R1_2).e = e1
                return Unit
            }

            else -> {
                // Every kind not matched above, including negatives and values over 24, runs this
                // WorkManager progress update for the work id in value and the progress in state.
                // The branch returns null.
                val updater = this.callback as x7.n_2
                val uuid = this.value as UUID
                val s = uuid.toString()
                val logger = n7.y_2.d()
                val progress = this.state as n7.l_2
                val message = "Updating progress for $uuid ($progress)"
                val tag = x7.n_2.c
                logger.a(tag, message)
                val database = updater.a
                database.c()
                try {
                    // The spec is looked up by the UUID's string form. A missing spec throws
                    // IllegalStateException, which the catch below logs and rethrows.
                    val workSpec = database.t().g(s)
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // State 2 is RUNNING.
                    if (workSpec.b == 2) {
                        // Only in state 2 is an entry pairing the id string with the progress
                        // passed to f. In any other state a warning is logged and nothing is
                        // written, yet the outer m() and j() still run.
                        val entry = w7.n_2(s, progress)
                        val dao = database.s()
                        val roomDatabase = dao.a as WorkDatabase_Impl
                        roomDatabase.b()
                        roomDatabase.c()
                        try {
                            (dao.b as w7.e_2).f(entry)
                            roomDatabase.m()
                        } finally {
                            // j() on the WorkDatabase_Impl runs even when f throws, before the
                            // exception reaches the outer catch.
                            roomDatabase.j()
                        }
                    } else {
                        n7.y_2.d().g(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($s) is not in a RUNNING state."
                        )
                    }
                    database.m()
                } catch (e: Throwable) {
                    // Any Throwable is logged with the tag and rethrown. database.j() runs here in
                    // finally on failure and at the end on success, so it is called exactly once
                    // on each path.
                    try {
                        n7.y_2.d().c(tag, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        database.j()
                    }
                }
                database.j()
                return null
            }
        }
    }
}
