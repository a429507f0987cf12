/*
 * Collects general helpers and screen composables for a conversation home screen. The plain
 * helpers round numbers with a NaN check, make read-only copies of lists and maps, splice entries
 * into or out of arrays, and map single-bit type flags to indices. The scroll modifiers all go
 * through applyScrolling, which picks the orientation and adds a ScrollingLayoutElement after the
 * scrollable modifier. The composables read DefaultHomeComponent's stack and state flows, remember
 * callbacks keyed on their inputs, and start LaunchedEffect blocks that restart only when their
 * keys change. createDefaultChildStack fixes the key and the initial configuration, then hands off
 * to createChildStack.
 */
package app.grok.ui2

import B8.L_2
import B8.M_2
import B8.S_2
import B8.x_2
import C8.k_2
import D2.D0_2
import D2.Q_2
import D2.x0_2
import I.H
import I.o_2
import J.m0_2
import Oa.w0_2
import R3.K0_2
import U.v_2
import app.compose.screens.R3_2
import app.compose.screens.V3_2
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import b4.o0_2
import be.r_2
import colors.LocalAppColors
import colors.LocalColorsFactory
import dev.chrisbanes.haze.HazeSourceElement
import fields.EditableField
import home.DefaultHomeComponent
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import overlay.OverlayComponent
import panels.PanelState
import prompt.ShownOverlay
import app.chat.util.I0_2
import theme.LocalAppTypography
import theme.LocalThemeConfig
import theme.LocalTypographyFactory
import theme.ScreenScope
import theme.isDarkTheme
import themedefaults.defaultThemeConfig
import v2.X_2
import v2.q0_2
import x3.A_2
import app.animation2.b_2
import z2.k0_2
import z2.v0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Module-wide mutable values that any caller can change; debugEnabled starts false and
 * reflectedMethod starts null.
 */
var debugEnabled = false
var reflectedMethod: Method? = null

/**
 * Math.round on a Float rounds half up and returns an Int, so 2.5f gives 3 and -2.5f gives -2. The
 * check makes NaN throw, because Math.round would otherwise quietly return 0 for it.
 */
fun Float.roundFloatToInt(): Int {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/**
 * Same rule for Double to Long. Out-of-range values saturate, so 1e30 gives Long.MAX_VALUE.
 */
fun Double.roundDoubleToLong(): Long {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/**
 * Adds a graphics layer only when a scale differs from 1. For example, (1f, 1f) returns the
 * modifier unchanged, while (1f, 0.5f) adds a layer.
 */
fun withScale(scaleX: Float, scaleY: Float, modifier: Modifier): Modifier =
    if (scaleX != 1.0f || scaleY != 1.0f) {
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
    } else {
        modifier
    }

fun applyScrolling(
    modifier: Modifier,
    scrollState: I0_2,
    reverseScrolling: Boolean,
    flingBehavior: X_2?,
    enabled: Boolean,
    isVertical: Boolean,
): Modifier {
    val orientation = if (isVertical) q0_2.Vertical else q0_2.Horizontal
    // The scrollable modifier comes first, and the layout element then uses the same state,
    // reverse flag and orientation boolean, so input handling and layout offset follow the same
    // axis.
    return androidx.compose.foundation.a_2.k(
        modifier,
        scrollState,
        orientation,
        enabled,
        reverseScrolling,
        flingBehavior,
        scrollState.c,
        true,
        null,
        null
    ).then(ScrollingLayoutElement(scrollState, reverseScrolling, isVertical))
}

/**
 * The back callback is always built with true as its first argument, and onBackReceived is wrapped
 * in L_2 with 0.
 */
fun createBackCallback(
    onBackReceived: S_2,
    predictiveBackParams: Function1<Any?, Any?> = M_2.x,
): x_2 {
    return x_2(true, predictiveBackParams, L_2(0, onBackReceived))
}

/**
 * An empty list gives the shared empty list and one element gives a singleton. Larger lists are
 * copied into a new ArrayList before being wrapped, so later changes to the source do not show
 * through.
 */
fun <T> List<T>.toUnmodifiableList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(get(0))
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Same size cases as the list version. LinkedHashMap keeps the source's iteration order in the
 * copy.
 */
fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}

/**
 * Vertical scrolling, not reversed, with no custom fling behavior.
 */
fun Modifier.applyScrollingDefault(
    scrollState: I0_2,
    enabled: Boolean = true,
): Modifier {
    return applyScrolling(
        this,
        scrollState,
        false,
        null,
        enabled,
        true
    )
}

/**
 * collectAsState makes the host recompose on every state change. Content is shown only while the
 * slot is open and not closing, so it starts hiding as soon as closing begins.
 */
@Composable
fun ComponentHost(component: OverlayComponent, modifier: Modifier) {
    val childSlot = component.state.collectAsState()
    val navBarsPadding = V3_2.a.current.d
    b_2.e(
        childSlot.value.isOpen && !childSlot.value.isClosing,
        modifier,
        null,
        null,
        null,
        rememberComposableLambda(-933226820, true, o_2(navBarsPadding, component, childSlot, 1))
    )
}

/**
 * Reads the navigation stack and home state, keeps two PanelState holders, drives a launched
 * effect, and shows an image-tab hint only when the state asks for it. Both PanelState holders are
 * remembered without keys, so they keep the isDark value from first composition even if the theme
 * changes later.
 */
@Composable
fun ImageTabContent(
    component: ScreenScope,
    uiState: DefaultHomeComponent,
    loadImageUseCase: v0_2,
    blurState: r_2,
    modifier: Modifier = Modifier,
) {
    val morePanelResource = w0_2.d0(uiState.stack)
    val firstGenImagesNux = uiState.state.collectAsState()
    val isDark = isDarkTheme()
    // The cast throws ClassCastException if the current value is not an Activity.
    val activity = q1.j_2.a.current as Activity
    val morePanelState = remember { PanelState(isDark) }
    val imageBitmapState = remember { PanelState(isDark) }
    val localDensity = b_2.E(morePanelResource.value)
    // A new block is remembered when any of these inputs change. LaunchedEffect restarts only when
    // localDensity changes, so a new block with the same key does not replace the running
    // coroutine.
    val effectKey = remember(activity, morePanelResource, morePanelState, imageBitmapState, isDark) {
        U.o_2(activity, morePanelState, imageBitmapState, isDark, morePanelResource, null)
            as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(localDensity, block = effectKey)
    val morePanelConfigValue = morePanelResource.value
    // Chosen on every recomposition from the state's animateStackChanges flag.
    val morePanelAnimationState = if (firstGenImagesNux.value.animateStackChanges) {
        C8.i_2(p2.e_2.p(300, 0, null, 6))
    } else {
        k_2.a
    }
    val fillMaxWidthModifier = d_2.c(Modifier, 1.0f)
    val onMorePanelDismissRequest = remember(uiState) { B2.u_2(22, uiState) }
    // Refers to the same State object as firstGenImagesNux, not a snapshot, so later reads see
    // current values.
    val capturedMorePanelState = firstGenImagesNux

    val morePanelComposable = rememberComposableLambda(
        753570588,
        true,
        U.r_2(morePanelState, imageBitmapState, component, blurState, loadImageUseCase, uiState, capturedMorePanelState)
    )

    b_2.j(
        morePanelConfigValue,
        onMorePanelDismissRequest,
        fillMaxWidthModifier,
        morePanelAnimationState,
        U.b_2.a,
        null,
        morePanelComposable
    )

    // The hint and its remembered callbacks are composed only while showImageTabNux is true.
    // Keying the callbacks on uiState and the state keeps their identity stable across
    // recompositions.
    if (capturedMorePanelState.value.showImageTabNux) {
        val imageTabState = capturedMorePanelState.value.imageTabNuxAnchor
        val dismissFlow = remember(uiState) { uiState::dismissImageTabNux }
        val dismissCallback = remember(capturedMorePanelState, uiState) {
            x0_2(16, uiState, capturedMorePanelState) as () -> Unit
        }
        J8.h_2.i(
            imageTabState,
            dismissFlow,
            dismissCallback,
            Modifier
        )
    }
}

@Composable
fun ConversationBody(
    component: ScreenScope,
    uiState: DefaultHomeComponent,
    modifier: Modifier
) {
    // Called before the layout, so event collection starts as soon as the body enters composition.
    ObserveEvents(uiState, K0_2.i.current)
    // One remembered blur state is passed to both content lambdas, so they share the same
    // instance.
    val scaffoldPadding = rememberBlurState()
    val topBarColor = rememberComposableLambda(267335314, true, Q_2(6, uiState, scaffoldPadding))
    val backgroundColor = rememberComposableLambda(2076669799, true, o_2(component, uiState, scaffoldPadding))

    R3_2.a(
        modifier,
        topBarColor,
        null,
        null,
        null,
        0,
        0L,
        0L,
        null,
        backgroundColor
    )
}

@Composable
fun TopbarCrossfade(
    uiState: DefaultHomeComponent,
    blurState: r_2,
    modifier: Modifier
) {
    // Builds a crossfade keyed on a pair of a stack-derived value and whether the active
    // conversation's input session is active.
    val aiGenImagesTabResource = w0_2.d0(uiState.stack)
    val verticalScrollState = uiState.activeConversation()
    val horizontalScrollState = verticalScrollState?.input()?.session()?.state
    val coroutineScope = horizontalScrollState?.let {
        it.collectAsState()
    }
    // Falls back to false when there is no active conversation, no input, or no session state.
    val intValue = coroutineScope?.value?.isActive ?: false

    val aiGenImagesTabState = b_2.E(aiGenImagesTabResource.value)

    // The Pair is the crossfade target, so changing either part triggers a transition.
    A5.a_2.a(
        Pair(aiGenImagesTabState, intValue),
        modifier,
        null,
        "GrokHomeTopbarCrossfade",
        rememberComposableLambda(
            235677144,
            true,
            B8.o_2(4, uiState, blurState)
        )
    )
}

@Composable
fun ChildRowLayout(field: EditableField, modifier: Modifier = Modifier) {
    // The inner row takes the remaining width through weight 1f and scrolls horizontally. Its
    // scroll state is saved, starting at offset 0.
    Row(modifier = androidx.compose.foundation.layout.c_2.f(d_2.d(Modifier, 1.0f), k0_2.Min)) {
        Row(modifier = Modifier.weight(1.0f).applyHorizontalScroll(rememberScrollState(0))) {
            val isEditing = field.isEditing
            val producer = remember(field) {
                H(field, null) as suspend ProduceStateScope<Boolean>.() -> Unit
            }
            // Starts as false and restarts its producer whenever field.isEditing changes.
            val editingState = produceState(false, isEditing, producer)
            val content = field.content
            val text = content.text
            val enabled = !isEditing
            // When no LocalAppTypography is provided, a typography is built by the factory from
            // the local theme config, or from the default config if that is also missing.
            val typography = LocalAppTypography.current
                ?: LocalTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
            // Copies typography.inputText with a single override. The other arguments keep the
            // copy's defaults.
            val textStyle = o0_2.b(
                typography.inputText, 0L, 0L,
                f4.H.F0,
                null, 0L, null, 0, 0L, null, null, 0, 16777211
            )
            val fieldModifier = androidx.compose.foundation.a_2.b(
                ha.b_2.n(d_2.b, V3_2.a.current.e),
                Nd.e_2.c.n(),
                x3.o0_2.a
            )
            // Re-created when editingState or field changes, so the click handler always sees the
            // current pair.
            val onClick = remember(editingState, field) { x0_2(3, field, editingState) as () -> Unit }
            m0_2.a(
                text,
                content.label,
                content.placeholder,
                enabled,
                content.trailingIcon,
                content.singleLine,
                fieldModifier,
                textStyle,
                0L,
                onClick
            )
        }
    }
}

/**
 * The key is the constant Unit, so the effect starts once when it enters composition and never
 * restarts. If component or onEvent change, a new block is remembered, but the running coroutine
 * keeps the first one.
 */
@Composable
fun ObserveEvents(
    component: DefaultHomeComponent,
    onEvent: v3.k_2,
) {
    val eventFlow = Unit
    val localOnEvent = remember(component, onEvent) {
        U.t_2(component, onEvent, null) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(eventFlow, block = localOnEvent)
}

@Composable
fun AnimatedTitle(component: DefaultHomeComponent) {
    // The animated content's target comes from the stack, and the content lambda reads the
    // collected home state.
    val stackState = w0_2.d0(component.stack)
    val homeState = component.state.collectAsState()
    androidx.compose.animation.a_2.a(
        b_2.E(stackState.value),
        null,
        null,
        null,
        null,
        null,
        rememberComposableLambda(-167399148, true, B2.i_2(1, homeState))
    )
}

@Composable
fun TopBar(
    component: DefaultHomeComponent,
    blurState: r_2,
    isScrollInProgress: Boolean,
    modifier: Modifier = Modifier,
) {
    val morePanelState = w0_2.d0(component.stack)
    // Colors use the same fallback as typography: the factory with the local or default theme
    // config.
    val colors = LocalAppColors.current
        ?: LocalColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
    val sideRailColor = colors.topBarContainer
    val blurTint = A_2.j
    val barModifier = androidx.compose.ui.platform.a_2.a(Modifier, "conversation_top_bar")
    // While scrolling, the bar modifier is built without the blur state. Otherwise blurState is
    // passed in.
    val finalModifier = if (isScrollInProgress) {
        J8.h_2.s(barModifier)
    } else {
        J8.h_2.v(barModifier, blurState, null)
    }

    G9.a_2.f(
        finalModifier,
        rememberComposableLambda(
            -576096305,
            true,
            Q_2(7, component, morePanelState)
        ),
        rememberComposableLambda(
            -1725552904,
            true,
            Hc.a_2(4, component)
        ),
        blurTint,
        0L,
        sideRailColor,
        true,
        false,
        rememberComposableLambda(
            877769687,
            true,
            v_2(0, component)
        )
    )
}

@Composable
fun ConversationStatusBar(
    component: DefaultHomeComponent,
) {
    // Composes nothing when there is no active conversation.
    val controller = component.activeConversation() ?: return
    val state = controller.overlayState().collectAsState().value
    // Null when the overlay state is not a ShownOverlay; otherwise it is that overlay's isExpanded
    // value.
    val expanded = (state as? ShownOverlay)?.isExpanded
    // The bound method reference is remembered per controller, so its identity stays the same
    // across recompositions.
    val onEvent = remember(controller) { controller::onEvent }
    J8.h_2.f(
        expanded,
        onEvent,
        null,
        0L
    )
}

@Composable
fun ConversationStatusText(
    component: DefaultHomeComponent,
    modifier: Modifier,
) {
    // Visibility follows showStatusBanner, and the content lambda reads the same collected state.
    val statusState = component.state.collectAsState()
    b_2.e(
        statusState.value.showStatusBanner,
        modifier,
        null,
        null,
        null,
        rememberComposableLambda(
            -1769302610,
            true,
            Hc.a_2(5, statusState)
        )
    )
}

/**
 * Each bound goes through ha.b_2.a before it is wrapped, start first and then end.
 */
fun createIntRange(first: Int, last: Int): m8.i_2 {
    ha.b_2.a(first)
    val start = m8.a_2(first)
    ha.b_2.a(last)
    val end = m8.a_2(last)
    return m8.i_2(start, end)
}

/**
 * For example, [a,b,c] with index 1 and elements x, y gives [a,x,y,b,c]. The index must be between
 * 0 and size, or copyInto throws IndexOutOfBoundsException.
 */
fun Array<Any?>.insertPair(
    index: Int,
    element1: Any?,
    element2: Any?,
): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(size + 2)
    copyInto(newArray, 0, 0, index)
    copyInto(newArray, index + 2, index, size)
    newArray[index] = element1
    newArray[index + 1] = element2
    return newArray
}

/**
 * Drops the two slots at index and index+1. For example, [a,x,y,b,c] with index 1 gives [a,b,c].
 * An array with fewer than two elements makes arrayOfNulls throw NegativeArraySizeException.
 */
fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 2, array.size)
    return newArray
}

/**
 * For example, [a,b,c] with index 1 gives [a,c]. An empty array throws NegativeArraySizeException.
 */
fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 1, array.size)
    return newArray
}

/**
 * Throws a NullPointerException carrying the message when obj is null; otherwise returns without
 * effect.
 */
fun requireNonNull(obj: Any?, message: String) {
    if (obj == null) {
        throw NullPointerException(message)
    }
}

fun w8.d_2.createChildStack(
    source: L8.b_2,
    serializer: KSerializer<*>?,
    initialStack: () -> Any?,
    key: String,
    handleBackButton: Boolean,
    childFactory: Function2<*, *, *>,
): D0_2 {
    // Two wrappers are built from the same serializer with different integer arguments. One is
    // used for saving and one for restoring, and the restore lambda also receives initialStack.
    val saveSerializer = J8.b_2(serializer, 4)
    val restoreSerializer = J8.b_2(serializer, 5)
    return w8.n_2.e(
        this,
        source,
        key,
        I.u_2(5, initialStack),
        B2.u_2(14, saveSerializer),
        B8.b_2(13, restoreSerializer, initialStack),
        B2.C_2(15),
        B2.C_2(16),
        J8.d_2(2),
        J8.e_2(2, handleBackButton),
        childFactory
    )
}

/**
 * Always uses the fixed key "DefaultChildStack". The initial stack is a lambda that returns
 * initialConfiguration, and the back button is not handled unless the caller asks for it.
 */
fun w8.d_2.createDefaultChildStack(
    source: L8.b_2,
    serializer: KSerializer<*>?,
    initialConfiguration: Any,
    handleBackButton: Boolean = false,
    childFactory: Function2<*, *, *>,
): D0_2 {
    val defaultIdentifier = "DefaultChildStack"
    return createChildStack(
        source,
        serializer,
        I.h_2(5, initialConfiguration) as () -> Any?,
        defaultIdentifier,
        handleBackButton,
        childFactory
    )
}

/**
 * The state holder is remembered without a key, so it keeps its value when flags changes. Only the
 * effect restarts, writing into the same holder.
 */
@Composable
fun rememberFlag(flags: x2.l_2): MutableState<Boolean> {
    // 创建布尔状态容器，初始值为false
    val addStateLoop: MutableState<Boolean> = remember { mutableStateOf(false) }

    // 启动协程，flags 变化时重新启动
    val effect = remember(flags) {
        x2.g_2(flags, addStateLoop, null) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(flags, block = effect)

    return addStateLoop
}

/**
 * Wraps the receiver with a HazeSourceElement bound to the given state, using 0.0f and null for
 * the other arguments.
 */
fun Modifier.hazeSource(
    state: r_2,
): Modifier = this.then(
    HazeSourceElement(
        state,
        0.0f,
        null
    )
)

/**
 * Horizontal scrolling, enabled, not reversed, with no custom fling behavior.
 */
fun Modifier.applyHorizontalScroll(scrollState: I0_2): Modifier {
    return applyScrolling(
        this,
        scrollState,
        false,
        null,
        true,
        false
    )
}

/**
 * Maps each power of two from 2^0 to 2^9 to its exponent, so 32 gives 5 and 512 gives 9. Any other
 * value throws, including 0, 1024 and combined flags such as 3.
 */
fun typeToIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

/**
 * Returns the index of the first match, or null rather than -1 when nothing matches, and stops at
 * the first hit. For example, [4,7,9] with an odd-number test gives 1.
 */
fun <T> List<T>.indexOfFirstMatch(predicate: Function1<T, Boolean>): Int? {
    forEachIndexed { index, element ->
        if (predicate(element)) return index
    }
    return null
}

/**
 * The result is always in the range 0 to 31. For example, 416 shifted right by 5 is 13, and 13 and
 * 31 is 13. Because shr is arithmetic, negative inputs still end up masked to five bits.
 */
fun extractBits(value: Int, shift: Int): Int {
    // 右移后取低5位
    return (value shr shift) and 0x1f
}

/**
 * The state is created once, but its b value is rewritten with the SDK check, API 31 or later, on
 * every recomposition.
 */
@Composable
fun rememberBlurState(): r_2 {
    val blu = be.e_2.a
    val sd = Build.VERSION.SDK_INT >= 31

    val state = remember { r_2(sd) }
    state.b.value = sd
    return state
}

/**
 * The initial value is used only when nothing is saved. After recreation the saved offset wins,
 * and a changed initial value has no effect.
 */
@Composable
fun rememberScrollState(initial: Int = 0): I0_2 {
    return rememberSaveable(saver = I0_2.i) {
        I0_2(initial)
    }
}

/**
 * Values beyond the Int range are clamped before rounding, so 3e9 gives Int.MAX_VALUE. Inside the
 * range it rounds half up: 2.5 gives 3 and -2.5 gives -2.
 */
fun Double.roundDoubleToInt(): Int {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return when {
        this > Int.MAX_VALUE.toDouble() -> Int.MAX_VALUE
        this < Int.MIN_VALUE.toDouble() -> Int.MIN_VALUE
        else -> {
            Math.round(this).toInt()
        }
    }
}
