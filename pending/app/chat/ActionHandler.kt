/*
 * Dispatches a one-argument call to one of many unrelated behaviours, chosen by the integer kind
 * fixed at construction. Each branch casts target and param to the types it expects, so a kind
 * paired with the wrong target fails at the cast. The branches cover list and grid scroll
 * consumption, scrim and drawable drawing, pager targeting, plan selection, back-stack resolution,
 * descriptor building and string rendering. Any kind without its own branch falls to the last one,
 * which applies semantics text.
 */
package app.chat

import android.graphics.drawable.Drawable
import app.age.AgeVerificationResult
import app.age.AgeVerificationState
import app.feedback.AnalyticsEvent
import app.bounds.Bounds
import app.builtins.TextSerializer
import app.cache.DiskJournalCache
import app.collections.BaseCollection
import app.collections.BaseMap
import app.compose3.LazyLayoutSupport
import app.coroutines.CoroutineSupport
import app.descriptors.DescriptorBuilder
import app.descriptors.OpenKind
import app.descriptors.PrimitiveType
import app.drawing.ContentDrawing
import app.drawing.DrawingScope
import app.editing.FieldController
import app.effects.EffectResult
import app.errors.Failures
import app.events.EventSerializer
import app.geometry.Point
import app.gestures.TapNode
import app.graphics.CanvasBridge
import app.graphics.ColorValues
import app.grid.GridMeasureResult
import app.grid.GridScrollModel
import app.handles.HandleState
import app.handles.SelectionController
import app.imagecache.ImageJournalCache
import app.listeners.ListenerEntry
import app.listeners.ListenerGroup
import app.math.Rounding
import app.menu.MenuScope
import app.menunodes.MenuDataNode
import app.navigation.BackStackItem
import app.navigation.RouteNavigator
import app.nodes.DrawingNode
import app.overlay.DimState
import app.pager.PagerDragHandler
import app.panels.PanelState
import app.paywall.PlanItem
import app.paywall.PricingState
import app.paywall.Task
import app.scroll.ScrollModel
import app.selection.CursorHandle
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.HandleProperties
import app.selection.TextMapper
import app.semantics.PropertyConfiguration
import app.semantics.PropertyReceiver
import app.semantics.SemanticsSupport
import app.serialization.DescriptorFactory
import app.serializers.PolymorphicTypeSerializer
import app.state.ValueSink
import app.text.MappedText
import app.textinput.HandleKind
import app.textinput.ScrollerPosition
import app.verification.VerifiedOutcome
import app.voice.VoiceModeController

/** Single-argument callback whose action on [target] is chosen by [kind]. */
class ActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {

    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        // Kind 0 maps an item index to whatever the lookup returns; param must be a boxed Int.
        0 -> (target as ItemIndexLookup).lookup(param as Int)
        1 -> {
            // Kind 1 consumes a list scroll delta. The sign is flipped on entry and flipped back
            // on return, so the result is the consumed amount in the caller's sign, and a blocked
            // direction returns 0.
            var delta = -(param as Float)
            val state = target as ClearChatEvent
            // At either end nothing is consumed: after the flip, a negative delta needs forward
            // room and a positive one needs backward room.
            if (delta < 0f && !state.canScrollForward() || delta > 0f && !state.canScrollBackward()) {
                delta = 0f
            } else {
                // Pending scroll must start within half a pixel of zero, and a larger leftover
                // throws, because the rest of this branch assumes it starts from a settled state.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    Failures.throwIllegalState("entered drag with non-zero pending scroll")
                }
                state.pendingScroll += delta
                // Fractions accumulate and are applied only past half a pixel, rounded to whole
                // pixels; for example, a pending 2.6 shifts by 3.
                if (Math.abs(state.pendingScroll) > 0.5f) {
                    val pending = state.pendingScroll
                    val shift = Rounding.roundToInt(pending)
                    // This fast path offsets the existing measured layout without remeasuring.
                    // shiftBy returns null when it cannot, and it receives the negated lookahead
                    // flag.
                    var shifted: ListMeasureResult? =
                        (state.layoutResultState.value as ListMeasureResult).shiftBy(shift, !state.hasLookaheadOccurred)
                    if (shifted != null) {
                        val approach = state.approachResult
                        // If an approach result exists it must shift as well. If it cannot, the
                        // main shift is dropped too, so both layouts stay consistent and the
                        // remeasure path is used instead.
                        if (approach != null) {
                            val approachShifted = approach.shiftBy(shift, true)
                            if (approachShifted != null) {
                                state.approachResult = approachShifted
                            } else {
                                shifted = null
                            }
                        }
                    }
                    if (shifted != null) {
                        // Prefetch receives pending minus whatever pendingScroll remains after the
                        // result is applied, that is, the part this step actually scrolled.
                        state.applyMeasureResult(shifted, state.hasLookaheadOccurred, true)
                        LazyLayoutSupport.invalidate(state.placementInvalidator)
                        state.notifyPrefetch(pending - state.pendingScroll, shifted)
                    } else {
                        // Without a fast shift, a full remeasure is forced when a remeasurement
                        // handle exists; with none, nothing is forced here.
                        state.remeasurement?.forceRemeasure()
                        state.notifyPrefetch(pending - state.pendingScroll, state.layoutInfo())
                    }
                }
                // Whatever could not be applied is reported as unconsumed.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    // Example: a flipped delta of 10 that leaves 4 pending yields 6. The leftover
                    // is then cleared so the next call again passes the half-pixel check.
                    delta -= state.pendingScroll
                    state.pendingScroll = 0f
                }
            }
            -delta
        }
        2 -> {
            // Kind 2 repeats kind 1 for a grid. The only difference is that prefetch after a
            // forced remeasure reads the current grid result from the state.
            var delta = -(param as Float)
            val grid = target as GridScrollModel
            if (delta < 0f && !grid.canScrollForward() || delta > 0f && !grid.canScrollBackward()) {
                delta = 0f
            } else {
                if (!(Math.abs(grid.pendingScroll) <= 0.5f)) {
                    Failures.throwIllegalState("entered drag with non-zero pending scroll")
                }
                grid.pendingScroll += delta
                if (Math.abs(grid.pendingScroll) > 0.5f) {
                    val pending = grid.pendingScroll
                    val shift = Rounding.roundToInt(pending)
                    val resultState = grid.layoutResultState
                    var shifted: GridMeasureResult? =
                        (resultState.value as GridMeasureResult).shiftBy(shift, !grid.hasLookaheadOccurred)
                    if (shifted != null) {
                        val approach = grid.approachResult
                        if (approach != null) {
                            val approachShifted = approach.shiftBy(shift, true)
                            if (approachShifted != null) {
                                grid.approachResult = approachShifted
                            } else {
                                shifted = null
                            }
                        }
                    }
                    if (shifted != null) {
                        grid.applyMeasureResult(shifted, grid.hasLookaheadOccurred, true)
                        LazyLayoutSupport.invalidate(grid.placementInvalidator)
                        grid.notifyPrefetch(pending - grid.pendingScroll, shifted)
                    } else {
                        grid.remeasurement?.forceRemeasure()
                        grid.notifyPrefetch(pending - grid.pendingScroll, resultState.value as GridMeasureResult)
                    }
                }
                if (!(Math.abs(grid.pendingScroll) <= 0.5f)) {
                    delta -= grid.pendingScroll
                    grid.pendingScroll = 0f
                }
            }
            -delta
        }
        3 -> {
            // Kind 3 draws the node's own content first and then paints black over it at a quarter
            // of the dim amount, so an amount of 1 gives 25% opacity and 0 leaves the content
            // unchanged.
            val content = param as ContentDrawing
            (content as DrawingNode).drawContent()
            val black = ColorValues.BLACK
            content.fillRect(
                ColorValues.withAlpha(((target as DimState).amount.value as Number).toFloat() * 0.25f, black)
            )
            Unit
        }
        4 -> {
            val delta = param as Float
            val handler = target as PagerDragHandler
            val pageSpan = handler.pager.pageSpan()
            val pager = handler.pager
            // Kind 4 turns a drag distance into whole pages; for example, 240 over a span of 100
            // gives 2. A zero span gives 0 pages and avoids division by zero. The result is added
            // to the current page and clamped before it is stored.
            val pages = Rounding.roundToInt(if (pageSpan != 0) delta / pager.pageSpan() else 0f)
            val page = pager.clampPage(pager.currentPage() + pages)
            pager.targetPage.update(page)
            Unit
        }
        5 -> {
            (target as DiskJournalCache).hasJournalErrors = true
            Unit
        }
        // Kind 6 passes param through the text mapper and returns a description of the mapped
        // value.
        6 -> CoroutineSupport.describe(((target as TextMapper).invoke(param) as MappedText).value)
        7 -> {
            val config = param as PropertyConfiguration
            val key = HandleProperties.handleInfo
            // Kind 7 publishes cursor-handle semantics at the handle's current position with a
            // middle anchor.
            val info = HandleInfo(HandleKind.Cursor, (target as CursorHandle).position(), HandleAnchor.Middle, true)
            config.set(key, info)
            Unit
        }
        8 -> {
            var delta = param as Float
            val position = target as ScrollerPosition
            val offset = position.offset
            val newOffset = offset.current() + delta
            val maximum = position.maximum
            // Keep the offset within 0..maximum.
            if (newOffset > maximum.current()) {
                // The delta is cut down to what fits and then returned as the consumed amount; for
                // example, offset 90, maximum 100 and delta 25 give 10.
                delta = maximum.current() - offset.current()
            } else if (newOffset < 0f) {
                delta = -offset.current()
            }
            offset.update(offset.current() + delta)
            delta
        }
        9 -> {
            val offer = param as PlanItem
            val task = target as Task
            val plan = offer.plan
            val planId = plan.id
            // Kind 9 selects a plan with a compare-and-set retry loop. Each pass re-reads the
            // state and rebuilds both plan entries so that isCurrent is true only for a matching
            // plan id. It retries if another writer changed the state in between, and absent
            // entries stay null.
            do {
                val stateFlow = task.stateFlow
                val oldValue = stateFlow.value
                val currentState = oldValue as PricingState
                val clearedFree = currentState.plusFreePlan?.let { p ->
                    p.copy(isCurrent = p.plan.id == plan.id)
                }
                val clearedSuper = currentState.plusSuperPlan?.let { p ->
                    p.copy(isCurrent = p.plan.id == plan.id)
                }
            } while (!stateFlow.compareAndSet(
                    oldValue,
                    currentState.copy(plusFreePlan = clearedFree, plusSuperPlan = clearedSuper, selectedPlanId = planId)
                )
            )
            Unit
        }
        10 -> {
            val delta = param as Float
            val model = target as ScrollModel
            val scrollable = model.isScrollable()
            var consumed = 0f
            if (scrollable) {
                val position = model.position
                // Kind 10 clamps the delta to the room left before minValue or maxValue; for
                // example, position 95, maximum 100 and delta 8 consume 5. Nothing is consumed
                // when the model is not scrollable.
                consumed = if (delta < 0f) {
                    Math.max(model.minValue().toFloat() - position.current(), delta)
                } else {
                    Math.min(model.maxValue().toFloat() - position.current(), delta)
                }
                // Only whole pixels are applied; the fraction is carried over.
                val total = model.accumulator + consumed
                if (Math.abs(total) > 0f) {
                    // toInt truncates toward zero, so a total of 2.7 moves by 2 and carries 0.7,
                    // and -1.3 moves by -1 and carries -0.3. The clamped amount is returned even
                    // when less than a pixel was applied.
                    val whole = total.toInt()
                    position.update(position.current() + whole)
                    model.accumulator = total - whole
                }
            }
            consumed
        }
        11 -> {
            // Kind 11 resolves a back-stack entry through the navigator. A missing or unresolved
            // destination gives null, and an unchanged destination returns the same entry. A
            // different destination creates a new entry from the resolved destination's
            // withDefaults of the entry's arguments.
            val entry = param as BackStackItem
            val destination = entry.destination
            var result: BackStackItem? = null
            if (destination != null) {
                val entryState = entry.entryState
                entryState.arguments()
                val navigator = target as RouteNavigator
                val resolved = navigator.resolve(destination)
                result = if (resolved == null) {
                    null
                } else if (resolved != destination) {
                    navigator.state().createEntry(resolved, resolved.withDefaults(entryState.arguments()))
                } else {
                    entry
                }
            }
            result
        }
        12 -> {
            val scope = param as DrawingScope
            val canvas = scope.drawContext().canvas()
            // Kind 12 unpacks the size, with width's float bits in the high 32 bits and height's
            // in the low 32. It truncates both to whole pixels and draws the drawable stretched
            // over that area.
            val width = Float.fromBits((scope.size() shr 32).toInt()).toInt()
            val height = Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
            val drawable = target as Drawable
            drawable.setBounds(0, 0, width, height)
            drawable.draw(CanvasBridge.toNative(canvas))
            Unit
        }
        13 -> {
            (param as (MenuScope) -> Any?).invoke(target as MenuScope)
            Unit
        }
        14 -> {
            val node = param
            // Kind 14 forwards menu data from a menu data node to the nested handler and returns
            // true; any other node throws.
            if (node !is MenuDataNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            (target as ActionHandler).invoke(node.menuData)
            true
        }
        15 -> {
            // Kind 15 describes an event as a required type string plus optional data,
            // errorMessage and progress elements. The data element reuses the target's data
            // serializer descriptor.
            val builder = param as DescriptorBuilder
            val textKind = PrimitiveType.STRING_KIND
            builder.element("type", DescriptorFactory.primitive("type", textKind))
            builder.element("data", (target as EventSerializer).dataSerializer.descriptor, isOptional = true)
            builder.element("errorMessage", DescriptorFactory.primitive("errorMessage", textKind), isOptional = true)
            builder.element("progress", DescriptorFactory.primitive("progress", PrimitiveType.NUMBER_KIND), isOptional = true)
            Unit
        }
        16 -> {
            (target as ValueSink).accept(param)
            Unit
        }
        17 -> {
            (target as FieldController).onBounds(param as Bounds)
            Unit
        }
        18 -> {
            // Kind 18 notifies each listener in the group's order, passing param together with the
            // tag stored in that entry.
            for (entry in (target as ListenerGroup).entries as ArrayList<ListenerEntry>) {
                entry.listener.notify(param, entry.tag)
            }
            Unit
        }
        19 -> {
            val controller = target as SelectionController
            val current = controller.handleState.value as HandleState
            // Kind 19 switches Cursor to None; any other current state becomes Cursor.
            controller.setHandleState(if (current == HandleState.Cursor) HandleState.None else HandleState.Cursor)
            Unit
        }
        // Kind 20 returns a copy of the verification state whose result wraps the outcome's data,
        // keeping all other fields.
        20 -> (param as AgeVerificationState).copy(
            result = AgeVerificationResult((target as VerifiedOutcome).data)
        )
        21 -> {
            val granted = param as Boolean
            // Kind 21 records whether the camera was granted and turns the camera off only on
            // denial; a grant does not turn it on here.
            val event = if (granted) {
                AnalyticsEvent.VOICE_MODE_CAMERA_AUTHORIZED
            } else {
                AnalyticsEvent.VOICE_MODE_CAMERA_DENIED
            }
            val controller = target as VoiceModeController
            controller.track(event)
            if (!granted) {
                controller.setCameraEnabled(false)
            }
            Unit
        }
        // Kinds 22 and 23 render elements and map entries as text, printing a placeholder wherever
        // an element, key or value is the container itself, which avoids recursing into its own
        // string form.
        22 -> if (param === (target as BaseCollection)) "(this Collection)" else param.toString()
        23 -> {
            val entry = param as Map.Entry<*, *>
            val map = target as BaseMap
            val key = entry.key
            val value = entry.value
            StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== map) value.toString() else "(this Map)")
                .toString()
        }
        // Kind 24 ignores both inputs and returns a new result.
        24 -> EffectResult()
        25 -> {
            (target as PanelState).setActive(true)
            Unit
        }
        26 -> {
            // Kind 26 describes a polymorphic value as a type string plus a value element. The
            // value element's descriptor name embeds the base class name, and the serializer's
            // annotations are carried over.
            val builder = param as DescriptorBuilder
            builder.element("type", TextSerializer.descriptor)
            val serializer = target as PolymorphicTypeSerializer
            builder.element(
                "value",
                DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.className() + ">",
                    OpenKind.VALUE
                )
            )
            builder.annotations = serializer.annotations
            Unit
        }
        27 -> {
            (target as ImageJournalCache).hasJournalErrors = true
            Unit
        }
        28 -> {
            val point = param as Point
            val node = target as TapNode
            // Kind 28 launches the tap handling in the node's scope and returns without waiting
            // for onTap.
            CoroutineSupport.launch(node.scope()) {
                node.onTap(point)
            }
            Unit
        }
        else -> {
            // Every other kind treats target as a pair whose first element is the text applied to
            // the semantics receiver.
            SemanticsSupport.applyText((target as Pair<*, *>).first as String, param as PropertyReceiver)
            Unit
        }
    }
}
