/*
 * Packs many small one-argument lambdas into a single Function1 class. The selector fixed at
 * construction picks a branch in invoke, and target is the one captured value that branch uses,
 * cast to the type that branch expects. Branches cover route ownership, dialog and effect
 * disposal, layer scale and background fill, drop-type checks, converters, composer and image-feed
 * state flows, item placement and drag scrolling. Branches share no state; each call reads only p1
 * and target, and any selector outside 0 through 28 reaches the serializer-annotations branch.
 */
package app.intercom.state

import app.compose3.DisposeTask
import app.compose3.EffectHandle
import app.compose3.Invalidations
import app.compose3.Slot
import app.chat2.ChatComponent
import app.chat2.ComposerState
import app.chat2.ConversationArgs
import app.chat2.PanelType
import app.chat2.ShowPanel
import app.editor.Coordinates
import app.editor.MeasuredElement
import app.editor.PlacementArea
import app.layout.measure.NodeLocals
import app.layout.measure.TraversalNode
import app.media2.MediaMenuNode
import app.media2.MimeTypeSource
import app.chat.screen.ScreenModel
import app.imagefeed2.ImageFeedState
import app.imageedit.EditHistory
import app.imageedit.GenerationSettings
import app.imageedit.ImageFilters
import app.imageedit.MediaKind
import app.imageedit.PromptInput
import app.imageedit.UploadQueue
import app.personality.DetailsDialog
import app.personality.ScaleMath
import android.app.Dialog
import android.content.ClipDescription
import androidx.compose.foundation.text.contextmenu.modifier.b_2
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.dispatch4.EffectScope
import app.dispatch4.FontResolver
import app.anim.AnimatedValue
import app.bounds.Area
import app.checks.Checks
import app.controls.Indicator
import app.controls.Refresher
import app.controls.Toggle
import app.convert.Converter
import app.convert.Entry
import app.convert.Stats
import app.dragdrop.DragEvents
import app.dragevent.DropEvent
import app.draw.DrawArea
import app.filter.ValueFilter
import app.flags.FeatureFlags
import app.geometry.PackedOffset
import app.graphics.LayerScope
import app.graphics.PackedColor
import app.items.Item
import app.items.Palette
import app.menu.MenuRequest
import app.mime.MediaType
import app.node.Node
import app.options.Option
import app.payload.Envelope
import app.player.PlaybackActions
import app.player.PlaybackController
import app.route.Destination
import app.route.RouteEntry
import app.route.RouteHost
import app.route.ScreenDestination
import app.route.SheetDestination
import app.semantics.SemanticsData
import app.serialization.AnnotatedSerializer
import app.sink.EventSink
import app.state.scoped.ScopedHolder
import app.toolbar.ToolbarNode
import app.video.VideoScreen
import app.wrap.Wrapped
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SwitchedFunction(
    val selector: Int,
    val target: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch returns its own kind of result: Unit where only the side effect matters, Boolean
     * for the predicate branches, and a new object or state flow for the factory branches.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        28 -> {
            val node = p1 as TraversalNode
            (node as ParentSemanticsNode).e1(target as SemanticsData)
            // This branch returns false after the call, whatever the node itself did.
            false
        }
        27 -> {
            var entry = p1 as RouteEntry
            val destination = entry.destination as Destination
            val host = target as RouteHost
            // Only screen or sheet destinations that have no owner yet are rebuilt with the host
            // as owner, keeping their route and options; any other entry comes back as it was.
            if (destination is ScreenDestination && destination.owner == null) {
                RouteEntry.copy(entry, ScreenDestination(destination.route, host, destination.options), 0, 0, 14)
            } else {
                if (destination is SheetDestination && destination.owner == null) {
                    entry = RouteEntry.copy(entry, SheetDestination(destination.route, host, destination.options), 0, 0, 14)
                }
                entry
            }
        }
        26 -> {
            p1 as EffectScope
            val dialog: Dialog = target as DetailsDialog

            // The dialog is shown right away, and the returned DisposeTask is built with the same
            // dialog.
            dialog.show()
            DisposeTask(7, dialog)
        }
        25 -> {
            val scope = p1 as LayerScope
            val fraction = ((target as AnimatedValue).current() as Number).toFloat()

            val scaled = ScaleMath.scaledSize(scope, fraction)
            val full = ScaleMath.fullSize(scope, fraction)
            // The scale is the ratio of the two sizes, for example scaled 50 over full 100 gives
            // 0.5; a full size of 0 gives 1.0 instead of dividing by zero.
            scope.setScale(if (full == 0.0f) 1.0f else scaled / full)
            scope.setPivot(ScaleMath.PIVOT)
            Unit
        }
        24 -> {
            val scope = p1 as DrawArea
            val color = ((target as FontResolver).value as PackedColor).value

            // When the resolved color is UNSPECIFIED, nothing is drawn.
            if (!PackedColor.same(color, PackedColor.UNSPECIFIED)) {
                DrawArea.fillRect(scope, color, 0L, 0L, 0.0f, null, 0, 126)
            }
            Unit
        }
        23 -> {
            var state = p1 as ImageFeedState?
            if (state == null) {
                val screen = target as VideoScreen
                val prompt = screen.launchArgs.prompt
                val input = if (prompt != null) PromptInput(prompt, false, null, null) else null
                val autoStart = screen.launchArgs.autoStart
                state = ImageFeedState(
                    ImageFilters(null, 3),
                    input,
                    Ve.C_2.x,
                    EditHistory(),
                    autoStart,
                    false,
                    MediaKind.VIDEO,
                    false,
                    null,
                    GenerationSettings(),
                    null,
                    null,
                    UploadQueue(),
                    null,
                    false,
                    null,
                )
            }
            // Both a restored state and a new one are wrapped in a new MutableStateFlow.
            MutableStateFlow(state)
        }
        22 -> {
            PlaybackActions.select(target as PlaybackController, p1 as Int)
            Unit
        }
        21 -> {
            val stats = p1 as Stats

            (target as Indicator).setActive(stats.count > 0)
            Unit
        }
        20 -> {
            val clipDescription: ClipDescription = DragEvents.toPlatformEvent(p1 as DropEvent).clipDescription
            val types = (target as MimeTypeSource).invoke() as Iterable<*>

            // The drop is accepted if any offered type is ANY or matches a MIME type in the clip
            // description; an empty type list yields false.
            types.any {
                val type = it as MediaType
                type == MediaType.ANY || clipDescription.hasMimeType(type.mimeType())
            }
        }
        19 -> {
            val coordinates = p1 as Coordinates
            val node = target as MediaMenuNode

            // Missing menu bounds fall back to Area.EMPTY, while a missing anchor throws through
            // Checks.nullState.
            val bounds = node.menuState.bounds.value as Area? ?: Area.EMPTY
            val anchor = node.coordinatesProvider.current()
                ?: Checks.nullState("Required value was null.")
            b_2.b(bounds, anchor, coordinates)
        }
        18 -> {
            p1 as EffectScope

            DisposeTask(5, target as ScopedHolder)
        }
        17 -> {
            val request = p1 as MenuRequest
            val node = target as ToolbarNode

            // The handler receives the request together with the node's current value of that
            // composition local.
            node.onRequest.invoke(request, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        16 -> {
            (target as Toggle).setEnabled(p1 as Boolean)
            Unit
        }
        15 -> {
            p1 as Boolean
            (target as Refresher).refresh()
            Unit
        }
        14 -> {
            val item = p1 as Item

            (target as Converter).invoke(item.value) as Node
        }
        13 -> {
            val palette = target as Palette

            // Looks up the option for index p1 in the palette items and uses palette.fallback when
            // that lookup yields null.
            Ve.u_2.S0(p1 as Int, palette.items) as Option? ?: palette.fallback
        }
        12 -> {
            val node = p1 as Node

            Wrapped((target as Converter).invoke(node))
        }
        11 -> {
            val wrapped = p1 as Wrapped

            (target as Converter).invoke(wrapped.value) as Node
        }
        10 -> {
            val entry = p1 as Entry

            (target as Converter).invoke(entry.value) as Node
        }
        9 -> {
            p1 as EffectScope

            DisposeTask(3, target as ScreenModel)
        }
        8 -> {
            (target as EventSink).accept(Envelope(p1!!))
            Unit
        }
        7 -> {
            val scope = p1 as PlacementArea
            val entries = target as ArrayList<*>

            val size = entries.size
            for (i in 0 until size) {
                val entry = entries[i] as MeasuredEntry
                // Int.MIN_VALUE marks an entry that has not been positioned yet, so placing it is
                // rejected.
                if (entry.layoutSize == Int.MIN_VALUE) {
                    Checks.illegalArgument("position() should be called first")
                }
                val elements = entry.elements
                val count = elements.size
                for (index in 0 until count) {
                    val element = elements[index] as MeasuredElement
                    // offsets hold (x, y) pairs, packed here into one long with x in the high bits
                    val slot = index * 2
                    val offsets = entry.offsets
                    val first = offsets[slot]
                    // Masking the low half keeps a negative y from sign-extending over x; for
                    // example x 10 and y 20 pack to 10 shl 32 or 20.
                    var packed = (offsets[slot + 1].toLong() and 0xffffffffL) or (first.toLong() shl 32)
                    val reversed = entry.reversed
                    val vertical = entry.vertical
                    // A reversed entry mirrors the coordinate on its main axis inside layoutSize;
                    // for a vertical entry with layoutSize 100, y 20 and height 30, the new y is
                    // 100 - 20 - 30 = 50.
                    if (reversed) {
                        val start = if (vertical) {
                            (packed shr 32).toInt()
                        } else {
                            entry.layoutSize - (packed shr 32).toInt() - (if (vertical) element.height else element.width)
                        }
                        val end = if (vertical) {
                            entry.layoutSize - (packed and 0xffffffffL).toInt() - (if (vertical) element.height else element.width)
                        } else {
                            (packed and 0xffffffffL).toInt()
                        }
                        packed = (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
                    }

                    // The entry's visual offset is added after mirroring, so it shifts the final
                    // position and is not itself mirrored.
                    val moved = PackedOffset.add(packed, entry.visualOffset)

                    if (vertical) {
                        PlacementArea.placeVertically(scope, element, moved)
                    } else {
                        PlacementArea.placeHorizontally(scope, element, moved)
                    }
                }
            }
            Unit
        }
        6 -> {
            var state = p1 as ComposerState?
            if (state == null) {
                val incomplete = (target as ConversationArgs).isIncomplete
                val flags = FeatureFlags(false, false)
                state = ComposerState("", false, false, Ve.E_2.x, incomplete, incomplete, null, false, flags, false)
            }
            MutableStateFlow(state)
        }
        5 -> {
            val text = p1 as String
            val chat = target as ChatComponent

            val flow = chat.state()
            // The compare-and-set loop retries until the text update applies to the latest value,
            // so a concurrent change to other fields is not overwritten.
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(current, current.copy(text = text))) break
            }
            val event = ShowPanel(PanelType.BACKDROP)
            // The panel event is dispatched in a coroutine on the chat scope, so it may run after
            // invoke has returned.
            chat.scope.launch { chat.dispatch(event) }
            Unit
        }
        4 -> {
            (target as ValueFilter?)?.accepts(p1) ?: true
        }
        3 -> {
            p1 as EffectScope

            DisposeTask(2, target as EffectHandle)
        }
        2 -> {
            p1 as EffectScope

            DisposeTask(0, target as Slot)
        }
        1 -> {
            // The incoming delta is negated here and negated again on return, so the caller gets
            // the consumed amount in its own sign.
            var delta = -(p1 as Float)
            val state = target as FollowUpEvent
            // If the content cannot move in the requested direction, nothing is consumed and the
            // branch returns zero.
            if (delta < 0.0f && !state.canScrollBackward() || delta > 0.0f && !state.canScrollForward()) {
                delta = 0.0f
            } else {
                // Each drag step must start with at most half a pixel pending, because leftovers
                // are cleared at the end of every step.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    Checks.illegalState("entered drag with non-zero pending scroll")
                }
                state.isDragging = true
                state.pendingScroll += delta
                if (Math.abs(state.pendingScroll) > 0.5f) {
                    val pending = state.pendingScroll
                    // Only whole pixels shift the layout; for example p1 = -3.4 gives delta 3.4
                    // and a shift of round(3.4) = 3.
                    val rounded = Math.round(pending)
                    var layout = (state.layout.value as ScrollLayout).shiftedBy(rounded, !state.isReversed)
                    if (layout != null) {
                        // When a secondary layout exists, it must shift too; if it cannot, the
                        // cheap shift is dropped and the code takes the remeasure path.
                        val secondary = state.secondaryLayout
                        if (secondary != null) {
                            val shifted = secondary.shiftedBy(rounded, true)
                            if (shifted != null) {
                                state.secondaryLayout = shifted
                            } else {
                                layout = null
                            }
                        }
                    }
                    if (layout != null) {
                        state.applyLayout(layout, state.isReversed, true)
                        Invalidations.invalidate(state.invalidation)
                        // The amount reported is the part of the pending scroll that applying the
                        // layout used up.
                        state.notifyScroll(pending - state.pendingScroll, layout)
                    } else {
                        state.remeasurer?.remeasure()
                        state.notifyScroll(pending - state.pendingScroll, state.currentLayout())
                    }
                }
                // Any scroll still pending beyond half a pixel counts as not consumed, so it is
                // removed from the returned delta and cleared.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    delta -= state.pendingScroll
                    state.pendingScroll = 0.0f
                }
            }
            -delta
        }
        0 -> {
            val source = target as PageSource

            // The page index comes from p1, and the source's current offset is passed along with
            // it.
            source.pageAt(p1 as Int, source.offset)
        }
        else -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // The builder receives the serializer's annotations unchanged.
            builder.annotations = (target as AnnotatedSerializer).annotations
            Unit
        }
    }
}
