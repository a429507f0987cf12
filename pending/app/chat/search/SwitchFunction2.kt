/*
 * A single two-argument function whose behaviour is chosen by id. Each call casts both arguments
 * to the types that id expects, so a mismatch fails with ClassCastException. Many branches take a
 * SaveScope and flatten a state object into a list or single value. Others fill in request
 * builders, map error types to resource strings, compute item keys or spans, or forward to size
 * queries on a SizedNode. Branch 9 writes a navigation controller's navigator states, back stack,
 * saved back stack ids and states, and deep-link flag into a bundle, returning null when none of
 * these has anything to save.
 */
package app.chat.search

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.ui.Modifier
import arrays.ArrayListConversions
import bodies.TextBody
import callbacks.Action
import calls.CallBuilder
import calls.CallKeys
import changes.ChangeItem
import collect.MapCopies
import collect.NoEntries
import com.google.android.gms.internal.measurement.i2_2
import dictation.DictationError
import feed.FeedItem
import gestures.Axis
import grid.GridState
import grid.ItemSpan
import grid.SpanScope
import holders.StateBox
import keys.Keys
import limits.Limited
import limits.Unlimited
import listing.Lists
import measure.SizedNode
import modes.ModeHolder
import panels.PanelLayout
import panes.PaneState
import playback.TrackHolder
import playback.TrackIndex
import playback.TrackState
import player.PlayerDefaults
import player.PlayerSave
import ranges.RangeSpec
import requests.RequestBuilder
import requests.RequestRange
import routing.ControllerHolder
import runtime.IntHolder
import saved.BundleWriter
import saved.Element
import saving.SaveScope
import spans.SpanMath
import timing.TimeSpan
import toasts.ToastEvent
import uploads.UploadError
import widgets.PickerState
import widgets.RangeState

class SwitchFunction2(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                p1 as Int
                val item = p2 as ListItem
                // The Int argument is only type-checked; the key depends on the item alone.
                return item.key()
            }
            1 -> {
                p1 as SpanScope
                p2 as Int
                // Every item gets the same span built from a line count of 1, whatever its index.
                val span = SpanMath.lineSpan(1)
                return ItemSpan(span)
            }
            2 -> {
                p1 as SaveScope
                val state = p2 as GridState
                // The grid position is saved as two ints, index first and offset second, so
                // anything reading the list must use that order.
                return Lists.listOfValues(
                    (state.position.index as IntHolder).intValue(),
                    (state.position.offset as IntHolder).intValue()
                )
            }
            3 -> {
                p1 as SaveScope
                val sizes = (p2 as PanelLayout).sizes
                // Both size arrays are saved as they are, first then second.
                return Lists.listOfValues(sizes.first as IntArray, sizes.second as IntArray)
            }
            4 -> {
                val resources = p1 as Resources
                p2 as ToastEvent
                // Every toast event yields the same string; the event's contents are not read.
                val string = resources.getString(2131820772)
                return string
            }
            5 -> {
                p1 as SaveScope
                val state = p2 as PaneState

                return Lists.listOfValues(
                    state.position.current(),
                    (state.orientation.value as Axis) == Axis.Vertical
                )
            }
            6 -> {
                p1 as ChangeItem
                p2 as ChangeItem
                return Unit
            }
            7 -> {
                val builder = p1 as RequestBuilder
                val range = p2 as RequestRange
                val spec = RangeSpec()
                spec.length = 0
                spec.offset = range.offset
                // Offset and length are copied into a fresh RangeSpec, which replaces any range
                // already set on the builder.
                spec.length = range.length
                builder.range = spec
                return builder
            }
            8 -> {
                val resources = p1 as Resources
                val errorType = p2 as DictationError
                // Only GENERIC maps to a string; any other DictationError throws
                // NoWhenBranchMatchedException.
                when (errorType) {
                    DictationError.GENERIC -> {
                        val string = resources.getString(2131821665)
                        return string
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            9 -> {
                p1 as SaveScope
                val holder = p2 as ControllerHolder
                val controller = holder.impl
                val names = ArrayList<String>()
                val bundle = i2_2.k()
                // Iteration runs over a copy of the navigator map, and only navigators whose
                // onSaveState returns non-null add a name and a nested bundle.
                for (entry in MapCopies.copy(controller.navigators.byName).entries) {
                    val name = entry.key
                    val navigator = entry.value
                    val savedState = navigator.onSaveState()
                    if (savedState != null) {
                        names.add(name)
                        BundleWriter.putBundle(bundle, name, savedState)
                    }
                }
                var result: Bundle? = null
                // The names list and the navigator bundle are stored only if at least one
                // navigator saved state; otherwise result is still null at this point.
                if (!names.isEmpty()) {
                    result = i2_2.k()
                    bundle.putStringArrayList(
                        "android-support-nav:controller:navigatorState:names",
                        ArrayListConversions.toArrayList(names)
                    )
                    BundleWriter.putBundle(result, "android-support-nav:controller:navigatorState", bundle)
                }
                val backQueue = controller.backQueue
                if (!backQueue.isEmpty()) {
                    // Each section creates result only when it has something to write, so null is
                    // returned only if every section is empty and no deep link was handled.
                    if (result == null) {
                        result = i2_2.k()
                    }
                    val entries = ArrayList<Bundle>()
                    for (record in backQueue) {
                        val destinationId = record.destination.info.id
                        val entryState = record.state
                        // Each back stack record becomes a bundle holding its entry id,
                        // destination id, arguments (replaced when null) and a separate
                        // saved-state bundle.
                        var args: Bundle? = entryState.arguments()
                        val savedState = i2_2.k()
                        // The entry's registry writes its own state into savedState, which is
                        // stored under the saved-state key.
                        entryState.registry.save(savedState)
                        val entryBundle = i2_2.k()
                        BundleWriter.putString(entryBundle, "nav-entry-state:id", record.entryId)
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                        if (args == null) {
                            args = i2_2.k()
                        }
                        BundleWriter.putBundle(entryBundle, "nav-entry-state:args", args)
                        BundleWriter.putBundle(entryBundle, "nav-entry-state:saved-state", savedState)
                        entries.add(entryBundle)
                    }
                    result.putParcelableArrayList(
                        "android-support-nav:controller:backStack",
                        ArrayListConversions.toArrayList(entries)
                    )
                }
                val backStackMap = controller.backStackMap
                if (!backStackMap.isEmpty()) {
                    if (result == null) {
                        result = i2_2.k()
                    }
                    // Destination ids and back stack ids are written as parallel collections in
                    // map iteration order, so position i in one belongs with position i in the
                    // other.
                    val destIds = IntArray(backStackMap.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for (entry in backStackMap.entries) {
                        val destId = (entry.key as Number).toInt()
                        var value = entry.value as String?
                        destIds[index++] = destId
                        if (value == null) {
                            // A null id is stored as an empty string, which keeps both collections
                            // the same length.
                            value = ""
                        }
                        ids.add(value)
                    }
                    result.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    result.putStringArrayList(
                        "android-support-nav:controller:backStackIds",
                        ArrayListConversions.toArrayList(ids)
                    )
                }
                val backStackStates = controller.backStackStates
                if (!backStackStates.isEmpty()) {
                    if (result == null) {
                        result = i2_2.k()
                    }
                    val keys = ArrayList<String>()
                    for (entry in backStackStates.entries) {
                        val key = entry.key
                        val states = entry.value
                        keys.add(key)
                        val stateBundles = ArrayList<Bundle>()
                        for (saved in states) {
                            val data = saved.data
                            val stateBundle = i2_2.k()
                            BundleWriter.putString(stateBundle, "nav-entry-state:id", data.id)
                            stateBundle.putInt("nav-entry-state:destination-id", data.destinationId)
                            var args: Bundle? = data.args
                            if (args == null) {
                                args = i2_2.k()
                            }
                            BundleWriter.putBundle(stateBundle, "nav-entry-state:args", args)
                            BundleWriter.putBundle(stateBundle, "nav-entry-state:saved-state", data.savedState)
                            stateBundles.add(stateBundle)
                        }
                        // Each key's saved states go in their own list under a key ending in that
                        // key; for example key "a" is stored under the backStackStates key
                        // followed by ":a", and the keys list records every suffix written.
                        val stateKey = "android-support-nav:controller:backStackStates:$key"
                        result.putParcelableArrayList(stateKey, ArrayListConversions.toArrayList(stateBundles))
                    }
                    result.putStringArrayList(
                        "android-support-nav:controller:backStackStates",
                        ArrayListConversions.toArrayList(keys)
                    )
                }
                // The flag is written only when true, so a false flag adds nothing to the bundle.
                if (holder.deepLinkHandled) {
                    if (result == null) {
                        result = i2_2.k()
                    }
                    result.putBoolean("android-support-nav:controller:deepLinkHandled", holder.deepLinkHandled)
                }
                return result
            }
            10 -> {
                val resources = p1 as Resources
                val errorType = p2 as UploadError
                // Ordinals 0 and 1 map to two string resources, the second being the same resource
                // as the generic dictation error; any other ordinal throws.
                when (errorType.ordinal) {
                    0 -> {
                        val string = resources.getString(2131821034)
                        return string
                    }
                    1 -> {
                        val string2 = resources.getString(2131821665)
                        return string2
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            11 -> {
                val builder = p1 as CallBuilder
                val timeout = p2 as TimeSpan
                // The raw duration is reduced to whole milliseconds and then cast to Int.
                val millis = TimeSpan.wholeMillis(timeout.raw).toInt()
                // A non-positive timeout means no limit
                val limit: Any = if (millis > 0) Limited(millis) else Unlimited.instance
                // The limit is put under CallKeys.timeout and replaces any value already stored
                // for that key.
                builder.attributes().values.put(CallKeys.timeout, limit)
                return builder
            }
            12 -> {
                val builder = p1 as CallBuilder
                val textContent = p2 as String
                // The string becomes the whole request body and replaces any body already set.
                builder.body = TextBody(textContent, NoEntries.instance)
                return builder
            }
            13 -> {
                p1 as SaveScope
                val box = p2 as StateBox
                // The current value of the box's reference is saved as it is, with no copying or
                // wrapping.
                return box.ref.get()
            }
            14 -> {
                val modifier = p1 as Modifier
                val onClick = p2 as Action
                return androidx.compose.foundation.a_2.f(
                    modifier,
                    false, null, null, onClick, 15
                )
            }
            15 -> {
                p1 as Int
                val item = p2 as FeedItem
                // The key comes from the feed item's data id; the position argument is ignored.
                return Keys.forId(item.data.id)
            }
            16 -> {
                val acc = p1 as String
                val element = p2 as Element
                // Acts as a fold step that joins elements with ", "; for example "" and A gives
                // "A", then "A" and B gives "A, B", so no separator comes before the first
                // element.
                return if (acc.isEmpty()) element.toString() else acc + ", " + element
            }
            17 -> {
                p1 as SaveScope
                val component = p2 as PickerState
                val range = component.range
                // Five values are saved in a fixed order: selection, mode value, range start,
                // range end and displayed value.
                return Lists.listOfValues(
                    component.selection(),
                    (component.mode.value as ModeHolder).value,
                    range.first,
                    range.last,
                    component.displayed()
                )
            }
            // Ids 18 to 25 forward the Int to one size query: 18 and 24 call minWidth, 19 and 23
            // call maxWidth, 20 and 25 call minHeight, and 21 and 22 call maxHeight.
            18 -> return (p1 as SizedNode).minWidth(p2 as Int)
            19 -> return (p1 as SizedNode).maxWidth(p2 as Int)
            20 -> return (p1 as SizedNode).minHeight(p2 as Int)
            21 -> return (p1 as SizedNode).maxHeight(p2 as Int)
            22 -> return (p1 as SizedNode).maxHeight(p2 as Int)
            23 -> return (p1 as SizedNode).maxWidth(p2 as Int)
            24 -> return (p1 as SizedNode).minWidth(p2 as Int)
            25 -> return (p1 as SizedNode).minHeight(p2 as Int)
            26 -> {
                p1 as SaveScope
                val state = p2 as RangeState
                // Start, end and step count are saved in that order.
                return Lists.listOfValues(state.start.value(), state.end.value(), state.steps)
            }
            27 -> {
                p1 as SaveScope
                val save = p2 as PlayerSave
                // The position is paired with a newly built PlayerDefaults, not with anything read
                // from the save.
                return Lists.listOfItems(save.position, PlayerDefaults())
            }
            28 -> {
                p1 as SaveScope
                // The holder's value is saved directly, without a list around it.
                return (p2 as TrackHolder).value
            }
            else -> {
                p1 as SaveScope
                val track = p2 as TrackState
                val index = track.index
                // The index is wrapped in TrackIndex and saved before the items.
                return Lists.listOfItems(TrackIndex(index), track.items)
            }
        }
    }
}
