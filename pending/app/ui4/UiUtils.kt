/*
 * Groups unrelated helpers that share one package: Compose and View focus glue, text drawing,
 * Decompose child stacks with saved state, immutable-list conversion, Task helpers, protocol
 * buffer wire-format readers, and several Compose screens and surfaces. The wire readers take a
 * byte array and a position, return the position just past what they consumed, and pass decoded
 * values back through a shared holder. holder.a carries 32-bit values and sizes, holder.b carries
 * 64-bit values, holder.c carries strings, bytes and messages, and holder.d counts the nesting
 * depth. Because every reader writes the same holder, a caller must copy a value out before the
 * next read call overwrites it. The Task helpers build on one another: forResult and forException
 * create tasks, allTasks and whenAllTasks combine them, and both await overloads block and then
 * unwrap through getResultOrThrow.
 */
package app.ui4

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect as BoundsRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.component.ComponentBody
import app.component.ComponentFooter
import app.component.ComponentHeader
import app.component.ComponentState
import app.component.DialogConfig
import app.component.DialogContent
import app.component.HeaderBackground
import app.component.LoginPromptTitle
import app.component.ScreenState
import app.component.chipItems
import app.events.ListenerRegistry
import app.headers.HeaderBuilder
import app.login.LoginPromptMessage
import app.login.LoginReason
import app.panel.PanelState
import app.registry.ServiceRegistry
import app.services.Key
import app.ui.buttons.ButtonStyles
import app.ui.buttons.ChipShape
import app.ui.buttons.IconTextButtonContent
import app.ui.common.AppIcon
import app.ui.common.CompletionFilter
import app.ui.common.CompletionListener
import app.ui.effects.ComponentAnimation
import app.ui.icons.IconSource
import app.ui.insets.mergePadding
import app.ui.sheets.rememberSheetState
import app.ui.spacing.SpacerLarge
import app.ui.spacing.SpacerSmall
import app.ui.style.AppHaze
import app.ui.style.LocalThemeMode
import app.ui.system.defaultThemeMode
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeFactory
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.LocalStackAnimationProvider
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.O2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.Z1_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.r2_2
import com.google.android.gms.internal.measurement.u2_2
import com.google.android.gms.tasks.Task
import dev.chrisbanes.haze.HazeState
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.Callable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.KSerializer

/**
 * Application context stored by the last isInstantApp call that queried the package manager; it is
 * compared by identity to decide whether instantApp still applies.
 */
var appContext: Context? = null

/**
 * Cached answer of PackageManager.isInstantApp for appContext; null means nothing is cached.
 */
var instantApp: Boolean? = null

/**
 * Ordinals go through the table and are then negated, so ordinals 0 and 2 give false and 1 and 3
 * give true. Any other ordinal throws NoWhenBranchMatchedException. Only ordinals are matched, so
 * reordering PanelState changes the result.
 */
fun isInvertedState(state: PanelState): Boolean = !when (state.ordinal) {
    0 -> true
    1 -> false
    2 -> true
    3 -> false
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Ordinals 0 and 1 count as top half and 2 and 3 do not. Together with isInvertedState, the four
 * ordinals cover each combination once: 0 is top and not inverted, 1 top and inverted, 2 not top
 * and not inverted, 3 not top and inverted.
 */
fun isTopHalfState(state: PanelState): Boolean = when (state.ordinal) {
    0, 1 -> true
    2, 3 -> false
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Synchronized, so concurrent callers read and write the two cached globals one at a time. The
 * cache is reused only when both globals are set and the stored context is the same object as this
 * context's applicationContext; otherwise the package manager is queried and both globals are
 * replaced. Example: an Activity and a Service of one app share an application object, so the
 * second call returns the cached answer.
 */
@Synchronized
fun Context.isInstantApp(): Boolean {
    val applicationContext = applicationContext
    val appContext_ = appContext
    if(appContext_ != null && instantApp != null && appContext_ === applicationContext) {
        return instantApp!!
    }
    // Clearing the cache first means that if the package manager call throws, the next call
    // queries again instead of reusing an answer tied to the old context.
    instantApp = null
    val newInstantApp = applicationContext.packageManager.isInstantApp
    instantApp = newInstantApp
    appContext = applicationContext
    return newInstantApp
}

/**
 * Paints a laid-out text result onto this canvas. It clips to the layout box only when the text is
 * wider than the box or overflows its height, and the overflow mode is not Visible. Example: a box
 * 100 wide holding text 140 wide is clipped unless overflow is Visible, in which case the text is
 * painted past the box.
 */
fun Canvas.drawLayer(layer: TextLayoutResult) {
    // Clip only when the text overflows and the overflow mode is not Visible
    val needClipping = (layer.size.width < layer.multiParagraph.width || layer.didOverflowHeight) &&
        layer.layoutInput.overflow != TextOverflow.Visible
    if (needClipping) {
        val bounds = BoundsRect(Offset.Zero, Size(layer.size.width.toFloat(), layer.size.height.toFloat()))
        // This save is paired with the restore in the finally block, and the same needClipping
        // flag guards both. The save count therefore stays balanced, and the clip is undone even
        // when painting throws.
        save()
        clipRect(bounds)
    }
    // Null span attributes fall back to neutral defaults: no decoration, no shadow and the Fill
    // draw style.
    val spanStyle = layer.layoutInput.style.spanStyle
    val decoration = spanStyle.textDecoration ?: TextDecoration.None
    val shadow = spanStyle.shadow ?: Shadow.None
    val drawStyle = spanStyle.drawStyle ?: Fill
    try {
        // A brush takes priority over a color and is the only path that passes spanStyle.alpha. On
        // the color path an unspecified color is painted black.
        val brush = spanStyle.brush
        if (brush != null) {
            layer.multiParagraph.paint(this, brush, spanStyle.alpha, shadow, decoration, drawStyle)
        } else {
            val color = if (spanStyle.color.isSpecified) spanStyle.color else Color.Black
            layer.multiParagraph.paint(this, color, shadow, decoration, drawStyle)
        }
    } finally {
        if (needClipping) {
            restore()
        }
    }
}

/**
 * A null direction falls back to the plain requestFocus(). After that check, direction is
 * smart-cast to Int, so requestFocus(direction, rect) on this or on another View resolves to
 * View's member function, which Kotlin prefers over this extension, and does not recurse into this
 * code.
 */
fun View.requestFocus(direction: Int?, previouslyFocusedRect: Rect?): Boolean {
    if(direction == null) {
        return requestFocus()
    }

    // For a View other than a ViewGroup
    if(this !is ViewGroup) {
        return this.requestFocus(direction, previouslyFocusedRect)
    }

    // A ViewGroup that is itself focused needs nothing more and reports success.
    if(this.isFocused) return true

    // Request focus on the ViewGroup
    if(isFocusable && !hasFocus()) {
        // Taken only when the group can take focus and none of its descendants holds focus, so
        // focus already inside the group is not moved to the group.
        return this.requestFocus(direction, previouslyFocusedRect)
    }

    // Groups of type R3.I_2 handle the request themselves; other groups ask FocusFinder for a
    // descendant. A candidate's own result is returned even when it is false; the group itself is
    // asked only when FocusFinder finds no candidate at all.
    return if(this is R3.I_2) {
        this.requestFocus(direction, previouslyFocusedRect)
    } else if(previouslyFocusedRect != null) {
        // Find the view to be requested by our focus finder
        val nextO = FocusFinder.getInstance().findNextFocusFromRect(
            this, previouslyFocusedRect, direction
        )
        nextO?.requestFocus(direction, previouslyFocusedRect)
            ?: this.requestFocus(direction, previouslyFocusedRect)
    } else {
        // Without a rect, the search starts from the currently focused descendant when there is
        // one, and from null otherwise.
        val nextO = FocusFinder.getInstance().findNextFocus(
            this, if(hasFocus()) findFocus() else null, direction
        )
        nextO?.requestFocus(direction) ?: this.requestFocus(direction)
    }
}

// Drops the saved state of every key that is no longer present
@Composable
fun SaveableStateHolder.setupFocusScopeState(focusedNodes: HashSet<Any>) {
    // Remembers, per holder, an object whose field a holds the key set seen at the previous effect
    // run. It starts as the first set, so the first run removes nothing.
    val keys = remember(this) { A8.f_2().also { it.a = focusedNodes } }
    // The effect reruns when the holder or the key set changes, and Compose compares effect keys
    // with equals, so a fresh HashSet with the same contents does not rerun it. Each run drops
    // saved state for keys that were present before and are absent now, then records the new set.
    // Example: going from {A, B} to {B, C} removes only A's state.
    DisposableEffect(this, focusedNodes) {
        for (key in keys.a) {
            if (key !in focusedNodes) {
                removeState(key)
            }
        }
        keys.a = focusedNodes
        // Nothing is cleaned up on dispose; saved state is removed only by a later run that sees a
        // key disappear.
        onDispose { }
    }
}

/**
 * Subscribes to the observable stack and renders each new value through the overload below.
 */
@Composable
fun <C : Any, T : Any> ChildStack(
    stack: Value<ChildStack<C, T>>,
    modifier: Modifier,
    animation: StackAnimation<C, T>?,
    content: @Composable (child: Child.Created<C, T>) -> Unit,
) {
    val state = stack.subscribeAsState()
    ChildStack(state.value, modifier, animation, content)
}

/**
 * Gives each child of the stack its own saveable-state scope, keyed by w8.n_2.x(child). The key
 * set is rebuilt from stack.items on every composition, and setupFocusScopeState discards the
 * saved state of children whose keys have left the stack.
 */
@Composable
fun <C : Any, T : Any> ChildStack(
    stack: ChildStack<C, T>,
    modifier: Modifier,
    animation: StackAnimation<C, T>?,
    content: @Composable (child: Child.Created<C, T>) -> Unit,
) {
    val holder = rememberSaveableStateHolder()
    val keys = HashSet<Any>()
    for (child in stack.items) {
        // This key must match the one passed to SaveableStateProvider below; otherwise the cleanup
        // would not line up with the scopes actually in use.
        keys.add(w8.n_2.x(child))
    }
    holder.setupFocusScopeState(keys)
    val animationProvider = LocalStackAnimationProvider.current
    // Picks the animation in order: the explicit argument, then the one from
    // LocalStackAnimationProvider (remembered until the provider changes), then y8.c_2.v() when
    // the provider returns null.
    val anim = animation ?: remember(animationProvider) { animationProvider.provide<C, T>() }
    (anim ?: y8.c_2.v()).invoke(stack, modifier) { child ->
        holder.SaveableStateProvider(w8.n_2.x(child)) {
            content(child)
        }
    }
}

/**
 * Wraps onComplete with a CompletionFilter built from the executor value and registers the result
 * through this receiver's Y field. The cast throws ClassCastException if Y holds anything other
 * than a ListenerRegistry.
 */
fun Bb.c_2.addCompletionListener(executor : Int, onComplete : (Any?, Any?) -> Unit) {
    val implListener = CompletionListener(CompletionFilter(executor), onComplete)
    (Y as ListenerRegistry).register(implListener)
}

/**
 * Returns the matching android.view.View focus constant; directions with no counterpart map to
 * null, which View.requestFocus above treats as a plain focus request.
 */
fun FocusDirection.toAndroidFocusDirection(): Int? =
    when(this) {
        FocusDirection.Up -> View.FOCUS_UP
        FocusDirection.Down -> View.FOCUS_DOWN
        FocusDirection.Left -> View.FOCUS_LEFT
        FocusDirection.Right -> View.FOCUS_RIGHT
        FocusDirection.Next -> View.FOCUS_FORWARD
        FocusDirection.Previous -> View.FOCUS_BACKWARD
        else -> null
    }

/**
 * Inverts toAndroidFocusDirection for the six mapped constants, so the two functions round-trip
 * exactly on those values; any other Int gives null.
 */
fun Int.fromAndroidFocusDirection(): FocusDirection? {
    return when(this) {
        View.FOCUS_BACKWARD -> FocusDirection.Previous
        View.FOCUS_FORWARD -> FocusDirection.Next
        View.FOCUS_LEFT -> FocusDirection.Left
        View.FOCUS_UP -> FocusDirection.Up
        View.FOCUS_RIGHT -> FocusDirection.Right
        View.FOCUS_DOWN -> FocusDirection.Down
        else -> null
    }
}

/**
 * Returns the receiver itself, without copying, when it is already an ImmutableList; otherwise it
 * converts through toPersistentListOrCopy.
 */
fun <T> Iterable<T>.asPersistentList(): ImmutableList<T> {
    val immutable = this as? ImmutableList<T>
    return immutable ?: toPersistentListOrCopy()
}

/**
 * Tries the cheapest conversion first. A PersistentList is returned as is, a
 * PersistentList.Builder is built, a Collection is appended with one addAll, and any other
 * Iterable goes through a builder. The builder check must stay before the Collection check,
 * because a builder is also a list and would otherwise be copied. Element order follows iteration
 * order, and empty input gives an empty list.
 */
fun <T> Iterable<T>.toPersistentListOrCopy(): PersistentList<T> {
    val persistent = this as? PersistentList<T>
    if (persistent != null) return persistent
    val built = (this as? PersistentList.Builder<T>)?.build()
    if (built != null) return built
    val empty = persistentListOf<T>()
    if(this is Collection<T>) {
        return empty.addAll(this)
    }
    val builder = empty.builder()
    builder.addAll(this)
    return builder.build()
}

/**
 * Null or empty input yields a task already given a null result. Every element is checked before
 * any listener is attached, so a null element throws NullPointerException without touching the
 * other tasks. One fa.k_2, built from the task count and the returned task, is attached as the
 * success, failure and cancel listener of each task on executor fa.j_2.b.
 */
fun allTasks(tasks: List<Task<*>?>?): fa.p_2 {
    if (tasks != null && !tasks.isEmpty()) {
        for(task in tasks) {
            if(task == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }
        val taskCompletionSource = fa.p_2()
        val counterListener = fa.k_2(tasks.size, taskCompletionSource)
        for(task in tasks) {
            val executor = fa.j_2.b
            task!!.addOnSuccessListener(executor, counterListener)
            task.addOnFailureListener(executor, counterListener)
            task.addOnCanceledListener(executor, counterListener)
        }
        return taskCompletionSource
    }
    return forResult(null)
}

/**
 * An empty vararg returns a task already given an empty list. Otherwise the task from allTasks is
 * continued on executor fa.j_2.a with Q9.d_2, which receives the original list of tasks.
 */
fun whenAllTasks(vararg tasks: Task<*>): Task<*> {
    if(tasks.isEmpty()) {
        return forResult(Collections.emptyList<Any>())
    }
    val asList = Arrays.asList(*tasks)
    val executor = fa.j_2.a
    return if (asList != null && !asList.isEmpty()) {
        allTasks(asList).continueWith(executor, Q9.d_2(asList))
    } else {
        forResult(Collections.emptyList<Any>())
    }
}

/**
 * Appends a ZIndexElement with the given value to this modifier chain.
 */
fun Modifier.zIndex(zIndex: Float): Modifier =
    this.then(ZIndexElement(zIndex))

/**
 * Decodes a base-128 varint, which holds seven payload bits per byte and uses the high bit to mean
 * that more bytes follow. The value goes into holder.a, and the index after it is returned. A
 * non-negative first byte is the whole value: 0x05 stores 5 and returns index + 1. A negative
 * first byte hands off to readVarint32Slow.
 */
fun readVarint32(buffer: ByteArray, index: Int, holder: Z1_2): Int {
    var newIndex= index + 1
    val firstByte = buffer[index]
    if (firstByte >= 0) {
        holder.a = firstByte.toInt()
        return newIndex
    }
    return readVarint32Slow(firstByte.toInt(), buffer, newIndex, holder)
}

/**
 * Unwraps a finished task. It returns the result on success, throws CancellationException when the
 * fa.p_2 flag d is set, and otherwise throws ExecutionException wrapping task.exception. A task
 * that did not succeed is cast to fa.p_2, so any other Task type throws ClassCastException
 * instead.
 */
fun getResultOrThrow(task: Task<*>): Any? {
    if (task.isSuccessful) {
        return task.result
    }
    if ((task as fa.p_2).d) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.exception)
}

/**
 * Continues a varint whose first byte had its high bit set, adding seven bits at shifts 7, 14, 21
 * and 28 and stopping at the first non-negative byte. Example: 0xAC 0x02 gives firstByte -84,
 * masked to 44; the next byte 2 is non-negative, so holder.a = 44 or (2 shl 7) = 300. A fifth byte
 * keeps only its low four bits in the Int.
 */
fun readVarint32Slow(firstByte: Int, buffer: ByteArray, index: Int, holder: Z1_2): Int {
    var newIndex = index
    var result = firstByte and 0x7f
    var b: Byte
    b = buffer[newIndex]
    newIndex += 1
    if (b >= 0) {
        holder.a = result or (b.toInt() shl 7)
        return newIndex
    }
    result = result or ((b.toInt() and 0x7f) shl 7)
    b = buffer[newIndex]
    newIndex += 1
    if (b >= 0) {
        holder.a = result or (b.toInt() shl 14)
        return newIndex
    }
    result = result or ((b.toInt() and 0x7f) shl 14)
    b = buffer[newIndex]
    newIndex += 1
    if (b >= 0) {
        holder.a = result or (b.toInt() shl 21)
        return newIndex
    }
    result = result or ((b.toInt() and 0x7f) shl 21)
    b = buffer[newIndex]
    newIndex += 1
    if (b >= 0) {
        holder.a = result or (b.toInt() shl 28)
        return newIndex
    }
    // Bytes after the fifth can carry only bits above 32, so they are stepped over until a
    // non-negative byte ends the varint. This lets a negative Int written as ten bytes decode to
    // its low 32 bits.
    result = result or ((b.toInt() and 0x7f) shl 28)
    // Discard upper 32 bits.
    while (buffer[newIndex++] < 0) {
    }
    holder.a = result
    return newIndex
}

/**
 * Decodes a varint of up to 64 bits into holder.b and returns the index after it; each byte's low
 * seven bits go in at a shift 7 higher than the previous byte's. Example: 0xAC 0x02 gives 44 plus
 * 2 shl 7 = 256, so 300, and index + 2 is returned. The loop runs until a non-negative byte, with
 * no byte count cap.
 */
fun readVarint64(buffer: ByteArray, index: Int, holder: Z1_2): Int {
    val first = buffer[index].toLong()
    val next = index + 1
    if (first >= 0L) {
        holder.b = first
        return next
    }
    var pos = index + 2
    var b = buffer[next]
    var result = (first and 0x7fL) or ((b.toInt() and 0x7f).toLong() shl 7)
    var shift = 7
    while (b < 0) {
        b = buffer[pos]
        shift += 7
        result = result or ((b.toInt() and 0x7f).toLong() shl shift)
        pos++
    }
    holder.b = result
    return pos
}

/**
 * Reads four bytes little-endian, lowest byte first; masking with 0xff stops sign extension.
 * Example: 0x01 0x02 0x00 0x00 gives 0x0201 = 513.
 */
fun readFixed32(index:Int, buffer: ByteArray):Int {
    val d1 = buffer[index].toInt() and 0xff
    val d2 = buffer[index + 1].toInt() and 0xff
    val d3 = buffer[index + 2].toInt() and 0xff
    val d4 = buffer[index + 3].toInt() and 0xff

    return d1 or (d2 shl 8) or (d3 shl 16) or (d4 shl 24)
}

/**
 * Reads eight bytes little-endian into a Long; widening before the mask keeps shifts of 32 and
 * above inside 64 bits. Example: 0xff followed by seven zero bytes gives 255, not -1.
 */
fun readFixed64(index:Int, buffer: ByteArray):Long {
    val d1 = buffer[index].toLong() and 0xffL
    val d2 = buffer[index + 1].toLong() and 0xffL
    val d3 = buffer[index + 2].toLong() and 0xffL
    val d4 = buffer[index + 3].toLong() and 0xffL
    val d5 = buffer[index + 4].toLong() and 0xffL
    val d6 = buffer[index + 5].toLong() and 0xffL
    val d7 = buffer[index + 6].toLong() and 0xffL
    val d8 = buffer[index + 7].toLong() and 0xffL

    return (d8 shl 56) or (d7 shl 48) or (d6 shl 40) or (d5 shl 32) or (d4 shl 24) or (d3 shl 16) or (d2 shl 8) or d1
}

/**
 * Reads a length-prefixed UTF-8 string into holder.c and returns the end of the string. The size
 * comes from readVarint32 through holder.a. A negative size, or a size past the array end, throws;
 * size zero stores an empty string.
 */
fun readUtf8String(buffer: ByteArray, position: Int, holder: Z1_2): Int {
    var pos = readVarint32(buffer, position, holder)
    val size = holder.a
    if (size < 0) {
        throw u2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
    }

    if (size == 0) {
        holder.c = ""
        return pos
    }

    Z2_2.a
    val length = buffer.size
    // One test covers every range failure, because the OR is negative whenever pos, size or the
    // bytes left after the string is negative. Example: length 10, pos 2 and size 9 give 10 - 2 -
    // 9 = -1, so it throws.
    if (((length - pos - size) or (pos or size)) < 0) {
        throw ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", length, pos, size))
    }
    val limit = pos + size
    // size chars always suffice: the one-, two- and three-byte branches each produce one char, and
    // the four-byte branch produces two.
    val chars = CharArray(size)
    var count = 0
    // Copy the leading one-byte characters directly
    while (pos < limit) {
        val b = buffer[pos]
        if (!I9.g_2.Q(b)) {
            break
        }
        pos++
        chars[count++] = b.toInt().toChar()
    }
    // The signed lead byte picks the branch. Bytes accepted by I9.g_2.Q are copied straight;
    // values below -32 (below 0xE0) take one continuation byte; values from -16 (0xF0) up take
    // three; the rest take two. Each multi-byte branch checks that its continuation bytes lie
    // before limit and throws on a truncated sequence.
    while (pos < limit) {
        val next = pos + 1
        val byte1 = buffer[pos]
        if (I9.g_2.Q(byte1)) {
            chars[count++] = byte1.toInt().toChar()
            pos = next
            while (pos < limit) {
                val b = buffer[pos]
                if (!I9.g_2.Q(b)) {
                    break
                }
                pos++
                chars[count++] = b.toInt().toChar()
            }
        } else if (byte1 < -32) {
            if (next >= limit) {
                throw u2_2("Protocol message had invalid UTF-8.", 0)
            }
            pos += 2
            I9.g_2.R(byte1, buffer[next], chars, count)
            count++
        } else if (byte1 >= -16) {
            if (next >= limit - 2) {
                throw u2_2("Protocol message had invalid UTF-8.", 0)
            }
            val byte2 = buffer[next]
            val byte3 = buffer[pos + 2]
            val byte4 = buffer[pos + 3]
            pos += 4
            I9.g_2.T(byte1, byte2, byte3, byte4, chars, count)
            // Advances count by two because a four-byte UTF-8 sequence encodes a code point above
            // the Basic Multilingual Plane, which needs a UTF-16 surrogate pair.
            count += 2
        } else {
            if (next >= limit - 1) {
                throw u2_2("Protocol message had invalid UTF-8.", 0)
            }
            val byte2 = buffer[next]
            val byte3 = buffer[pos + 2]
            pos += 3
            I9.g_2.S(byte1, byte2, byte3, chars, count)
            count++
        }
    }
    // Uses only the first count chars, since multi-byte sequences leave count below size.
    holder.c = String(chars, 0, count)
    return limit
}

/**
 * Reads a length-prefixed byte field into holder.c and returns pos + size. A size larger than the
 * bytes left after the prefix throws the truncation error. Size zero stores the shared value
 * c2_2.Z; otherwise holder.c gets c2_2.g over the size bytes at pos.
 */
fun readBytes(buffer: ByteArray, position: Int, holder: Z1_2): Int {
    val pos = readVarint32(buffer, position, holder)
    val size = holder.a
    if (size < 0) {
        throw u2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
    }

    if (size > (buffer.size - pos)) {
        throw u2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
    }

    if (size == 0) {
        holder.c = c2_2.Z
        return pos
    } else {
        holder.c = c2_2.g(buffer, pos, size)
        return pos + size
    }
}

/**
 * Creates a message with builder.a, fills it through readGroupedMessage with lastTag, hands it to
 * builder.g, and leaves it in holder.c.
 */
fun readMessage(builder:O2_2, buffer: ByteArray, position:Int, limit:Int, lastTag:Int, holder: Z1_2):Int {
    val message = builder.a()
    val pos = readGroupedMessage(message, builder, buffer, position, limit, lastTag, holder)
    builder.g(message)
    holder.c = message
    return pos
}

/**
 * Reads a length prefix and has builder.i parse exactly that many bytes into target, returning the
 * end of that range. The first length byte is decoded inline, and a negative byte means
 * readVarint32Slow must finish the prefix. Example: prefix 0x03 at position 10 means the message
 * spans 11 to 13, and 14 is returned.
 */
fun readNestedMessage(target:Any, builder:O2_2, buffer: ByteArray, position: Int, limit:Int, holder: Z1_2):Int {
    var pos=position

    // Length + Nested
    val size = buffer[pos++]
    var size_ = size.toInt()
    if(size_ < 0) { // Multi-byte value
        pos = readVarint32Slow(size_, buffer, pos, holder)
        size_ = holder.a
    }
    // The size must fit inside the caller's limit, not just inside the array, so a nested message
    // cannot read past its enclosing one.
    if(size_ < 0 || size_ > limit - pos) {
        throw u2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
    }
    // holder.d counts the open nesting levels across recursive calls, and reaching 100 throws. The
    // decrement after parsing keeps the count matched when sibling messages follow.
    if(++holder.d >= 100) {
        throw u2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
    }
    val limitFinal = pos + size_

    builder.i(target, buffer, pos, limitFinal, holder)

    holder.d--
    holder.c = target
    return limitFinal
}

/**
 * Parses a group-delimited message into target through the H2_2 cast of builder, passing lastTag
 * along, with the same depth counting as readNestedMessage.
 */
fun readGroupedMessage(target:Any, builder:O2_2, buffer: ByteArray, position: Int, limit:Int, lastTag: Int, holder: Z1_2):Int {
    val schema = builder as H2_2
    if(++holder.d >= 100) {
        throw u2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
    }
    val pos = schema.t(target, buffer, position, limit, lastTag, holder)
    holder.d--
    holder.c = target
    return pos
}

/**
 * Reads consecutive entries of a non-packed repeated varint field. The first value is read at
 * position with no tag before it. After that, the next tag is peeked, and a value is read and
 * added only while that tag equals lastTag. Example: value 1, tag T, value 2, tag U adds 1 and 2
 * and returns the position of U, so the caller reads U again.
 */
fun readRepeatedVarint(lastTag:Int, buffer: ByteArray, position: Int, limit: Int, target:r2_2, holder: Z1_2): Int {
    val list = target as m2_2
    var pos=readVarint32(buffer, position, holder)
    list.l(holder.a)

    while (pos < limit) {
        val temp = readVarint32(buffer, pos, holder)
        if (lastTag != holder.a) {
            break
        }
        pos = readVarint32(buffer, temp, holder)
        list.l(holder.a)
    }
    return pos
}

/**
 * Reads a packed field: a byte length, then varints added until that many bytes are used. Example:
 * bytes 03 01 96 01 at 0 give length 3 ending at 1, so fieldLength is 4; 1 ends at 2 and 150 (0x96
 * 0x01) ends at 4, so 4 is returned. A varint running past fieldLength throws.
 */
fun readPackedVarint32(buffer: ByteArray, position: Int, target:r2_2, holder: Z1_2): Int {
    val list = target as m2_2
    val pos=readVarint32(buffer, position, holder)
    val fieldLength = holder.a+pos
    var position=pos
    while (position < fieldLength) {
        position = readVarint32(buffer, position, holder)
        list.l(holder.a)
    }
    if (position != fieldLength) {
        throw u2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
    }
    return position
}

/**
 * Uses the same tag-peeking loop as readRepeatedVarint, but for length-prefixed messages. Each
 * message is created by builder.a, parsed by readNestedMessage within limit, passed to builder.g
 * and appended to target. When a peeked tag differs, the returned position is the start of that
 * tag.
 */
fun readRepeatedMessage(builder:O2_2, lastTag:Int, buffer: ByteArray, position: Int, limit: Int, target:r2_2, holder: Z1_2): Int {
    val message = builder.a()

    var pos=readNestedMessage(message, builder, buffer, position, limit, holder)
    builder.g(message)
    holder.c=message
    target.add(message)

    while (pos < limit) {
        // The tag is only consumed when it matches
        val temp = readVarint32(buffer, pos, holder)
        if (lastTag != holder.a) {
            break
        }

        val message = builder.a()
        pos=readNestedMessage(message, builder, buffer, temp, limit, holder)
        builder.g(message)
        holder.c=message

        target.add(message)
    }

    return pos
}

/**
 * Stores a field the schema does not know in unknownFields under its full tag and returns the
 * position after the field. The low three bits of the tag are the wire type and the rest is the
 * field number, which must not be zero.
 */
fun readUnknownField(tag: Int,
                     buffer: ByteArray,
                     position: Int,
                     limit:Int,
                     unknownFields: S2_2,
                     holder: Z1_2): Int {
    if (tag ushr 3 == 0) {
        throw u2_2("Protocol message contained an invalid tag (zero).", 0)
    }
    // Wire type 0 keeps the 64-bit varint from holder.b, types 1 and 5 keep fixed little-endian
    // values, type 2 keeps the length-delimited bytes, and type 3 collects a whole group. Types 4,
    // 6 and 7 reach the else branch and throw.
    val wireType = tag and 7
    when (wireType) {
        0 -> {
            val pos = readVarint64(buffer, position, holder)
            unknownFields.d(tag, holder.b)
            return pos
        }

        1 -> {
            unknownFields.d(tag, readFixed64(position, buffer))
            return position+8
        }

        2 -> {
            val pos = readVarint32(buffer, position, holder)
            val size = holder.a
            if(size < 0) {
                throw u2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
            }
            if(size > buffer.size - pos) {
                throw u2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            if(size == 0) {
                unknownFields.d(tag, c2_2.Z)
            } else {
                unknownFields.d(tag, c2_2.g(buffer, pos, size))
            }
            return pos + size
        }

        3 -> {
            // The end tag has the same field number with wire type 4. Example: field 2 opens a
            // group with tag (2 shl 3) or 3 = 19, so endTag is 16 or 4 = 20.
            val endTag = (tag and 7.inv()) or 4
            val innerFields = S2_2.a()
            if(++holder.d >= 100) {
                throw u2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            var pos = position
            var inTag = 0
            // Inner fields are parsed recursively into their own set, which is stored under the
            // group's tag only once the end tag is found. Reaching limit without the end tag, or
            // overshooting limit, throws.
            while(pos < limit) {
                pos = readVarint32(buffer, pos, holder)
                inTag = holder.a
                if(inTag == endTag) {
                    break
                }
                pos = readUnknownField(inTag, buffer, pos, limit, innerFields, holder)
            }
            holder.d--
            if(pos > limit || inTag != endTag) {
                throw u2_2("Failed to parse the message.", 0)
            }
            unknownFields.d(tag, innerFields)
            return pos
        }

        5 -> {
            unknownFields.d(tag, readFixed32(position, buffer))
            return position+4
        }

        else -> throw u2_2("Protocol message contained an invalid tag (zero).", 0)
    }
}

/**
 * Walks the same wire types as readUnknownField but stores nothing and only returns the position
 * after the field. For type 2, that position is the end of the length prefix plus the size read
 * into holder.a.
 */
fun skipField(tag: Int, buffer: ByteArray, position:Int, limit: Int, holder: Z1_2):Int {
    if (tag ushr 3 == 0) {
        throw u2_2("Protocol message contained an invalid tag (zero).", 0)
    }
    val wireType = tag and 7
    when (wireType) {
        0 -> {
            return readVarint64(buffer, position, holder)
        }

        1 -> {
            return position+8
        }

        2 -> {
            return readVarint32(buffer, position, holder) + holder.a
        }

        3 -> {
            val endTag = (tag and 7.inv()) or 4
            var pos = position
            var inTag = 0
            // Skips each inner field recursively until it reads the end tag for this field number;
            // running out of input first throws.
            while(pos < limit) {
                pos = readVarint32(buffer, pos, holder)
                inTag = holder.a
                if(inTag == endTag) {
                    break
                }
                pos = skipField(inTag, buffer, pos, limit, holder)
            }

            if(pos > limit || inTag != endTag) {
                throw u2_2("Failed to parse the message.", 0)
            }

            return pos
        }

        5 -> {
            return position+4
        }

        else -> throw u2_2("Protocol message contained an invalid tag (zero).", 0)
    }
}

/**
 * Builds an o4.f_2 from the context's current display density and font scale. The third argument
 * is p4.b_2.a(fontScale), or o4.u_2(fontScale) when that returns null.
 */
fun Density(context: Context): o4.f_2 {
    val fontScale = context.resources.configuration.fontScale
    return o4.f_2(
        context.resources.displayMetrics.density,
        fontScale,
        p4.b_2.a(fontScale) ?: o4.u_2(fontScale)
    )
}

/**
 * For each key, ServiceRegistry.lookup(key.id) supplies a source whose headers() entries are put
 * into this builder; an unknown id adds nothing. Header keys and values are cast to String, so any
 * other type throws ClassCastException.
 */
fun HeaderBuilder.applyHeaders(keys: Set<Key>) {
    for (key in keys) {
        val source = ServiceRegistry.lookup(key.id)
        val headers = if (source != null) source.headers() else emptyMap()
        for (header in headers.entries) {
            put(header.key as String, header.value as String)
        }
    }
}

/**
 * Lays out the screen from a single collected state: the header, footer and body all receive the
 * same State object. Zero content insets stop the Scaffold from padding the body for system bars.
 * DialogHost is composed only while state.value.dialog is non-null, so clearing the dialog in the
 * state removes the sheet.
 */
@Composable
fun ComponentScreen(
    component: ComponentState,
    modifier: Modifier = Modifier
) {
    val internalState = component.state.collectAsState()
    Scaffold(
        modifier = z2.T0_2.j(z2.T0_2.l(z2.T0_2.m(modifier))),
        topBar = {
            ComponentHeader(component, internalState)
        },
        bottomBar = {
            ComponentFooter(component, internalState)
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        ComponentBody(component, internalState)
    }
    component.ComponentAnimation()
    internalState.value.dialog?.let { dialog ->
        DialogHost(dialog, component::onDismiss, component::onEvent, component::onConfirm)
    }
}

/**
 * Shows DialogContent in a modal bottom sheet whose state starts at SheetValue.Expanded. A dismiss
 * request calls onDismiss, and the sheet stays composed until the caller stops calling DialogHost,
 * as ComponentScreen does once dialog becomes null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DialogHost(
    dialog: DialogConfig,
    onDismiss: () -> Unit,
    onEvent: (Any?) -> Unit,
    onConfirm: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberSheetState(SheetValue.Expanded),
    ) {
        DialogContent(dialog, onEvent, onConfirm)
    }
}

/**
 * Draws a top app bar with a divider under it. content fills the title, shapeState the navigation
 * icon and background the actions. border picks CenterAlignedTopAppBar when true and TopAppBar
 * otherwise, and focusable animates the divider in or out. primary colors the container both at
 * rest and when scrolled, secondary the action icons and tertiary the divider. The color defaults
 * use LocalThemeColors, or, when that is null, colors built by LocalThemeFactory from
 * LocalThemeMode or defaultThemeMode().
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColoredSurface(
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    background: (@Composable RowScope.() -> Unit)? = null,
    primary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).primary,
    secondary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).secondaryText,
    tertiary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).secondaryText,
    border: Boolean = false,
    focusable: Boolean = true,
    shapeState: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = primary,
            scrolledContainerColor = primary,
            actionIconContentColor = secondary,
        )
        if (border) {
            CenterAlignedTopAppBar(
                title = { content?.invoke() },
                navigationIcon = { shapeState() },
                actions = { background?.invoke(this) },
                colors = colors,
            )
        } else {
            TopAppBar(
                title = { content?.invoke() },
                navigationIcon = { shapeState() },
                actions = { background?.invoke(this) },
                colors = colors,
            )
        }
        AnimatedVisibility(visible = focusable) {
            HorizontalDivider(color = tertiary)
        }
    }
}

/**
 * Forwards to ColoredSurface with content followed by background in the title slot and foreground
 * as the actions row. Its tertiary default is the theme's tertiary color, whereas ColoredSurface
 * defaults to secondaryText.
 */
@Composable
internal fun GenerateSurface(
    shapeState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    background: (@Composable () -> Unit)? = null,
    foreground: (@Composable RowScope.() -> Unit)? = null,
    primary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).primary,
    secondary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).secondaryText,
    tertiary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).tertiary,
    border: Boolean = false,
    focusable: Boolean = true,
) {
    ColoredSurface(
        modifier = modifier,
        content = {
            content()
            background?.invoke()
        },
        background = foreground,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        border = border,
        focusable = focusable,
        shapeState = shapeState,
    )
}

/**
 * Colors the bar with the theme primary at 10% alpha and the action icons with its own primary
 * argument. The divider is transparent and also hidden, because focusable = false is passed down.
 * Its own focusable argument becomes border, so true selects the centered app bar.
 */
@Composable
internal fun intrinsicSurface(
    shapeState: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    background: (@Composable () -> Unit)? = null,
    foreground: (@Composable RowScope.() -> Unit)? = null,
    primary: Color = (LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())).secondaryText,
    focusable: Boolean = false,
) {
    val themeColors = LocalThemeColors.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())
    GenerateSurface(
        shapeState = shapeState,
        modifier = modifier,
        content = content,
        background = background,
        foreground = foreground,
        primary = themeColors.primary.copy(alpha = 0.1f),
        secondary = primary,
        tertiary = Color.Transparent,
        border = focusable,
        focusable = false,
    )
}

/**
 * Shows the string for resourceId, animating it in and out as focusable changes; the modifier
 * passes through d_2.d with 1.0f first.
 */
@Composable
fun StringResourceText(
    modifier: Modifier = Modifier,
    focusable: Boolean = true,
    resourceId: Int = 2131820903,
) {
    AnimatedVisibility(visible = focusable, modifier = d_2.d(modifier, 1.0f)) {
        Text(stringResource(resourceId))
    }
}

/**
 * Wraps elementSerializer in bg.e_2.
 */
fun ListSerializer(elementSerializer: KSerializer<*>): bg.e_2 =
    bg.e_2(elementSerializer)

/**
 * Stacks a fading header background behind a column with the app icon, an optional title and the
 * login message, with 56 dp of padding below. The title shows only when visible is true and reason
 * is one of the five listed values; a null reason fails that test. The message depends on visible
 * alone and receives reason even when it is null.
 */
@Composable
fun LoginPromptHeader(reason: LoginReason?, visible: Boolean, modifier: Modifier) {
    Box(modifier.padding(bottom = 56.dp), contentAlignment = q3.c_2.b) {
        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            HeaderBackground()
        }
        Column(
            modifier = d_2.c(Modifier.align(q3.c_2.c), 1.0f),
            horizontalAlignment = q3.c_2.o,
        ) {
            SpacerSmall()
            val themeColors = LocalThemeColors.current
                ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())
            AppIcon(
                IconSource(2131230817, false),
                "Assistant",
                Modifier.padding(horizontal = 16.dp),
                themeColors.secondaryText,
            )
            SpacerSmall()
            SpacerLarge()
            AnimatedVisibility(
                visible = visible && reason in listOf(
                    LoginReason.Attachment,
                    LoginReason.RateLimit,
                    LoginReason.VoiceMode,
                    LoginReason.AnonSettings,
                    LoginReason.Logout
                ),
                modifier = Modifier.padding(horizontal = 16.dp).animateContentSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                LoginPromptTitle()
            }
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.padding(horizontal = 16.dp).animateContentSize(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                LoginPromptMessage(reason)
            }
        }
    }
}

/**
 * Wraps the key and value serializers, in that order, in bg.J_2.
 */
fun MapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>): bg.J_2 =
    bg.J_2(keySerializer, valueSerializer)

/**
 * Fills a horizontal lazy row through chipItems, which gets the state and every callback
 * unchanged. The caller's contentPadding is combined with 16 dp on each side through mergePadding,
 * and items sit 16 dp apart.
 */
@Composable
fun ChipRow(
    state: ScreenState,
    contentPadding: PaddingValues,
    modifier: Modifier,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onReset: () -> Unit,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?, Any?) -> Unit,
) {
    Box(modifier, contentAlignment = q3.c_2.f) {
        LazyRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentPadding = mergePadding(contentPadding, PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = q3.c_2.o,
        ) {
            chipItems(state, onStart, onStop, onReset, onItemClick, onItemAction)
        }
    }
}

/**
 * Builds the button with M1_2.e using the given style and a ChipShape; selected is passed only to
 * IconTextButtonContent.
 */
@Composable
fun IconTextButton(
    icon: IconSource,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    style: G1_2 = ButtonStyles.Default,
    selected: Boolean = false,
) {
    M1_2.e(onClick, modifier, style, ChipShape()) {
        IconTextButtonContent(selected, icon, text)
    }
}

/**
 * Blocks until task completes and returns through getResultOrThrow. The main thread and a looper
 * thread named GoogleApiHandler are rejected with exceptions first. A complete task returns at
 * once. Otherwise one Bb.c_2 listener is attached for success, failure and cancellation on
 * fa.j_2.b, and the thread waits without a time limit on the CountDownLatch in the listener's Y
 * field. Interrupting the waiting thread makes the latch throw InterruptedException.
 */
fun await(task: Task<*>): Any? {
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    val looper = Looper.myLooper()
    if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
        throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
    }
    Preconditions.checkNotNull(task, "Task must not be null")
    if (task.isComplete) {
        return getResultOrThrow(task)
    }
    val listener = Bb.c_2(21)
    val executor = fa.j_2.b
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.addOnCanceledListener(executor, listener)
    (listener.Y as CountDownLatch).await()
    return getResultOrThrow(task)
}

/**
 * Works like the single-argument await, but a false return from CountDownLatch.await means time
 * ran out, and TimeoutException is thrown. The task is not canceled here.
 */
fun await(task: fa.p_2, timeout: Long, unit: TimeUnit): Any? {
    Preconditions.checkNotMainThread("Must not be called on the main application thread")
    val looper = Looper.myLooper()
    if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
        throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
    }
    Preconditions.checkNotNull(task, "Task must not be null")
    Preconditions.checkNotNull(unit, "TimeUnit must not be null")
    if (task.isComplete) {
        return getResultOrThrow(task)
    }
    val listener = Bb.c_2(21)
    val executor = fa.j_2.b
    task.addOnSuccessListener(executor, listener)
    task.addOnFailureListener(executor, listener)
    task.addOnCanceledListener(executor, listener)
    if (!(listener.Y as CountDownLatch).await(timeout, unit)) {
        throw TimeoutException("Timed out waiting for Task")
    }
    return getResultOrThrow(task)
}

// Finds the nearest ancestor bring-into-view node and asks it to show this node
suspend fun Q3.m.bringIntoView(boundsProvider: () -> BoundsRect?) {
    // Returns without doing anything when this node is not attached.
    val start = this as q3.s_2
    val attached = start.x.J0
    if (!attached) {
        return
    }
    if (!attached) {
        N3.a_2.c("visitAncestors called on an unattached node")
    }
    // Starts at this node's parent in its own layout node, then climbs ancestor layout nodes
    // through u(), restarting each time from the chain head b1.f. A layout node's chain is scanned
    // only when its aggregate mask has the tested bit.
    var node: q3.s_2? = start.x.A0
    var layoutNode: Q3.O_2? = Q3.f_2.y(this)
    var found: V3.a_2? = null
    search@ while (layoutNode != null) {
        if (((layoutNode.b1.g as q3.s_2).z0 and 0x80000) != 0) {
            while (node != null) {
                if ((node.Z and 0x80000) != 0) {
                    var current: q3.s_2? = node
                    var stack: g3.e_2? = null
                    while (current != null) {
                        if (current is V3.a_2) {
                            found = current
                            break@search
                        }
                        // A Q3.n_2 node is expanded into the delegates that carry the bit. With
                        // exactly one such delegate, the walk continues straight into it. With
                        // more, all of them go onto a stack created with 16 slots, and the next
                        // candidate is then taken from the stack through Q3.f_2.f.
                        if ((current.Z and 0x80000) != 0 && current is Q3.n_2) {
                            var delegate: q3.s_2? = current.L0
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.Z and 0x80000) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = g3.e_2(0, arrayOfNulls<q3.s_2>(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.B0
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = Q3.f_2.f(stack)
                    }
                }
                node = node.A0
            }
        }
        layoutNode = layoutNode.u()
        val nodes = layoutNode?.b1
        node = if (nodes != null) nodes.f as R0_2 else null
    }
    // Returns when no matching ancestor exists. Otherwise the found node gets this node's
    // coordinates and a lambda that calls boundsProvider again each time it is invoked.
    val parent = found ?: return
    val coordinates = Q3.f_2.x(this)
    parent.B(coordinates) { boundsProvider() }
}

/**
 * Gives view's bounds relative to composeView, using window positions for both. Example: view at
 * (100, 250) sized 40 by 20 with composeView at (0, 50) gives (100, 200, 140, 220). The shared
 * v3.i_2.a array is overwritten by the second getLocationInWindow, so the view's coordinates are
 * copied out first.
 */
fun calculateBoundingRect(view: View, composeView: R3.I_2): BoundsRect {
    val location = v3.i_2.a
    view.getLocationInWindow(location)
    val viewX = location[0]
    val viewY = location[1]
    composeView.getLocationInWindow(location)
    val composeViewX = location[0]
    val composeViewY = location[1]
    val left = (viewX - composeViewX).toFloat()
    val top = (viewY - composeViewY).toFloat()
    return BoundsRect(left, top, view.width + left, view.height + top)
}

/**
 * Returns the new task immediately after handing Ga.k_2(task, callable) to executor; this function
 * never completes the task itself.
 */
fun call(executor: Executor, callable: Callable<*>): fa.p_2 {
    Preconditions.checkNotNull(executor, "Executor must not be null")
    val task = fa.p_2()
    executor.execute(Ga.k_2(task, callable))
    return task
}

/**
 * Only the first count slots are checked, so entries after them may be null; the message text
 * comes from G2_2.h(index, "at index ").
 */
fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
    for (index in 0 until count) {
        if (elements[index] == null) {
            throw NullPointerException(G2_2.h(index, "at index "))
        }
    }
}

/**
 * Passes exception to the new task's m before returning it.
 */
fun forException(exception: Exception): fa.p_2 {
    val task = fa.p_2()
    task.m(exception)
    return task
}

/**
 * Passes result to the new task's n before returning it; allTasks and whenAllTasks use this for
 * their empty cases.
 */
fun forResult(result: Any?): fa.p_2 {
    val task = fa.p_2()
    task.n(result)
    return task
}

/**
 * Wraps in bg.W_2 only when the descriptor is not nullable; an already nullable serializer is
 * returned unchanged.
 */
val KSerializer<*>.nullable: KSerializer<*>
    get() = if (!descriptor.isNullable) bg.W_2(this) else this

/**
 * Applies the app defaults from AppHaze for background color, tint, blur radius and blur switch,
 * with a noise factor of 0.05.
 */
@Composable
fun Modifier.hazeEffect(state: HazeState): Modifier =
    hazeEffect(state, AppHaze.backgroundColor(), AppHaze.tint(), AppHaze.blurRadius, AppHaze.blurEnabled, 0.05f)

/**
 * Sets every field inside the block passed to dev.chrisbanes.haze.a_2.a, wrapping the single tint
 * in a one-element list. progressive runs last, so it sees those values and can override them.
 */
fun Modifier.hazeEffect(
    state: HazeState,
    backgroundColor: Color,
    tint: be.w_2,
    blurRadius: Dp = AppHaze.blurRadius,
    blurEnabled: Boolean = AppHaze.blurEnabled,
    noiseFactor: Float = 0.05f,
    progressive: ((Any?) -> Unit)? = null,
): Modifier = dev.chrisbanes.haze.a_2.a(this, state) {
    this.blurEnabled = blurEnabled
    this.noiseFactor = noiseFactor
    this.blurRadius = blurRadius
    this.backgroundColor = backgroundColor
    this.tints = listOf(tint)
    progressive?.invoke(this)
}
