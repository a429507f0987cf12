/*
 * Adapts many small callbacks to one single-argument function. The kind value picks a branch, and
 * first and second hold whatever that branch casts them to. Most branches treat the argument as an
 * index into second, which is a list or an indexed collection, and pass the item, sometimes with
 * its index, to first. Other branches handle key events for a text field's selection mode and for
 * directional focus, forward a record scope with a render holder's node, remove a waiter from a
 * registry under its lock, or wrap a handle for a callback. Pairing a kind with the wrong types
 * fails only at call time, with a ClassCastException.
 */
package app.chat.search

import app.text.compose.KeyActionCompanion
import app.text.compose.KeyEventWrapper
import app.text.compose.TextCompat
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.i2_2
import focus.DefaultFocusController
import focus.FocusController
import graphics.RecordScope
import handles.Handle
import immutable.IndexedCollection
import indexed.IndexedItemFunction
import itemkeys.ItemKeyFunction
import keyboard.DelegatingKeyboardController
import keyinput.KeyEvents
import lists.ItemTypeFunction
import rendering.DrawTarget
import rendering.RenderHolder
import selection.SelectionManager
import selectors.ItemSelector
import tasks.Waiter
import textfield.FieldState
import textfield.HandleState
import transforms.ItemTransform
import waiters.WaiterRegistry
import wrapping.HandleWrapper

/**
 * The kind is fixed at construction, so each instance always takes the same branch. The untyped
 * first and second must match what that branch casts them to.
 */
class GrokVoiceController(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Number, and toInt truncates it. An index outside the
                // bounds of second throws IndexOutOfBoundsException. Kind 5 does the same work as
                // this branch.
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as IndexedKeyFactory).invoke(index, item)
            }
            1 -> {
                val event = (arg as KeyEventWrapper).nativeEvent
                // The result is true only when both conditions hold. Any other key, or a back key
                // outside selection mode, yields false with no side effect.
                val handled: Boolean
                // Leaves selection mode when the key closes it
                if ((first as FieldState).handleState() == HandleState.Selection && KeyEvents.isBackKey(event)) {
                    (second as SelectionManager).deselect(null)
                    handled = true
                } else {
                    handled = false
                }
                handled
            }
            2 -> {
                val event = (arg as KeyEventWrapper).nativeEvent
                val device = event.device
                var handled = false
                // D-pad navigation from physical, non-virtual devices only
                if (device != null && (device.supportsSource(513) && !device.isVirtual)) {
                    val type = TextCompat.keyEventActionType(event)
                    // Only events whose action type matches 2 and whose source is not 257 are
                    // examined. All other events return false.
                    if (KeyActionCompanion.matches(type, 2) && event.source != 257) {
                        val isDpadUp = D1_2.U(19, event)
                        val focusController = first as FocusController
                        // Key codes 19 to 23 are tested in that order, and the first match wins.
                        // The four focus moves return the result of moveFocus itself, so handled
                        // can still be false.
                        if (isDpadUp) {
                            handled = (focusController as DefaultFocusController).moveFocus(5)
                        } else if (D1_2.U(20, event)) {
                            handled = (focusController as DefaultFocusController).moveFocus(6)
                        } else if (D1_2.U(21, event)) {
                            handled = (focusController as DefaultFocusController).moveFocus(3)
                        } else if (D1_2.U(22, event)) {
                            handled = (focusController as DefaultFocusController).moveFocus(4)
                        } else if (D1_2.U(23, event)) {
                            // Code 23 reports the event as handled even when the field has no
                            // keyboard controller and nothing is shown.
                            val keyboardController = (second as FieldState).keyboardController
                            if (keyboardController != null) {
                                (keyboardController as DelegatingKeyboardController).show()
                            }
                            handled = true
                        }
                    }
                }
                handled
            }
            3 -> {
                // Kinds 3 and 4 are identical. The item alone goes to first, without its index.
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemTypeFunction).invoke(item)
            }
            4 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemTypeFunction).invoke(item)
            }
            5 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as IndexedKeyFactory).invoke(index, item)
            }
            6 -> {
                val index = (arg as Number).toInt()
                // This is the same index lookup, but through IndexedCollection.get instead of a
                // List.
                val item = (second as IndexedCollection).get(index)
                (first as ItemTransform).invoke(item)
            }
            7 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemKeyFunction).invoke(item)
            }
            8 -> {
                val scope = arg as RecordScope
                val node = (second as RenderHolder).node
                // The coordinates are read from the node when the callback runs, not when the
                // callback was built.
                val coordinates = node.lastCoordinates
                i2_2.v(scope, first as DrawTarget, node, coordinates)
                Unit
            }
            9 -> {
                val registry = first as WaiterRegistry
                val lock = registry.lock
                val waiter = second as Waiter
                // The lock is held so the removal does not interleave with other code that
                // synchronizes on the same lock. ArrayList.remove drops only the first equal entry
                // and does nothing if the waiter is already gone.
                synchronized(lock) {
                    (registry.waiters as ArrayList<Any?>).remove(waiter)
                }
                Unit
            }
            10 -> {
                // Kinds 10 and 11 are identical.
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemSelector).invoke(item)
            }
            11 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemSelector).invoke(item)
            }
            12 -> {
                // A new HandleWrapper is made on every call. The result of first is discarded and
                // Unit is returned.
                val wrapper = HandleWrapper(second as Handle)
                (first as (Any?) -> Any?).invoke(wrapper)
                Unit
            }
            13 -> {
                // Kinds 13 and 14 are identical and return the result of first.
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as io.intercom.android.sdk.api.d_2).invoke(item)
            }
            14 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as io.intercom.android.sdk.api.d_2).invoke(item)
            }
            // This does the same lookup as kinds 13 and 14. The result of first is discarded, and
            // the constant "image" is returned instead.
            15 -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as io.intercom.android.sdk.api.d_2).invoke(item)
                "image"
            }
            16 -> {
                // Kind 16 and every unlisted kind pass both index and item to first. A kind
                // outside 0 to 16 lands in the else branch rather than failing.
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as IndexedItemFunction).invoke(index, item)
            }
            else -> {
                val index = (arg as Number).toInt()
                val item = (second as List<*>)[index]
                (first as IndexedItemFunction).invoke(index, item)
            }
        }
    }
}
