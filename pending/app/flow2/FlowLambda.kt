/*
 * Holds one Function2 whose behaviour is picked by kind, giving fifteen branches that share
 * nothing but captured. Each branch casts p1, p2 and captured to the types it expects, so a kind
 * paired with the wrong captured value fails with ClassCastException. Kind 0 checks context
 * consistency during a fold, 1 builds navigation child components, and 2 and 3 update captured
 * objects. Kind 4 computes drag anchors, 5 draws with a cached render effect, 6 to 8 and 10 pass
 * values or change sets to captured holders, and 9 and 11 forward input. Kinds 12, 13 and every
 * other value compute packed offsets.
 */
package app.flow2

import android.os.Trace
import app.actions.ActionWrapper
import app.callbacks.EditorCallbacks
import app.editor.EditorComponent
import app.factory.EditorChildType
import app.factory.NavigatorAction
import app.factory.NavigatorCallback
import app.factory.PushNewReference
import app.factory.VerificationChildType
import app.factory.WelcomeChildType
import app.lambdas.ActionLambda
import app.navigation.ChildConfig
import app.navigation.DetailsConfig
import app.navigation.EditorConfig
import app.navigation.ListConfig
import app.navigation.MainConfig
import app.navigation.SheetConfig
import app.navigation.VerificationConfig
import app.navigation.WelcomeConfig
import app.childstack.RootComponent
import app.verification.CodeReceiver
import app.verification.VerificationComponent
import app.welcome.WelcomeComponent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Two-argument lambdas dispatched on [kind]; [captured] holds the value
 * the selected lambda closes over.
 */
class FlowLambda(
    val kind: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Folds the emitting context against the collecting context and
            // rejects emissions coming from a different coroutine.
            val count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            // The collector-side element is looked up by the same key in captured's Y, so each
            // emitting element is compared with its counterpart.
            val collectElement = (captured as Jf.C_2).Y.get(key)
            if (key === Job) {
                val collectJob = collectElement as Job?
                var current: Job? = element as Job
                var emissionParent: Job? = null
                while (current != null) {
                    // Climbs from the emitting Job through its ancestors, stopping at the
                    // collector's Job or at the first Job that is not a Kf.s_2; running out of
                    // parents leaves emissionParent null.
                    if (current === collectJob || current !is Kf.s_2) {
                        emissionParent = current
                        break
                    }
                    // The parent link is read through Ff.q0_2.Y, and a null handle ends the climb.
                    val parentHandle = Ff.q0_2.Y.get(current) as Ff.n_2?
                    if (parentHandle != null) {
                        current = parentHandle.parent
                        continue
                    }
                    current = null
                }
                // Passes when the climb stopped at the collector's Job, or when both are null, so
                // a Job-less collector accepts only chains that end without a stop.
                check(emissionParent === collectJob) {
                    "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $emissionParent, expected child of $collectJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                // Example: count 1 gives 2 when the collector has a Job and stays 1 when it does
                // not.
                if (collectJob != null) count + 1 else count
            } else {
                // Comparison is by identity: count 2 with the same element gives 3, and any other
                // instance gives Int.MIN_VALUE whatever the count.
                if (element !== collectElement) Int.MIN_VALUE else 1 + count
            }
        }
        1 -> {
            val args = p1 as ChildConfig
            val context = p2 as w8.d_2
            val root = captured as RootComponent
            val factories = root.childFactories
            val navigator = root.stackNavigator
            val hostActions = root.hostActions
            // Each ChildConfig subtype maps to one factory, and an unrecognised config throws
            // Ob.w_2.
            when (args) {
                is MainConfig -> factories.mainFactory.get().create(context, args, navigator)
                is DetailsConfig -> factories.detailsFactory.get().create(context, args, navigator)
                is ListConfig -> factories.listFactory.get().create(context, args, navigator)
                is WelcomeConfig -> {
                    factories.welcomeFactory.get()
                    val component = WelcomeComponent(context)
                    // Here and in the editor and verification branches, the component is paired
                    // with its child type through ya.b_2.O instead of coming from a factory's
                    // create call.
                    ya.b_2.O(WelcomeChildType, component)
                }
                is SheetConfig -> factories.sheetFactory.get().create(context, args, navigator)
                is EditorConfig -> {
                    val editorFactory = factories.editorFactory.get()
                    // Seven navigation callbacks are passed in constructor order, with the same
                    // wrapper classes reused under indices 0 to 2 for distinct entries.
                    val callbacks = EditorCallbacks(
                        NavigatorAction(navigator, 0),
                        PushNewReference(
                            1, navigator, L8.e_2::class.java, "pushNew",
                            "pushNew(Lcom/arkivanov/decompose/router/stack/StackNavigator;Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)V",
                            1, 0,
                        ),
                        NavigatorAction(navigator, 1),
                        NavigatorCallback(navigator, 0),
                        NavigatorCallback(navigator, 1),
                        NavigatorAction(navigator, 2),
                        NavigatorCallback(navigator, 2),
                    )
                    // Each dependency comes from a provider get() call on the editor factory's
                    // inner factory, in the order the constructor takes them.
                    val componentFactory = editorFactory.provider.factory
                    val store = componentFactory.storeProvider.get()
                    val repository = componentFactory.repositoryProvider.get()
                    val imageLoader = componentFactory.imageLoaderProvider.get()
                    val client = componentFactory.clientProvider.get()
                    val coroutineContext = componentFactory.contextProvider.get()
                    val component = EditorComponent(
                        context, args, callbacks, store, repository, imageLoader, client, coroutineContext,
                    )
                    ya.b_2.O(EditorChildType, component)
                }
                is VerificationConfig -> {
                    val verificationFactory = factories.verificationFactory.get()
                    // The close action is an ActionLambda of kind 12 that captures both
                    // hostActions and navigator.
                    val onClose = ActionWrapper(ActionLambda(12, hostActions, navigator))
                    val componentFactory = verificationFactory.provider.factory
                    val authService = componentFactory.authServiceProvider.get()
                    val accountRepository = componentFactory.accountRepositoryProvider.get()
                    val verificationApi = componentFactory.verificationApiProvider.get()
                    val preferences = componentFactory.preferencesProvider.get()
                    val settings = componentFactory.settingsProvider.get()
                    val coroutineContext = componentFactory.contextProvider.get()
                    val analytics = componentFactory.analyticsProvider.get()
                    val component = VerificationComponent(
                        context, args, onClose, authService, accountRepository, verificationApi,
                        preferences, settings, coroutineContext, analytics,
                    )
                    ya.b_2.O(VerificationChildType, component)
                }
                else -> throw Ob.w_2()
            }
        }
        2 -> {
            val entry = p1 as R3.C0_2
            p2 as R3.D0_2
            val node = captured as T2.A0_2
            node.j1()
            node.O0.c()
            val text = p8.j_2.l(entry)
            t2.a_2.a(node)
            // Null text skips T2.O0_2.k, but the branch still returns true.
            if (text != null) {
                T2.O0_2.k(node.M0, text, false, null, false, 14)
            }
            true
        }
        3 -> {
            // Both o4.q_2 arguments are packed into one value and stored, wrapped in x3.E0_2, as
            // captured's value.
            val packed = app.compose.screens.A2_2.c(p1 as o4.q_2, p2 as o4.q_2)
            (captured as e3.h0_2).value = x3.E0_2(packed)
            Unit
        }
        4 -> {
            val size = p1 as o4.s_2
            // Hidden always gets an anchor at this full maxHeight.
            val maxHeight = o4.b_2.h((p2 as o4.b_2).a)
            val anchors = LinkedHashMap<a3.e4_2, Float>()
            var target = a3.e4_2.Hidden
            anchors[target] = maxHeight
            // Content height is the low 32 bits of size.a.
            val height = (size.a and 0xffffffffL).toInt().toFloat()
            val half = maxHeight / 2
            val state = captured as a3.d4_2
            // Example: with maxHeight 1000, a height of 600 exceeds the half of 500, so
            // PartiallyExpanded sits at 500 unless state.a is set; a height of 400 adds no such
            // anchor.
            if (height > half && !state.a) {
                anchors[a3.e4_2.PartiallyExpanded] = maxHeight / 2.0f
            }
            val heightPx = (size.a and 0xffffffffL).toInt()
            // Expanded sits at maxHeight minus the height, clamped at 0: height 600 gives 400 and
            // height 1200 gives 0, while a zero height adds no Expanded anchor.
            if (heightPx != 0) {
                anchors[a3.e4_2.Expanded] = Math.max(0.0f, maxHeight - heightPx)
            }
            val draggableAnchors = b3.h0_2(anchors)
            // The target follows the current value's ordinal. Ordinal 0 keeps Hidden, 1 uses
            // Expanded if present, and 2 prefers PartiallyExpanded, then Expanded, else Hidden;
            // any other ordinal throws Ob.w_2.
            val ordinal = (state.e.h.value as a3.e4_2).ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw Ob.w_2()
                    }
                    if (anchors.containsKey(a3.e4_2.PartiallyExpanded)) {
                        target = a3.e4_2.PartiallyExpanded
                    } else if (anchors.containsKey(a3.e4_2.Expanded)) {
                        target = a3.e4_2.Expanded
                    }
                } else {
                    if (anchors.containsKey(a3.e4_2.Expanded)) {
                        target = a3.e4_2.Expanded
                    }
                }
            }
            // target is always a key of anchors, because Hidden is always present and the others
            // are picked only after containsKey succeeds.
            Ue.m(draggableAnchors, target)
        }
        5 -> {
            val drawScope = p1 as z3.f_2
            val layer = p2 as A3.g_2
            val holder = captured as be.C_2
            val renderEffect = holder.b
            val node = holder.a
            // The cached effect in holder.b is rebuilt only when absent or when node.M0 shares a
            // bit with 0x1d6f3; otherwise the previous effect is reused.
            if (renderEffect == null || (node.M0 and 0x1d6f3) != 0) {
                val radius = be.j_2.a(node)
                val noiseValue = be.j_2.d(node)
                // A NaN noise value becomes 0f before it reaches be.D_2.
                val noise = if (!noiseValue.isNaN()) noiseValue else 0f
                val factor = be.j_2.e(node)
                val tints = be.j_2.f(node)
                val firstColor = node.U0
                val secondColor = node.W0
                val mask = node.Z0
                val progressive = node.i1
                // The tile mode argument is 3 without a progressive setting and 0 with one.
                val tileMode = if (progressive == null) 3 else 0
                h8.j_2.l("HazeEffectNode-getOrCreateRenderEffect")
                val effect = try {
                    be.j_2.b(
                        node,
                        be.D_2(noise, factor, radius, firstColor, secondColor, tints, 1.0f, mask, tileMode),
                    )
                } finally {
                    // Placed in finally so the trace section ends even if be.j_2.b throws, in
                    // which case holder.b keeps its old value.
                    Trace.endSection()
                }
                holder.b = effect
            }
            // The layer is set up on every call, cached or rebuilt, before drawScope and layer are
            // passed to A5.a_2.k.
            layer.i(holder.b)
            layer.g(node.d1)
            A5.a_2.k(drawScope, layer)
            Unit
        }
        6 -> {
            p1 as Int
            val dispatcher = captured as m3.k_2
            // The type checks are independent, so a value of several of these types runs through
            // each matching block in order.
            if (p2 is e3.j_2) {
                var remembering = dispatcher.h
                // dispatcher.h is created on the first e3.j_2 value and reused after that.
                if (remembering == null) {
                    m2.Z_2.a
                    remembering = m2.Q_2()
                    dispatcher.h = remembering
                }
                remembering.j(p2)
                dispatcher.f.b(p2)
            }
            if (p2 is app.dispatch4.T0_2) {
                dispatcher.e(p2)
            }
            if (p2 is app.dispatch4.G0_2) {
                p2.e()
            }
            Unit
        }
        7 -> {
            val recomposer = captured as app.dispatch4.P0_2
            val changed = p1 as Set<*>
            p2 as o3.i_2
            var continuation: Any? = null
            // Filtering and recomposer.w() run under the lock on recomposer.b, and the
            // continuation it returns is resumed only after the lock is released.
            synchronized(recomposer.b) {
                // Below Idle nothing is queued and nothing is resumed.
                if ((recomposer.t.value as app.dispatch4.J0_2) >= app.dispatch4.J0_2.Idle) {
                    val pending = recomposer.g
                    if (changed is g3.h_2) {
                        // Walks the occupied slots of the scatter set, eight per metadata group.
                        val scatterSet = changed.x
                        val elements = scatterSet.b
                        val metadata = scatterSet.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // The test equals the all-high-bits mask only when every control
                                // byte has its high bit set and its lowest bit clear, so a group
                                // with no occupied slot is skipped.
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Groups before lastIndex yield 8 slots, and the group at
                                    // lastIndex yields 7, whose short count ends the walk;
                                    // lastIndex 2 gives counts 8, 8, 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A control byte below 128 marks an occupied slot, and its
                                        // element index is group times 8 plus position, so group 1
                                        // position 3 reads elements[11].
                                        if ((slot and 0xffL) < 128L) {
                                            val value = elements[(i shl 3) + j]
                                            // Values that are not o3.H are always queued, and o3.H
                                            // values only when d(1) is true.
                                            if (value !is o3.H || value.d(1)) {
                                                pending.a(value)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        for (value in changed) {
                            if (value is o3.H && !value.d(1)) {
                                continue
                            }
                            pending.a(value)
                        }
                    }
                    continuation = recomposer.w()
                }
            }
            if (continuation != null) {
                (continuation as Ff.k_2).resumeWith(Result.success(Unit))
            }
            Unit
        }
        8 -> {
            val changed = p1 as Set<*>
            p2 as o3.i_2
            var hasChange = false
            if (changed is g3.h_2) {
                // Walks the occupied slots of the scatter set, eight per metadata group.
                val scatterSet = changed.x
                val elements = scatterSet.b
                val metadata = scatterSet.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    scan@ while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val value = elements[(i shl 3) + j]
                                    // Unlike kind 7, this scan tests d(4) and only needs the first
                                    // qualifying value, so it leaves the whole walk at once.
                                    if (value !is o3.H || value.d(4)) {
                                        hasChange = true
                                        break@scan
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else {
                for (value in changed) {
                    if (value is o3.H && !value.d(4)) {
                        continue
                    }
                    hasChange = true
                    break
                }
            }
            // captured.p receives the whole set, not just the qualifying values, and at most once
            // per call.
            if (hasChange) {
                (captured as Hf.m).p(changed)
            }
            Unit
        }
        9 -> {
            // Only the code string reaches onCode, and the branch returns Unit.
            val code = p1 as String
            p2 as Boolean
            (captured as CodeReceiver).onCode(code)
            Unit
        }
        10 -> {
            val changed = p1 as Set<*>
            p2 as o3.i_2
            update@ while (true) {
                val observer = captured as o3.B_2
                val pendingChanges = observer.b
                val old = pendingChanges.get()
                // Merging depends on what observer.b holds: null stores the set as it is, a Set is
                // combined with it through Oa.w0_2.K, and a List is combined with
                // Oa.w0_2.J(changed) through Ve.u_2.c1. Anything else is reported and throws.
                val updated: Any = if (old == null) {
                    changed
                } else if (old is Set<*>) {
                    Oa.w0_2.K(arrayOf<Set<*>>(old, changed))
                } else {
                    if (old !is List<*>) {
                        e3.t_2.d("Unexpected notification")
                        throw Ob.w_2()
                    }
                    Ve.u_2.c1(Oa.w0_2.J(changed), old)
                }
                // compareAndSet is retried while observer.b still holds old; if another writer
                // replaced it, the outer loop rebuilds updated from the new value so no earlier
                // change set is dropped.
                do {
                    if (pendingChanges.compareAndSet(old, updated)) {
                        // Only the write that succeeds checks observer.c() before invoking
                        // observer.a.
                        if (observer.c()) {
                            observer.a.invoke(io.intercom.android.sdk.c_2(4, observer))
                        }
                        break@update
                    }
                } while (pendingChanges.get() === old)
            }
            Unit
        }
        11 -> {
            val x = p1 as Float
            val y = p2 as Float
            val node = captured as v2.Q0_2
            // x and y travel with node inside v2.O0_2, the call's result is discarded, and the
            // branch returns true.
            Ff.D_2.B(node.S0(), null, null, v2.O0_2(node, x, y, null), 3)
            true
        }
        12 -> {
            // Packs the horizontal offset into the high 32 bits.
            val size = p1 as o4.s_2
            val layoutDirection = p2 as o4.t_2
            // Example: width 300 and an offset of 120 from captured.a give 120 shl 32, with zero
            // low bits.
            val width = (size.a shr 32).toInt()
            val packed = (0L and 0xffffffffL) or
                ((captured as q3.d_2).a(0, width, layoutDirection).toLong() shl 32)
            o4.o_2(packed)
        }
        13 -> {
            // Packs the vertical offset into the low 32 bits.
            val size = p1 as o4.s_2
            p2 as o4.t_2
            // Example: height 200 and an offset of 50 give a packed value of 50 with zero high
            // bits, and a negative offset is masked to its low 32 bits.
            val height = (size.a and 0xffffffffL).toInt()
            val packed = (0L shl 32) or ((captured as q3.i_2).a(0, height).toLong() and 0xffffffffL)
            o4.o_2(packed)
        }
        else -> {
            val size = p1 as o4.s_2
            val layoutDirection = p2 as o4.t_2
            // Every kind not matched above, including negative ones, lands here and passes the
            // whole packed size with a 0L offset.
            val packed = (captured as q3.e_2).a(0L, size.a, layoutDirection)
            o4.o_2(packed)
        }
    }
}
