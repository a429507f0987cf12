/*
 * Packs seven unrelated one-argument operations into one class, picked by kind, with receiver,
 * payload and callback holding each operation's captured values. Kind 2 builds a link style and
 * creates a kind 1 instance to rewrite text annotations, and the secondary constructor reorders
 * its arguments into the fallback kind that registers keyed entries. The other kinds update a
 * tracked observer set, resolve a container entry, launch an animation or place a scrolled child.
 * Any kind outside 0 to 5 runs the registration body.
 */
package app.compose2

import app.util.collections2.CollectionUtils
import app.containers.Container
import app.coroutine.CoroutineHelper
import app.coroutine.CoroutineScope
import app.functions.Callback2
import app.gestures.Orientation
import app.layout.ChatEvent2
import app.layout.PlaceableItem
import app.layout.RateLimitEvent
import app.material.AnimationArg
import app.animation.AnimationSpecPair
import app.material.Callback
import app.math.MathUtils
import app.saveable.ComposeRef
import app.saveable.ComposeRefDisposable
import app.saveable.ComposeRefEntry
import app.scroll.ScrollNode
import app.text.Holder
import app.text.ParagraphStyle
import app.text.StateHolder
import app.textlinks.AnnotatorScope
import app.textlinks.MessageType
import app.wrappers.ContainerContent
import app.wrappers.ContentLookup
import app.wrappers.Wrapper
import kotlin.jvm.internal.Ref

// Single-argument lambdas sharing one class; kind selects which body runs.
class DispatchFunction1(
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Maps ref, key and entry onto receiver key, payload entry and callback ref with kind 6, which
     * reaches the registration branch at the end of invoke.
     */
    constructor(ref: ComposeRef, key: Any?, entry: ComposeRefEntry) : this(key, entry, ref, 6)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Releases every observed item that is missing from the new set, then keeps the new set
                val observed = receiver as ObservedSet
                // Walks the old set before replacing it, so each item absent from the new set is
                // released; the new set instance itself then becomes the observed set.
                val iterator = observed.observers.iterator()
                val addedSet = payload as HashSet<Any?>
                while (iterator.hasNext()) {
                    val obj = iterator.next()
                    if (!CollectionUtils.contains(addedSet, obj)) {
                        (callback as ComposeRef).release(obj)
                    }
                }
                observed.observers = addedSet
                return ComposeRefResult(0)
            }
            1 -> {
                // Gives a styled range with the same bounds as the previous one the merged style
                val message = input as StateHolder
                // The flag is true only right after the window annotation itself was seen, and
                // each mapping gets a fresh BooleanRef starting false. For example with a link 0
                // to 5 followed by a paragraph style 0 to 5 and the window equal to the link, the
                // link passes through and sets the flag, then the style is replaced and the flag
                // drops back to false.
                val updateRef = receiver as Ref.BooleanRef
                val content = payload as StateHolder
                val orig = if (updateRef.element && message.item is ParagraphStyle &&
                    message.start == content.start && message.end == content.end
                ) {
                    // A null merged style becomes a default ParagraphStyle, so the matching range
                    // still receives a style object.
                    StateHolder((callback as ParagraphStyle?) ?: ParagraphStyle(), message.start, message.end)
                } else {
                    message
                }
                updateRef.element = content == message
                return orig
            }
            2 -> {
                // Merges the link styles enabled by the interaction flags and applies them to the annotations
                val scope = input as AnnotatorScope
                val window = payload as StateHolder
                val source = window.item as Holder
                val baseStyle = source.styles()?.style
                val flags = (callback as MessageType).interactionState
                // Bits 1, 2 and 4 of the interaction flags pick the focused, hovered and pressed
                // styles; flags 5 select focused and pressed only. Each step merges onto the
                // previous non-null result, starting from the base style.
                var contentVal: ParagraphStyle? = if ((flags.intValue() and 1) != 0) source.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    contentVal = baseStyle.merge(contentVal)
                }
                var tag: ParagraphStyle? = if ((flags.intValue() and 2) != 0) source.styles()?.hoveredStyle else null
                if (contentVal != null) {
                    tag = contentVal.merge(tag)
                }
                var pressed: ParagraphStyle? = null
                if ((flags.intValue() and 4) != 0) {
                    pressed = source.styles()?.pressedStyle
                }
                // With no base style and no selected state style, merged is null and kind 1 falls
                // back to a default ParagraphStyle.
                val merged = if (tag != null) tag.merge(pressed) else pressed
                scope.styledText = scope.text.mapAnnotations(DispatchFunction1(Ref.BooleanRef(), window, merged, 1))
                return Unit
            }
            3 -> {
                val event = input as Container
                // A null lookup result falls back to the payload factory, whose result is cast and
                // so must be a ContainerContent.
                val instance = (receiver as ContentLookup).invoke(event)
                    ?: (payload as Callback2).invoke() as ContainerContent
                return Wrapper(instance, callback as Function2<Any?, Any?, Any?>)
            }
            4 -> {
                // Launches the animation to the given value and runs the callback once it completes
                val delta = input as Float
                val events = payload as AnimationSpecPair
                val flows = AnimationArg(events, delta, null)
                // Returns Unit right after launching without waiting; the completion callback is
                // built from the same spec pair and the given callback.
                CoroutineHelper.launch(receiver as CoroutineScope, null, null, flows, 3)
                    .onCompletion(Callback(events, callback as Callback2, 1))
                return Unit
            }
            5 -> {
                // Places the child shifted along the scroll axis by the current offset
                val x = input as ChatEvent2
                val lookingAhead = (receiver as RateLimitEvent).isLookingAhead()
                val node = payload as ScrollNode
                // During lookahead the shift comes from the scroll target converted to an offset,
                // otherwise from the current offset.
                val shift = if (lookingAhead) {
                    node.scrollState.converter().toOffset(node.scrollState.target.value)
                } else {
                    node.scrollState.currentOffset()
                }
                val src = node.orientation
                // Only the axis matching the orientation gets the shift: horizontal moves x,
                // vertical moves y, and any other orientation places at 0, 0.
                val myX = if (src == Orientation.Horizontal) shift else 0.0f
                val myY = if (src != Orientation.Vertical) 0.0f else shift
                // The flag is set only around this single placement and cleared right after it.
                x.frameOfReferencePlacement = true
                val roundedX = MathUtils.roundToInt(myX)
                val roundedY = MathUtils.roundToInt(myY)
                x.place(callback as PlaceableItem, roundedX, roundedY, 0.0f)
                x.frameOfReferencePlacement = false
                return Unit
            }
            else -> {
                // Registers the entry under its key; a key may only be used once
                val ref = callback as ComposeRef
                val targetTag = receiver
                // A repeated key throws before any state changes; otherwise the key leaves the
                // pending set, the entry is stored, and the returned disposable holds ref, key and
                // entry.
                if (ref.entries.containsKey(targetTag)) {
                    throw IllegalArgumentException("Key $targetTag was used multiple times ")
                }
                ref.pendingKeys.remove(targetTag)
                val entry = payload as ComposeRefEntry
                ref.entries.set(targetTag, entry)
                return ComposeRefDisposable(ref, targetTag, entry, 0)
            }
        }
    }
}
