/*
 * A single collector type whose meaning is chosen by the integer kind. Target and state are two
 * captured values that each branch of emit casts to what it needs. Depending on kind, a value is
 * transformed and forwarded to a downstream collector held in target, written into a Ref, used to
 * reduce or search, or used to launch coroutines in a captured scope. The two secondary
 * constructors fix kinds 4 and 2. Kind 4 and any kind without its own branch go through onCount,
 * so for those kinds each emitted value must be a Number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import actions.LinkActions
import android.content.Context
import android.os.Build
import android.util.Log
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import app.ui.library.EmptyItem
import app.ui.library.ItemState
import app.ui.library.LibraryItemMapper
import app.ui.library.LibrarySource
import app.ui.library.LibrarySourceEmpty
import app.ui.library.LibrarySourceInitial
import app.ui.library.LibrarySourceLoaded
import app.ui.library.LibrarySourcePending
import app.ui.library.ListItem
import app.ui.library.PlaceholderItem
import app.voice.Speaker
import app.voice.VoiceViewModel
import collections.StableList
import grok_api.AddResponseResponse
import groups.GroupHeaderRow
import groups.GroupListEmpty
import groups.GroupListInitial
import groups.GroupListLoaded
import groups.GroupListMapper
import groups.GroupSource
import groups.GroupSourceEmpty
import groups.GroupSourceInitial
import groups.GroupSourceLoaded
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import links.LinkRequest
import responses.ResponseStore
import toggles.ToggleUpdate

/** Flow collector whose handling of each emitted value is selected by [kind]. */
class EmitDispatcher(
    val kind: Int,
    val target: Any?,
    val state: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 4: target is the downstream collector and state is the started flag, so
     * SharingCommand.START is sent at most once per flag, on the first positive count.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<Any?>) : this(4, collector, started)

    /**
     * Kind 2 is a first-match search: target is the predicate and state receives the first value
     * the predicate accepts.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(2, predicate, result)

    /**
     * Handles counts for kind 4 and for every kind emit does not list; for kind 4 a count of zero
     * or below, or any count after the flag is set, does nothing.
     */
    suspend fun onCount(count: Int) {
        when (kind) {
            4 -> {
                if (count > 0) {
                    val started = state as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        (target as FlowCollector<Any?>).emit(SharingCommand.START)
                    }
                }
            }
            else -> {
                // Truncates toward zero: count 10 gives 7.5F and then 7, and count 1 gives 0.
                val threshold = (count * 0.75F).toInt()
                val scrollState = target as app.chat.util.I0_2
                // Acts only when the threshold is above the value read from scrollState.a.f(), so
                // offset is positive when it is computed.
                if (threshold > scrollState.a.f()) {
                    val intState = scrollState.a
                    val offset = threshold - intState.f()
                    // offset is taken before this call, so state.h gets the gap measured before
                    // A5.a_2.f runs, even if that call changes what intState.f() returns.
                    A5.a_2.f(scrollState, threshold - intState.f(), p2.e_2.p(600, 0, app.animation.F_2.c))
                    (state as e3.o0_2).h(offset)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 pairs each Boolean with the fixed state before forwarding it; a non-Boolean
            // value fails the cast.
            0 -> {
                (target as FlowCollector<Any?>).emit(Pair(value as Boolean, state as Ke.I_2))
            }
            // Kind 1 ignores the emitted value and forwards state paired with source.b(), read
            // anew on each emission.
            1 -> {
                val source = state as Ke.M_2
                (target as FlowCollector<Any?>).emit(Pair(source, source.b()))
            }
            2 -> {
                // The matching value is stored before the throw, so the caller can read it from
                // state after the AbortFlowException stops collection.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (state as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Kind 3 is a reduce, with the accumulator in target and the combining function in
            // state.
            3 -> {
                val accumulator = target as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // An identity check against the NULL sentinel lets a real null be the first value.
                // With values 1, 2, 3 and addition, the accumulator goes 1, then 3, then 6.
                accumulator.element = if (current !== NULL) {
                    (state as suspend (Any?, Any?) -> Any?).invoke(current, value)
                } else {
                    value
                }
            }
            // Number.toInt truncates, so a Double 2.9 counts as 2.
            4 -> onCount((value as Number).toInt())
            5 -> {
                val pair = value as Pair<*, *>
                val track = state as Ke.g_2
                // LinkedHashSet keeps the order of insertion, which is echo cancellation, noise
                // suppression, then auto gain, and it drops duplicates.
                val features = LinkedHashSet<media.control.O2_2>()
                val options = track.i
                if (options.b) {
                    features.add(media.control.O2_2.TF_ECHO_CANCELLATION)
                }
                if (options.a) {
                    features.add(media.control.O2_2.TF_NOISE_SUPPRESSION)
                }
                if (options.c) {
                    features.add(media.control.O2_2.TF_AUTO_GAIN_CONTROL)
                }
                if (pair.first != null) {
                    throw ClassCastException()
                }
                if (!(pair.second as Boolean) && (null as String?) == "krisp_noise_cancellation") {
                    features.add(media.control.O2_2.TF_ENHANCED_NOISE_CANCELLATION)
                }
                (target as FlowCollector<Any?>).emit(features)
            }
            6 -> {
                val pair = value as Pair<*, *>
                val first = pair.first as j2.b_2
                val info = pair.second as M1.j_2
                val bounds = info.a
                // The rectangle in info.a is widened to floats and combined with info.b, info.f
                // and false; each emission replaces target.value.
                val data = j2.e_2(
                    info.b,
                    info.f,
                    false,
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat()
                )
                (target as app.dispatch4.B0_2).value = L1.o_2(state as M1.u0_2, first, data)
            }
            7 -> {
                // Kind 7 passes all three values to P6.z0_2.b.
                P6.z0_2.b(target as P6.z0_2, state as P6.K_2, value as P6.y_2)
            }
            8 -> {
                val pagingData = value as P6.W_2
                // The message string is built only when the Paging tag is loggable at level 2,
                // which is Log.VERBOSE.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    val message = "Collected $pagingData"
                    Log.v("Paging", message, null)
                }
                val items = target as Q6.b_2
                // withContext suspends emit until the block finishes, so the next paging value is
                // not handled before this one.
                withContext(
                    items.a,
                    P6.U0_2(pagingData, items, state as P6.O0_2, null) as suspend CoroutineScope.() -> Any?
                )
            }
            9 -> {
                val collector = target as FlowCollector<Any?>
                // Kind 9 forwards the paging value after applying W_2.a to it with the function in
                // state.
                collector.emit((value as P6.W_2).a(state as suspend (Any?) -> Any?))
            }
            10 -> {
                val viewModel = state as VoiceViewModel
                // Only the first segment of each list is used; an empty list emits nothing and
                // leaves uiState unchanged.
                val segment = (value as List<*>).firstOrNull() as TranscriptSegment?
                val collector = target as FlowCollector<Any?>
                if (segment != null) {
                    val speaker = if (viewModel.isFromUser(segment)) Speaker.User else Speaker.Agent
                    // The speaker is set before the segment is emitted, so downstream code that
                    // reads uiState sees the matching speaker.
                    viewModel.uiState.update { it.copy(speaker = speaker) }
                    collector.emit(segment)
                }
            }
            11 -> {
                val packed = (value as w3.e_2).a
                val animatable = target as p2.d_2
                // 0x7FC000007FC00000 is the packed form of an unspecified offset.
                if (((animatable.d() as w3.e_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.d() as w3.e_2).a and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (state as CoroutineScope).launch(
                        block = X2.j0_2(animatable, packed, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.f(w3.e_2(packed))
                }
            }
            12 -> {
                // Only ToggleUpdates whose enabled equals state pass through; a null state matches
                // only a null enabled.
                if ((value as ToggleUpdate).enabled == state as Boolean?) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            13 -> {
                val source = value as LibrarySource
                val mapper = state as LibraryItemMapper
                val itemState: Any = when (source) {
                    is LibrarySourceInitial -> ListItem
                    is LibrarySourcePending -> PlaceholderItem
                    is LibrarySourceEmpty -> EmptyItem
                    is LibrarySourceLoaded -> {
                        // Each entry and the selected item are mapped with the same source, and
                        // the list is wrapped in StableList.
                        val items = StableList(source.entries.map { mapper.toItem(source, it) })
                        val hasNext = source.nextKey != null
                        val selected = source.selected
                        val selectedItem = if (selected != null) mapper.toItem(source, selected) else null
                        // If selected is null, showSelected is false whatever the flag says; for
                        // example, a null selection with the flag true gives false and a null
                        // item.
                        val showSelected = selected != null && source.showSelected
                        ItemState(items, hasNext, selectedItem, showSelected, null)
                    }
                }
                (target as FlowCollector<Any?>).emit(itemState)
            }
            14 -> {
                val source = value as GroupSource
                val mapper = state as GroupListMapper
                val listState: Any = when (source) {
                    is GroupSourceInitial -> GroupListInitial
                    is GroupSourceEmpty -> GroupListEmpty
                    is GroupSourceLoaded -> {
                        val rows = ArrayList<Any>()
                        // groupBy keeps the order in which each group.id first appears, so headers
                        // follow the order of the first entries.
                        for ((key, group) in source.entries.groupBy { it.group.id }) {
                            // The title and date come from the first entry of each group, and an
                            // empty string replaces a missing value.
                            val title = group.first().title ?: ""
                            val date = group.first().timestamp?.let { mapper.dateFormatter.format(it) } ?: ""
                            val header = listOf(GroupHeaderRow(key.value, title, date))
                            // Entries of a group add no rows of their own; only the header is listed.
                            val groupRows = ArrayList<Any>()
                            rows.addAll(groupRows + header)
                        }
                        GroupListLoaded(StableList(rows), null)
                    }
                }
                (target as FlowCollector<Any?>).emit(listState)
            }
            15 -> {
                val interaction = value as x2.k_2
                val active = target as ArrayList<Any?>
                // A d_2 interaction adds itself, and an e_2 removes the interaction stored in its
                // a field.
                if (interaction is x2.d_2) {
                    active.add(interaction)
                } else if (interaction is x2.e_2) {
                    active.remove(interaction.a)
                }
                val hasActive = !active.isEmpty()
                val node = state as a3.m2_2
                // R0 is set and i1 is called only when the active state changes, so extra starts
                // while active cause no call.
                if (hasActive != node.R0) {
                    node.R0 = hasActive
                    node.i1()
                }
            }
            16 -> {
                val interaction = value as x2.k_2
                val counter = target as Ref.IntRef
                if (interaction is x2.o_2) {
                    // o_2 counts up, and p_2 or n_2 count down. After two o_2 and one p_2 the
                    // counter is 1, pressed stays true, and Q3.f_2.o is not called.
                    counter.element++
                } else if (interaction is x2.p_2) {
                    counter.element--
                } else if (interaction is x2.n_2) {
                    counter.element--
                }
                // A counter driven below zero reads as not pressed.
                val pressed = counter.element > 0
                val node = state as a3.o5_2
                if (node.N0 != pressed) {
                    node.N0 = pressed
                    Q3.f_2.o(node)
                }
            }
            17 -> {
                val result = value as ApiResult
                val store = target as ResponseStore
                val id = state as String
                // Only success and failure are routed, both keyed by the captured id.
                when (result) {
                    is ApiSuccess -> store.onResponseAdded(id, result.data as AddResponseResponse)
                    is ApiFailure -> store.onResponseFailed(id, result.error)
                }
            }
            18 -> {
                val keys = value as List<hg.A_2>
                // Keys are found missing from registry.d before any launch, so a key added during
                // an undispatched start is not launched twice in one pass.
                val added = ArrayList<hg.A_2>(keys.size)
                val registry = target as hg.v_2
                for (index in 0 until keys.size) {
                    val key = keys[index]
                    if (!registry.d.value.containsKey(key)) {
                        added.add(key)
                    }
                }
                val scope = state as CoroutineScope
                for (index in 0 until added.size) {
                    // UNDISPATCHED runs each block on the current thread until it first suspends,
                    // before emit continues.
                    scope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = hg.m(registry, added[index], null) as suspend CoroutineScope.() -> Unit
                    )
                }
                val removed = ArrayList<hg.A_2>()
                for (key in registry.d.value.keys) {
                    // Any registry key absent from the emitted list is removed; keys.contains is a
                    // linear scan for each key.
                    if (!keys.contains(key)) {
                        removed.add(key)
                    }
                }
                for (index in 0 until removed.size) {
                    // The safe cast skips cancelling entries that are not hg.o_2, but they are
                    // still dropped from the map below.
                    val entry = registry.d.value[removed[index]] as? hg.o_2
                    if (entry != null) {
                        entry.a.cancel(null)
                    }
                }
                // All removals are applied in one update, so observers never see the map half
                // pruned.
                registry.d.update { it - removed.toSet() }
            }
            19 -> {
                val request = value as LinkRequest
                // Kind 19 opens the request payload with target and the Context held in state.
                LinkActions.open(request.payload, target as a3.p4_2, state as Context)
            }
            20 -> {
                // A value that is already an l8.h_2 is forwarded as it is; any other value is set
                // as c on an l8.d_2 built from the Context, and the result of a() is emitted.
                val request = value as? l8.h_2
                    ?: l8.d_2(state as Context).also { it.c = value }.a()
                (target as FlowCollector<Any?>).emit(request)
            }
            21 -> {
                (target as s7.j_2).e(state as w7.q_2, value as s7.c_2)
            }
            else -> onCount((value as Number).toInt())
        }
    }
}
