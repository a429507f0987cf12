/*
 * Bundles many unrelated one-argument callbacks into one Function1. The constructor stores an
 * integer selector and two captured values. invoke switches on that selector, casts the argument
 * and both captured values to the types that branch expects, and runs a short body. The bodies
 * cover layout placement, drawing, navigation options, lifecycle observers, a selection context
 * menu, accessibility listeners and recomposer shutdown. Branch 25 creates a branch-26 instance,
 * so those two branches chain. Nothing is kept between calls except the two captured values, and a
 * kind that does not match its captured pair fails at a cast.
 */
package app.actions

import D2.C0_2
import E1.m0_2
import J2.N0_2
import J2.e1_2
import O3.A0_2
import O3.z0_2
import R3.E0_2
import X2.s0
import X2.v0_2
import app.compose.screens.D0_2
import app.compose.screens.J5_2
import app.compose.screens.Y4_2
import app.compose.screens.d5_2
import app.compose.screens.f6_2
import app.compose.screens.m2_2
import app.compose.screens.p5_2
import app.compose.screens.s1_2
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import ui.dropdown.g0_2
import app.dispatch4.J0_2
import app.dispatch4.P0_2
import app.dispatch4.h0_2
import app.dispatch4.u1_2
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.animation.H0_2
import v2.q0_2
import x3.o0_2
import x3.u0_2

/** Runs one of several small lambda bodies, selected by [kind]. */
class MultiCaseLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes the selector at 24, so state and size become the captured pair that the size-scaling
     * branch reads.
     */
    constructor(picker: d5_2, state: H0_2, size: h0_2) : this(24, state, size)

    /**
     * Fixes the selector at 1, storing onItems as the optional handler and state as the
     * orientation holder that branch reads.
     */
    constructor(onItems: Function1<*, *>?, index: Int, state: B2.w_2) : this(1, onItems, state)

    /**
     * Each branch casts p1 and the captured values itself. Branches 2, 3, 6, 9, 10, 13, 15, 19 and
     * 25 return a computed value, and all the others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val offset = p1 as w3.e_2
                val holder = first as h2.a_2
                // Combines the incoming packed offset with the holder's current value through
                // x3.W_2.b, then passes both the original offset and the combined one to the
                // captured two-argument block.
                val shifted = x3.W_2.b(offset.a, (holder.a.getValue() as x3.W_2).a)
                val block = second as Function2<Any?, Any?, Any?>
                block.invoke(offset, w3.e_2(shifted))
                return Unit
            }
            1 -> {
                val info = p1 as C0_2
                val handler = first as Function1<Any?, Any?>?
                if (handler != null) {
                    // Calls f on each index of info before notifying, then calls the handler once
                    // with a fresh B2.y_2. When the handler is null, nothing is touched.
                    val size = info.e()
                    for (idx in 0 until size) {
                        if ((second as B2.w_2).p == q0_2.Vertical) {
                            info.f(idx)
                        } else {
                            info.f(idx)
                        }
                    }
                    handler.invoke(B2.y_2())
                }
                return Unit
            }
            // Expands one line into a list of (item index, constraints) pairs. Item indices start
            // at line.b and rise by one, while the offset adds up the spans. Example: line.b = 5
            // with spans 2 and 1 gives item 5 at offset 0 with span 2, then item 6 at offset 2
            // with span 1.
            2 -> {
                val index = p1 as Int
                val line = (first as C2.J_2).b(index)
                val items = line.c
                val result = ArrayList<Any?>((items as List<*>).size)
                val itemCount = (items as Collection<*>).size
                var itemIndex = line.b
                var offset = 0
                for (i in 0 until itemCount) {
                    val span = ((items as List<*>)[i] as C2.e_2).a.toInt()
                    // The constraints depend on the running offset as well as the item's own span,
                    // so the items must be visited in list order.
                    val constraints = (second as C2.z).a(offset, span)
                    result.add(Pair(itemIndex, o4.b_2(constraints)))
                    itemIndex++
                    offset += span
                }
                return result
            }
            // Reads the span for this index from provider.e and measures the item at offset 0,
            // using constraints built for that span.
            3 -> {
                val index = p1 as Int
                val provider = first as C2.z
                val spans = provider.e
                val span = spans.e(index)
                val constraints = provider.a(0, span)
                val measureProvider = second as C2.y_2
                return measureProvider.o(index, 0, span, constraints, measureProvider.z0)
            }
            4 -> {
                val scope = p1 as B2.A_2
                val state = first as J0.v_2
                // Emits one entry for each element of state.b. Only the last element gets isLast
                // true, and the argument after the five false flags receives the opposite value.
                state.b.forEachIndexed { index, entry ->
                    val isLast = index == state.b.lastIndex
                    app.chat.util.D_2.m(
                        scope, entry as p.b0_2, state.a, isLast, second as Gc.t_2, false, false, false, false, false,
                        !isLast, 0.0f, null, null, null, null, false, 65008
                    )
                }
                return Unit
            }
            5 -> {
                // Notify only when the value changed
                val value = p1 as g4.F_2
                // The comparison is always against the value captured at construction, because
                // first never changes. Every incoming value that differs from it fires the
                // callback, even when the same value is repeated.
                if ((first as g4.F_2) != value) {
                    val callback = second as Function1<Any?, Any?>
                    callback.invoke(value)
                }
                return Unit
            }
            6 -> {
                p1 as app.dispatch4.K_2
                // The argument is only type-checked. The result is an e1_2 built with 0 and the
                // two captured values.
                return e1_2(0, first as h0_2, second as x2.l_2)
            }
            // Places the eager placements at their stored positions first, then the lazy ones.
            // Each lazy position comes from an optional provider that is evaluated only at
            // placement time.
            7 -> {
                val scope = p1 as z0_2
                val placements = first as ArrayList<*>?
                var i = 0
                if (placements != null) {
                    val size = placements.size
                    for (j in 0 until size) {
                        val pair = placements[j] as Pair<*, *>
                        z0_2.j(scope, pair.first as A0_2, (pair.second as o4.o_2).a)
                    }
                }
                val lazyPlacements = second as ArrayList<*>?
                if (lazyPlacements != null) {
                    val size = lazyPlacements.size
                    while (i < size) {
                        val pair = lazyPlacements[i] as Pair<*, *>
                        val placeable = pair.first as A0_2
                        val offsetProvider = pair.second as kf.a_2?
                        val position = if (offsetProvider != null) {
                            (offsetProvider.invoke() as o4.o_2).a
                        } else {
                            // A missing provider puts the placeable at packed position 0.
                            0L
                        }
                        z0_2.j(scope, placeable, position)
                        i++
                    }
                }
                return Unit
            }
            // Clears builder fields g and h. If destination is an L6.J_2, it walks the sequence
            // from L6.E_2.c and stops early at an element equal to the Z of the controller's
            // current entry.
            8 -> {
                val options = p1 as L6.T_2
                val builder = options.a
                builder.g = 0
                builder.h = 0
                val destination = first as L6.G_2
                if (destination is L6.J_2) {
                    val iterator = L6.E_2.c(destination).iterator()
                    while (true) {
                        val controller = second as L6.r_2
                        // This is reached only after no element matched, so options.d, f and g are
                        // set from the graph only in that case.
                        if (!iterator.hasNext()) {
                            val graph = controller.b.h()
                            options.d = L6.I_2.a(graph).Y.a
                            options.f = false
                            options.g = true
                            break
                        }
                        val parent = iterator.next() as L6.G_2
                        val current = controller.b.g()
                        if (parent == current?.Z) {
                            break
                        }
                    }
                }
                return Unit
            }
            9 -> {
                p1 as app.dispatch4.K_2
                return e1_2(2, first as u1_2, second as M6.j_2)
            }
            10 -> {
                p1 as app.dispatch4.K_2
                val controller: L6.r_2 = first as L6.N_2
                val owner = second as androidx.lifecycle.D_2
                // The same observer impl.r is removed from the previous owner's lifecycle and
                // added to the new one, so it stays registered with a single owner. When the owner
                // is already impl.n, nothing changes.
                val impl = controller.b
                // Move the lifecycle observer to the new owner
                if (owner != impl.n) {
                    val previous = impl.n
                    val observer = impl.r
                    if (previous != null) {
                        val lifecycle = previous.getLifecycle()
                        // If the previous owner reports a null lifecycle, the removal is skipped.
                        lifecycle?.d(observer)
                    }
                    // The owner field is updated before the observer is registered on the new
                    // lifecycle.
                    impl.n = owner
                    owner.getLifecycle().a(observer)
                }
                return M6.D_2()
            }
            // Registers entries.size items in the lazy scope. The key factory, content-type
            // factory and item content are all built over the same entries list, and the item
            // content also wraps the click handler.
            11 -> {
                val scope = p1 as B2.A_2
                val entries = (first as N0.k_2).a
                val keySelector = L6.u_2(13)
                val count = entries.size
                val keyFactory = C.X_2(4, keySelector, entries)
                val contentType = C.Y_2(4, entries)
                val onClick = second as Function1<*, *>
                val itemContent = C.Z_2(entries, 1, onClick)
                val content = m3.d_2(802480018, itemContent, true)
                (scope as B2.k_2).r(count, keyFactory, contentType, content)
                return Unit
            }
            12 -> {
                p1 as Throwable
                // The incoming throwable is ignored; g receives the Y of the captured b_2 instead.
                val error = (second as Of.b_2).Y
                (first as Of.c_2).g(error)
                return Unit
            }
            // Keeps a non-null incoming result. Otherwise it builds one from the source fields
            // with the leading flag false. If the source is also null, it builds a default with
            // the leading flag true, empty strings and content derived from the second value's z0.
            13 -> {
                var result = p1 as R0.n_2?
                if (result == null) {
                    val source = first as L0.g_2?
                    result = if (source != null) {
                        R0.n_2(false, source.c, source.d, source.e, source.g, false)
                    } else {
                        null
                    }
                    if (result == null) {
                        val origin = (second as R0.e_2).z0
                        val flow = t8.a_2.j0(origin)
                        val content = L0.q_2(flow)
                        val style = L0.O_2(L0.m.BASIC, true, true)
                        result = R0.n_2(true, "", "", content, style, false)
                    }
                }
                // result can no longer be null here, because every null path was replaced above.
                return If.B_2.c(result)
            }
            14 -> {
                val value = p1 as Boolean
                val source = first as W8.a_2
                // Refreshes Z from source.a() before forwarding the boolean, so the callback
                // always runs after the state update.
                val status = source.a()
                source.Z.setValue(status)
                val callback = second as Function1<Any?, Any?>
                callback.invoke(value)
                return Unit
            }
            15 -> {
                p1 as app.dispatch4.K_2
                val lifecycle = first as androidx.lifecycle.w_2
                val observer = second as androidx.lifecycle.B_2
                // Registers the observer immediately, then returns an e1_2 built with 3 that holds
                // this same lifecycle and observer.
                lifecycle.a(observer)
                return e1_2(3, lifecycle, observer)
            }
            16 -> {
                val value = p1 as b4.i_2
                val start = Ff.B_2.UNDISPATCHED
                val field = second as E0_2
                // The body carries the captured field and the incoming value. It is started on the
                // first scope with start mode UNDISPATCHED.
                val body = X2.M_2(field, value, null)
                Ff.D_2.B(first as Ff.A_2, null, start, body, 1)
                return Unit
            }
            17 -> {
                val selection = p1 as X2.F_2
                (first as s0).p(selection)
                val callback = second as Function1<Any?, Any?>
                callback.invoke(selection)
                return Unit
            }
            18 -> {
                val menu = p1 as L2.a_2
                // Rebuilds the selection menu between two calls to menu.a(). Copy is added only
                // when manager.l() is true.
                menu.a()
                val copy = N0_2.Copy
                val manager = first as s0
                val canCopy = manager.l()
                val copyAction = X2.N_2(manager, 5)
                val context = second as Context
                val resources = context.resources
                val copyItem = v0_2(copyAction, null, 0)
                if (canCopy) {
                    hh.d0_2.T(menu, copy.b(), copy.c(resources), copy.a(), copyItem)
                }
                val selectAll = N0_2.SelectAll
                val coordinates = manager.n()
                val registrar = manager.a
                val selectables = registrar.e(coordinates)
                // Offer "select all" only while some non-empty text is not fully selected
                var allSelected = true
                if (!selectables.isEmpty()) {
                    val size = selectables.size
                    for (i in 0 until size) {
                        val selectable = selectables[i] as X2.q_2
                        val text = selectable.i()
                        if (text.Y.length != 0) {
                            val selection = registrar.a().e(selectable.a) as X2.F_2?
                            if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.Y.length) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                // Both select-all actions are built even when the item ends up not being added.
                val selectAllFollowUp = X2.N_2(manager, 6)
                val selectAllAction = X2.N_2(manager, 7)
                val resources1 = context.resources
                val selectAllItem = v0_2(selectAllAction, selectAllFollowUp, 0)
                if (!allSelected) {
                    hh.d0_2.T(menu, selectAll.b(), selectAll.c(resources1), selectAll.a(), selectAllItem)
                }
                menu.a()
                return Unit
            }
            19 -> {
                // Expects a list of at least five values: a nullable start and end, two int bounds
                // passed to qf.l_2, and a mode.
                val values = p1 as List<*>
                val start = values[0] as Long?
                val end = values[1] as Long?
                val rangeStart = values[2] as Int
                val rangeEnd = values[3] as Int
                val range = qf.l_2(rangeStart, rangeEnd, 1)
                val mode = values[4] as Int
                return s1_2(start, end, range, mode, first as D0_2, second as Locale)
            }
            20 -> {
                val scope = p1 as z3.c_2 as Q3.S_2
                scope.b()
                // U0 must be non-null at this point, or the !! throws. Its color is read after
                // scope.b() has been called.
                val brushState = (second as m2_2).U0!!
                val color = (brushState.d() as x3.A_2).a
                z3.f_2.y0(scope, first as x3.j_2, x3.w0_2(color), 0.0f, null, 60)
                return Unit
            }
            21 -> {
                val drawScope = p1 as z3.c_2
                val clockState = first as a3.m
                val dialX = o4.j_2.a(J5_2.q(clockState))
                val scope = drawScope as Q3.S_2
                val centerX = scope.w0(dialX)
                val centerY = scope.w0(o4.j_2.b(J5_2.q(clockState)))
                // Packs two floats into one Long, with x's raw bits in the high 32 and y's in the
                // low 32. The mask stops a negative y's sign bits from overwriting the high half.
                val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                val halfSelector = scope.w0(d3.Y_2.g) / 2.0f
                val selectorDp = clockState.i()
                val density = scope.x
                // Scales half the selector size by the ratio of the current selector size to
                // d3.Y_2.b, both converted to pixels. When the two convert to the same pixels, the
                // radius is exactly half.
                val radius = halfSelector * density.H0(selectorDp) / density.H0(d3.Y_2.b)
                val colors = second as p5_2
                val selectorColor = colors.b
                val clearColor = x3.A_2.b
                // The layers are drawn in a fixed order: a clear-color circle, the selector
                // circle, the hand line and its end dot, then a colors.e circle. Reordering them
                // changes which layers cover which.
                z3.f_2.F(scope, clearColor, radius, center, 0, 56)
                scope.b()
                z3.f_2.F(scope, selectorColor, radius, center, 11, 56)
                val strokeWidth = scope.w0(d3.Y_2.h)
                // The hand ends at the center plus radius times the cosine and sine of the angle
                // in f. For example, an angle of 0 puts the end radius pixels to the right of the
                // center.
                val dx = Math.cos((clockState.f.d() as Number).toFloat().toDouble()).toFloat() * radius
                val dy = Math.sin((clockState.f.d() as Number).toFloat().toDouble()).toFloat() * radius
                val lineEnd = w3.e_2.f(
                    center,
                    (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                )
                z3.f_2.a0(scope, selectorColor, h8.j_2.p(density.e()), lineEnd, strokeWidth, 0, 3, 240)
                z3.f_2.F(scope, selectorColor, scope.w0(d3.Y_2.e) / 2, h8.j_2.p(density.e()), 0, 120)
                z3.f_2.F(scope, colors.e, radius, center, 4, 56)
                return Unit
            }
            22 -> {
                // Acts only on ON_RESUME. Each listener's state is seeded from the manager's
                // current values before the listener is registered, so the state is already
                // correct before any callback arrives.
                if (p1 as androidx.lifecycle.u_2 == androidx.lifecycle.u_2.ON_RESUME) {
                    val listener = first as g0_2
                    val manager = second as AccessibilityManager
                    listener.Z.setValue(manager.isEnabled)
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.z0
                    if (touchListener != null) {
                        touchListener.a.setValue(manager.isTouchExplorationEnabled)
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is seeded and registered only on API level 33 and
                    // above.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.A0
                        if (servicesListener != null) {
                            servicesListener.a.setValue(g0_2.c(manager))
                            servicesListener.b.setValue(g0_2.d(manager))
                            E1.W_2.a(manager, m0_2.d(servicesListener))
                        }
                    }
                }
                return Unit
            }
            23 -> {
                val event = p1 as v3.y_2
                // Wraps the event and the captured f6_2 into a body and starts it on the captured
                // scope.
                val body = ui.dropdown.K_2(event, second as f6_2, null)
                Ff.D_2.B(first as Ff.A_2, null, null, body, 3)
                return Unit
            }
            24 -> {
                val size = p1 as w3.k_2
                // Multiplies both packed dimensions by the current scale and writes the state only
                // when the width or height differs. For example, a size of 100x50 at scale 2
                // stores 200x100 unless that value is already held.
                val scale = ((first as H0_2).F0.getValue() as Number).toFloat()
                val width = Float.fromBits((size.a shr 32).toInt()) * scale
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale
                val state = second as h0_2
                if (Float.fromBits(((state.getValue() as w3.k_2).a shr 32).toInt()) != width ||
                    Float.fromBits(((state.getValue() as w3.k_2).a and 0xffffffffL).toInt()) != height
                ) {
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    state.setValue(w3.k_2(packed))
                }
                return Unit
            }
            25 -> {
                val cacheScope = p1 as u3.f_2
                val size = cacheScope.x.e()
                val direction = cacheScope.x.getLayoutDirection()
                // The outline is created once per cache pass. The branch-26 instance handed to
                // cacheScope.b reuses it on every draw.
                val outline = (first as u0_2).`createOutline-Pq9zytI`(size, direction, cacheScope)
                val colorProducer = second as Y4_2
                val drawOutline = MultiCaseLambda(26, outline, colorProducer)
                return cacheScope.b(app.ui.animation.X_2(drawOutline, 2))
            }
            26 -> {
                val drawScope = p1 as z3.f_2
                // The color is read from the producer at draw time rather than captured, so
                // changes show without rebuilding the outline.
                val color = (second as Y4_2).a()
                o0_2.p(drawScope, first as x3.a0, color)
                return Unit
            }
            27 -> {
                val drawScope = p1 as z3.f_2
                val layer = first as be.w_2
                // Draws the layer's c using layer.b, then draws the captured x3.t_2 with 6 on top
                // of it.
                z3.f_2.K(drawScope, layer.c, 0L, 0L, 0.0f, null, null, layer.b, 62)
                z3.f_2.K(drawScope, second as x3.t_2, 0L, 0L, 0.0f, null, null, 6, 62)
                return Unit
            }
            28 -> {
                val recomposer = first as P0_2
                val cause = second as Throwable?
                val closeCause = p1 as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        if (closeCause != null && closeCause !is CancellationException) {
                            w7.g_2.l(cause, closeCause)
                        }
                    }
                    recomposer.d = cause
                    recomposer.t.k(null, J0_2.ShutDown)
                }
                return Unit
            }
            else -> {
                // Every kind not listed above, including values past 28, lands here and adds one
                // item per entry to the scope.
                val scope = p1 as B2.A_2
                val entries = first as List<*>
                val count = entries.size
                val itemContent = M0.p_2(2, entries, second as e3.f0_2)
                B2.A_2.a(scope, count, m3.d_2(236747101, itemContent, true))
                return Unit
            }
        }
    }
}
