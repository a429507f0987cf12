/*
 * ActionDispatcher is one callable object that runs one of many unrelated small actions, chosen by
 * the integer kind fixed at construction. Its untyped target and payload are cast to whatever that
 * kind expects, so a dispatcher built with mismatched arguments fails with a ClassCastException
 * only when invoked. Side-effect kinds return Unit, while others return a value: a content
 * provider, a Boolean, a decoded drawable, an Offset, an OffsetValue, a String or a store read. No
 * state is kept between calls; every action works on the objects handed in, read at invoke time.
 */
package app.actions

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.lifecycle.D_2
import com.google.android.gms.internal.measurement.G2_2
import grok_api.XPost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import app.anchor.Anchor
import model.ConversationId
import model.ImageRef
import app.collections.ListOps
import app.content.ContentBinding
import app.dialog.Holder
import app.feedback.AnalyticsEvent
import app.flags.Flag
import app.frame.Frame
import app.geom.Offset
import app.gif.BufferedDecodeSource
import app.gif.CacheDirProvider
import app.gif.DecodeSource
import app.gif.DelayRewritingSource
import app.gif.GifDrawableDecoder
import app.gif.GifSignatures
import app.gif.HeaderListener
import app.handles.SelectionHandle
import app.io.Buffering
import app.layout.Host
import app.layout.Item
import app.chat.ItemContentProvider
import app.menu.Arg
import app.menu.Wrapper
import app.naming.Named
import app.navigation.Controller
import app.navstate.Entry
import app.navstate.Stack
import app.owner.Owner
import app.parse.Parser
import app.paywall.Offer
import app.paywall.PlanItem
import app.paywall.SuperGrokComponent
import app.persist.StoreReads
import app.platform.ActivityOptionsHelper
import app.platform.CameraState
import app.positioning.PositionCalculator
import app.render.Invalidation
import app.rounding.OffsetRounding
import app.screen.ScreenContentProvider
import app.screen.ScreenHost
import app.screen.ScreenItem
import app.selection.ChatEvent2
import app.selection.SelectionPositions
import app.selection.SlotContent
import app.shapes.Point2
import app.sheet.DismissHandle
import app.sheet.RangeHolder
import app.sheet.Screen
import app.sheet.Sheet
import app.sheet.SheetPosition
import app.sheet.SheetShow
import app.sheet.Slot
import app.sheet.Transition
import app.signals.Sink
import app.state.MutableValue
import app.state.ObservableValue
import app.store.KeyValueStore
import app.streams.StreamConfig
import app.unit.OffsetValue
import app.unit.PackedSize
import app.voice.Nudge
import app.voice.NudgeJob
import app.voice.Viewer
import app.voice.VoiceSessionManager

// Packed offset whose both halves are NaN, used where no position can be given.
private const val UNSPECIFIED_OFFSET = 9205357640488583168L

/**
 * Kinds 0 to 28 have their own branches, and every other value, negative ones included, falls
 * through to the Slot and Screen branch at the end.
 */
class ActionDispatcher(val kind: Int, val target: Any, val payload: Any) : () -> Any? {

    /**
     * Always builds a kind 10 dispatcher, which trims the stack back to just before the given
     * entry.
     */
    constructor(stack: Stack, entry: Entry, flag: Boolean) : this(10, stack, entry)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as PanelController).bindLifecycle(payload as D_2)
            Unit
        }
        1 -> {
            // The observable's value is read when invoke runs, not when the dispatcher is built,
            // so the provider wraps whatever screen item is current at that moment.
            val value = (target as ObservableValue<*>).value as ScreenItem
            val host = payload as ScreenHost
            val binding = ContentBinding(host.registry.screenScope.value, value)
            ScreenContentProvider(host, value, binding)
        }
        2 -> {
            val xPost = target as XPost
            val uri = Uri.parse(G2_2.D("https://x.com/", xPost.username, "/status/", xPost.post_id))
            (payload as Context).startActivity(Intent(Intent.ACTION_VIEW, uri))
            Unit
        }
        3 -> {
            val cameraState = target as CameraState
            val characteristicsCompat = cameraState.characteristicsCompat
            val list = payload as List<*>
            var supported = false
            // Below API 33 this branch never queries the camera and the result stays false; it
            // also stays false when the camera reports a null or empty use-case array.
            if (Build.VERSION.SDK_INT >= 33) {
                val useCases = characteristicsCompat.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                if (useCases != null && useCases.isNotEmpty()) {
                    // Building a set first keeps each stream's check a hash lookup; with a
                    // non-empty camera list and an empty request list, all() yields true.
                    val useCaseSet = HashSet<Long>()
                    for (useCase in useCases) {
                        useCaseSet.add(useCase)
                    }
                    // Every requested stream must use a use case the camera reports.
                    supported = list.all { (it as StreamConfig).useCase.id in useCaseSet }
                }
            }
            supported
        }
        4 -> {
            val item = (target as ObservableValue<*>).value as Item
            val host = payload as Host
            val binding = ContentBinding(host.components.contentScope.value, item)
            ItemContentProvider(host, item, binding)
        }
        5 -> {
            val sampled = payload as kotlin.jvm.internal.t_2
            val decoderRef = Ref.ObjectRef<ImageDecoder?>()
            val incompleteGif = target as GifDrawableDecoder
            var source: DecodeSource = incompleteGif.source
            // Frame-delay rewriting applies only when the source begins with one of the two GIF
            // signatures; other images are decoded from the untouched source.
            if (incompleteGif.rewriteFrameDelay) {
                val bytes = source.source()
                if (bytes.rangeEquals(0L, GifSignatures.second) || bytes.rangeEquals(0L, GifSignatures.first)) {
                    // The GIF is wrapped in DelayRewritingSource and buffered, then exposed
                    // through a cache-dir-backed source, which then replaces the one used for
                    // decoding and closing.
                    val buffered = Buffering.buffer(DelayRewritingSource(source.source()))
                    val originalContext = incompleteGif.options.context
                    source = BufferedDecodeSource(buffered, CacheDirProvider(originalContext, 1), null)
                }
            }
            // The decoded drawable is this branch's return value; decoderRef is handed to
            // HeaderListener, and whatever decoder ends up stored there is closed afterwards.
            try {
                ImageDecoder.decodeDrawable(
                    incompleteGif.toDecoderSource(source),
                    HeaderListener(decoderRef, incompleteGif, sampled)
                )
            } finally {
                // The finally block runs even when decoding throws, so the stored decoder and the
                // chosen source are closed on both paths.
                decoderRef.element?.close()
                source.close()
            }
        }
        6 -> {
            (target as Function1<ImageRef, *>).invoke(payload as ImageRef)
            Unit
        }
        7 -> {
            val targetFrame = target as Frame
            val stateHolder = payload as MutableValue<Frame>
            // The holder is written when the selections differ, or when they match but the
            // compositions differ; a frame equal in both is never written back.
            if (targetFrame.selection == (stateHolder.value as Frame).selection) {
                if (targetFrame.composition != (stateHolder.value as Frame).composition) {
                    stateHolder.value = targetFrame
                }
            } else {
                stateHolder.value = targetFrame
            }
            Unit
        }
        8 -> {
            SuperGrokComponent.selectOffer(target as SuperGrokComponent, payload as Offer)
            Unit
        }
        9 -> {
            (target as Function1<PlanItem, *>).invoke(payload as PlanItem)
            Unit
        }
        10 -> {
            val stack = target as Stack
            val entry = payload as Entry
            // Reading the entries and writing the trimmed list under stack.lock keeps another
            // thread's change from landing between the two steps.
            synchronized(stack.lock) {
                val entries = stack.entries
                val activeEntries = entries.value as Iterable<*>
                val updatedList = ArrayList<Any?>()
                // Keep everything in front of the given entry.
                for (item2 in activeEntries) {
                    // The given entry and everything after it are dropped: [A, B, C, D] trimmed at
                    // C becomes [A, B]; if the entry is absent, the whole list is written back
                    // unchanged.
                    if (item2 == entry) break
                    updatedList.add(item2)
                }
                entries.updateState(null, updatedList)
            }
            Unit
        }
        11 -> {
            (target as Controller).remove(payload as Entry, false)
            Unit
        }
        12 -> {
            (target as () -> Any?).invoke()
            (payload as Holder).onDone.invoke()
            Unit
        }
        13 -> {
            // The payload function runs first and its result replaces whatever the ref held.
            val result = (payload as () -> Any?).invoke()
            (target as Ref.ObjectRef<Any?>).element = result
            Unit
        }
        14 -> {
            (target as Wrapper).onSelect.invoke(payload as Arg)
            Unit
        }
        15 -> {
            // The anchor is produced lazily by the payload, then its computed position is rounded
            // and returned wrapped in OffsetValue.
            val anchor = (payload as () -> Any?).invoke() as Anchor
            val rounded = OffsetRounding.round((target as PositionCalculator).positionOf(anchor))
            OffsetValue(rounded)
        }
        16 -> {
            val classif = payload as TextClassification
            val text = classif.text
            // Using the text's hash as the request code keeps PendingIntents for different texts
            // apart; FLAG_UPDATE_CURRENT lets a match with the same code and intent take the new
            // extras, and null text gives code 0.
            val requestCode = text?.hashCode() ?: 0
            val intent = classif.intent
            val pendingIntent = PendingIntent.getActivity(
                target as Context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // On API 34 and above the send carries an options bundle from ActivityOptionsHelper,
            // and a cancelled intent is only logged; below 34 a CanceledException propagates to
            // the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    val options = ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle()
                    pendingIntent.send(options)
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        17 -> {
            val widgetIds = payload as RangeHolder
            // The range's start and end are sampled once, at this moment, into the first two
            // components of the point; the last two are fixed at 0.
            val point = Point2(widgetIds.start.current(), widgetIds.end.current(), 0, 0)
            (target as Function1<Point2, *>).invoke(point)
            Unit
        }
        // Returns the value read from the store with the given serializer.
        18 -> StoreReads.read(target as KeyValueStore, payload as KSerializer<*>)
        19 -> {
            val flag = target as Flag
            // Layout is invalidated only while the flag is unhandled and the owner's node is still
            // attached.
            if (!flag.handled) {
                val node = (payload as Owner).node
                if (node.isAttached) {
                    Invalidation.invalidate(node.layoutNode)
                }
            }
            Unit
        }
        20 -> {
            (target as () -> Any?).invoke()
            (payload as DismissHandle).run()
            Unit
        }
        21 -> {
            val manager = target as VoiceSessionManager
            val nudge = payload as Nudge
            // The nudge job is launched in the manager's own scope, and invoke returns without
            // waiting for it.
            manager.scope.launch(block = NudgeJob(manager, nudge))
            Unit
        }
        22 -> {
            val event = AnalyticsEvent.VOICE_MODE_CAMERA_FLIPPED
            val viewer = target as Viewer
            viewer.log(event)
            // The camera-flip event is logged before the payload is detached from the viewer's
            // session.
            viewer.session().detach(payload as D_2)
            Unit
        }
        // Builds and returns an error message rather than throwing it.
        23 -> "Only found " + (target as Ref.IntRef).element + " digits in a row, but need to parse " +
            (payload as Parser).describe()
        24 -> {
            // The high 32 bits of the packed size serve as the width; for a selection handle that
            // position comes from SelectionPositions for the start or end offset.
            val sizePacked = ((payload as MutableValue<*>).value as PackedSize).packed
            val chatEvent5Path = target as ChatEvent2
            val selectionRange = chatEvent5Path.selection()

            // No selection, or no handle being dragged, yields the unspecified offset; a Cursor
            // handle is rejected because this selection container has no cursor.
            val matchedPathTextStyle = if (selectionRange == null) UNSPECIFIED_OFFSET
            else {
                when (chatEvent5Path.draggingHandle()) {
                    SelectionHandle.SelectionStart -> SelectionPositions.handlePosition(chatEvent5Path, sizePacked, selectionRange.start)
                    SelectionHandle.SelectionEnd -> SelectionPositions.handlePosition(chatEvent5Path, sizePacked, selectionRange.end)
                    SelectionHandle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    null -> UNSPECIFIED_OFFSET
                }
            }
            Offset(matchedPathTextStyle)
        }
        25 -> {
            val sizePacked = ((payload as MutableValue<*>).value as PackedSize).packed
            val slotContent5Path = target as SlotContent
            // Each missing input ends in the unspecified offset: no drag position, null or empty
            // transformed text, no dragged handle, no layout result or no layout text.
            val selectionRange2 = slotContent5Path.currentDragPosition()

            val cursorPos = if (selectionRange2 == null) UNSPECIFIED_OFFSET
            else {
                val lineLayoutWrapper = slotContent5Path.transformedText()
                if (lineLayoutWrapper == null || lineLayoutWrapper.text.length == 0) UNSPECIFIED_OFFSET
                else {
                    val state = slotContent5Path.draggingHandleState.value as SelectionHandle?
                    if (state == null) UNSPECIFIED_OFFSET
                    else {
                        // Start or end of the packed selection range, depending on the dragged handle.
                        val rangeBound = when (state) {
                            // The selection packs start in the high 32 bits and end in the low 32:
                            // start 3 and end 7 are stored as (3 shl 32) or 7, so SelectionStart
                            // and Cursor read 3 and SelectionEnd reads 7.
                            SelectionHandle.Cursor, SelectionHandle.SelectionStart -> slotContent5Path.textValue().selection shr 32
                            SelectionHandle.SelectionEnd -> slotContent5Path.textValue().selection and 0xFFFFFFFFL
                        }
                        val offset = rangeBound.toInt()
                        val layoutResult = slotContent5Path.layoutState?.layoutResult()
                        if (layoutResult == null) UNSPECIFIED_OFFSET
                        else {
                            val layoutText = slotContent5Path.layoutState?.let { it.delegate.text }
                            if (layoutText == null) UNSPECIFIED_OFFSET
                            else {
                                // The raw offset is mapped into transformed-text coordinates and
                                // clamped to [0, length] so the line lookup below gets a valid
                                // index.
                                val transformedOffset = slotContent5Path.offsetMapping.toTransformed(offset)
                                    .coerceIn(0, layoutText.text.length)
                                val dragX = java.lang.Float.intBitsToFloat((layoutResult.toTextPosition(selectionRange2.packed) shr 32).toInt())
                                val layout = layoutResult.value
                                val paragraphs = layout.paragraphs
                                val line = paragraphs.lineOf(transformedOffset)
                                val lineLeft = layout.lineLeft(line)
                                val lineRight = layout.lineRight(line)
                                // Taking min and max of the line's left and right edges lets the
                                // clamp work for lines of either direction.
                                val clampedX = dragX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                if (sizePacked != 0L && Math.abs(dragX - clampedX) > (sizePacked shr 32).toInt() / 2) {
                                    UNSPECIFIED_OFFSET
                                } else {
                                    val lineTop = paragraphs.lineTop(line)
                                    // The y coordinate is the line's vertical center: top 20 and
                                    // bottom 40 give 30. It is packed with x in the high bits.
                                    val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                    (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or
                                        (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xFFFFFFFFL)
                                }
                            }
                        }
                    }
                }
            }
            Offset(cursorPos)
        }
        26 -> {
            (target as Sink).perform(0)
            (payload as () -> Any?).invoke()
            Unit
        }
        27 -> {
            val name = (payload as Named).name
            // The payload's name is wrapped as a ConversationId before it is handed to the target
            // callback.
            val conversationId = ConversationId(name)
            (target as Function1<ConversationId, *>).invoke(conversationId)
            Unit
        }
        28 -> {
            val targetState = target as Sheet
            // The sheet is shown only if its state accepts PartiallyExpanded; the launch runs in
            // the payload's scope, and true is returned whether or not it was launched.
            if (targetState.state.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                (payload as CoroutineScope).launch(block = SheetShow(targetState))
            }
            true
        }
        else -> {
            val item = payload as Slot
            val prevObj = item.current
            val targetObj = target as Screen
            // Nothing happens when the target screen is already the slot's current one; otherwise
            // the matching pending transition is removed and a redraw is requested when the slot
            // has one.
            if (targetObj != prevObj) {
                ListOps.removeMatching(item.pending, Transition(1, targetObj))
                item.redraw?.request()
            }
            Unit
        }
    }
}
