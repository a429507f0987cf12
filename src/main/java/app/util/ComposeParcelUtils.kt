/*
 * Collects helpers that other code calls directly: Compose lookups that fall back from a provided
 * composition local to a factory fed by the current theme mode, readers for size-prefixed parcel
 * fields, a multi-value layer over MutableScatterMap, text-style resolution, URL encoding,
 * argument checks and small numeric routines. Parcel reading follows a fixed order:
 * readObjectHeader validates an object and returns its end offset, each field header then goes to
 * readHeaderSize or a typed reader that leaves the parcel at the next field, and
 * enforceDataPosition confirms the object was consumed exactly to its end. In the scatter-map
 * helpers a key maps either to a lone value or to a MutableScatterSet bucket, and adding, removing
 * and scope removal all preserve that layout. The composable hosts combine composition locals,
 * remembered state and effects into dialog, snackbar, container and scaffold layouts.
 */
@file:JvmName("ComposeParcelUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.util

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.dialogs.DismissibleDialogComponent
import app.dialogs.licenses.OpenSourceDialog
import app.dialogs.statement.StatementDialog
import app.state.scoped.Scope
import app.statusbar.LightsOutEffect
import app.statusbar.StatusBarHiddenEffect
import app.theme.HorizonThemeColors
import app.theme.ThemeColorsHolder
import app.ui.animation.StackAnimationScope
import app.ui.appearance.AppTheme
import app.ui.container.ContainerContent
import app.ui.container.ContainerDefaults
import app.ui.scaffold.AppSnackbar
import app.ui.scaffold.ScaffoldLayout
import app.ui.theme.HorizonTypography
import app.ui.theme.LocalSnackbarHostState
import app.ui.theme.PlatformState
import app.ui.theme.PlatformStateLocals
import app.ui.theme.SharedElementScope
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeMode
import app.ui.theme.ThemeModeLocal
import app.ui.theme.resolveThemeMode
import app.ui.theme.create

/**
 * Returns the colors provided through ThemeColorsHolder.colorsEntry; when none are provided, the
 * factory local builds a fresh instance from the current theme mode on each call.
 */
@Composable
fun currentOrDefaultPlatformContext(): HorizonThemeColors {
    return ThemeColorsHolder.colorsEntry.current
        ?: ThemeColorsHolder.colorsFactory.current.create(currentOrDefaultTheme())
}

/**
 * Same fallback as above for typography: the provided value wins, otherwise the factory local
 * creates one from the current theme mode.
 */
@Composable
fun currentOrDefaultIntent(): HorizonTypography {
    return ThemeDefaults.typography.current
        ?: ThemeDefaults.typographyFactory.current.create(currentOrDefaultTheme())
}

@Composable
fun currentLocalIntentState(): ColorScheme {
    return MaterialTheme.colorScheme
}

/**
 * Maps Sp to 0, Em to 1 and every other type, including Unspecified, to 2; for example 14.sp gives
 * 0.
 */
fun textUnitType(textUnit: TextUnit): Int {
    val type = textUnit.type
    return if (type == TextUnitType.Sp) 0 else if (type == TextUnitType.Em) 1 else 2
}

/**
 * A provided platform state wins; otherwise the factory local builds one from the current theme
 * mode.
 */
@Composable
fun currentOrDefaultPlatformState(): PlatformState {
    return PlatformStateLocals.platformState.current
        ?: PlatformStateLocals.platformStateFactory.current.create(currentOrDefaultTheme())
}

/**
 * The mode from ThemeModeLocal wins, otherwise resolveThemeMode() decides; the three fallback
 * lookups above all build their defaults from this result.
 */
@Composable
fun currentOrDefaultTheme(): ThemeMode {
    return ThemeModeLocal.themeMode.current
        ?: resolveThemeMode()
}

/**
 * The weighted form returns stop exactly at fraction 1 for finite start, and fractions outside
 * 0..1 extrapolate; start 2, stop 6, fraction 0.25 gives 1.5 + 1.5 = 3.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}

/**
 * The fraction comes second. Math.round rounds halves up: start 10, stop 20, fraction 0.25 gives
 * 2.5, rounded to 3, so 13.
 */
fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
    return start + Math.round(fraction * (stop - start).toDouble()).toInt()
}

/**
 * Removing a key from a single-element context: a matching element leaves EmptyCoroutineContext,
 * any other key leaves the element unchanged.
 */
fun getElementOrEmpty(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

/**
 * The identity check against EmptyCoroutineContext skips the plus operator; otherwise elements of
 * context replace an element with the same key.
 */
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    return if (context === EmptyCoroutineContext) element
    else element + context
}

/**
 * The boolean is stored as a 4-byte int and any nonzero value reads as true; the size check runs
 * first and throws ParseException unless the header says 4.
 */
fun readBoolean(parcel: Parcel, header: Int): Boolean {
    checkFieldSize(parcel, header, 4)
    return parcel.readInt() != 0
}

/**
 * Size 0 marks an absent binder and returns null without reading. The start is captured after
 * readHeaderSize so it points at the payload even when the size came as an extra int.
 */
fun readIBinder(parcel: Parcel, header: Int): IBinder? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) null
    else {
        val binder = parcel.readStrongBinder()
        // Seeking to start + size steps past whatever the binder read consumed, leaving the parcel
        // at the next field header.
        parcel.setDataPosition(start + size)
        binder
    }
}

/**
 * The field must be exactly 4 bytes, otherwise ParseException.
 */
fun readInt(parcel: Parcel, header: Int): Int {
    checkFieldSize(parcel, header, 4)
    return parcel.readInt()
}

/**
 * The field must be exactly 8 bytes, otherwise ParseException.
 */
fun readLong(parcel: Parcel, header: Int): Long {
    checkFieldSize(parcel, header, 8)
    return parcel.readLong()
}

// The upper 16 bits of the header hold the size, unless they are all set:
// then the size follows as a separate int.
fun readHeaderSize(parcel: Parcel, header: Int): Int {
    // The mask -0x10000 is 0xFFFF0000; header 0x00080003 gives size 8. Only the extended case
    // advances the parcel, by one int, so callers must read the data position after this call.
    if ((header and -0x10000) != -0x10000) {
        return header ushr 16
    }
    return parcel.readInt()
}

/**
 * Jumps over a field of any type by its declared size, consuming the extended size int first when
 * present.
 */
fun skipField(parcel: Parcel, header: Int) {
    val size = readHeaderSize(parcel, header)
    parcel.setDataPosition(parcel.dataPosition() + size)
}

/**
 * Returns whether the value was found and removed. Removing from a bucket deletes the key once the
 * bucket empties, so a missing entry stays the only form of absence.
 */
fun removeValueFromScatterMap(map: MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
    return when (val current = map[key]) {
        null -> false
        is MutableScatterSet<*> -> {
            @Suppress("UNCHECKED_CAST")
            val set = current as MutableScatterSet<Any>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) map.remove(key)
            removed
        }
        else -> {
            // A lone value is matched with equals here, while removeScopeFromScatterMap matches
            // lone values by identity.
            if (current == value) {
                map.remove(key)
                true
            } else {
                false
            }
        }
    }
}

/**
 * One pass over all entries: buckets lose scope and are dropped when empty, lone values are
 * dropped only when they are the same instance. A bucket left with one element stays a set.
 */
fun removeScopeFromScatterMap(map: MutableScatterMap<Any, Any>, scope: Any) {
    map.removeIf { _, current ->
        when (current) {
            is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                val set = current as MutableScatterSet<Any>
                set.remove(scope)
                set.isEmpty()
            }
            else -> current === scope
        }
    }
}

/**
 * Produces a fully specified TextStyle: each unset span and paragraph attribute is replaced by a
 * concrete default and set ones are copied. platformStyle and lineHeightStyle pass through
 * unchanged.
 */
fun resolveTextStyle(textStyle2: TextStyle, layoutDirection: LayoutDirection): TextStyle {
    val spanStyle = textStyle2.spanStyle
    val paragraphStyle = textStyle2.paragraphStyle
    return TextStyle(
        SpanStyle(
            textForegroundStyle = if (spanStyle.textForegroundStyle == TextForegroundStyle.Unspecified) DefaultColorForegroundStyle
            else spanStyle.textForegroundStyle,
            fontSize = if (spanStyle.fontSize.isUnspecified) DefaultFontSize
            else spanStyle.fontSize,
            fontWeight = spanStyle.fontWeight ?: FontWeight.Normal,
            fontStyle = spanStyle.fontStyle ?: FontStyle.Normal,
            fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All,
            fontFamily = spanStyle.fontFamily ?: FontFamily.Default,
            fontFeatureSettings = spanStyle.fontFeatureSettings ?: "",
            letterSpacing = if (spanStyle.letterSpacing.isUnspecified) DefaultLetterSpacing
            else spanStyle.letterSpacing,
            baselineShift = spanStyle.baselineShift ?: BaselineShift.None,
            textGeometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.None,
            localeList = spanStyle.localeList ?: LocaleList.current,
            background = if (spanStyle.background == Color.Unspecified) DefaultBackgroundColor
            else spanStyle.background,
            textDecoration = spanStyle.textDecoration ?: TextDecoration.None,
            shadow = spanStyle.shadow ?: Shadow.None,
            platformStyle = spanStyle.platformStyle,
            drawStyle = spanStyle.drawStyle ?: Fill
        ),
        ParagraphStyle(
            textAlign = if (paragraphStyle.textAlign == TextAlign.Unspecified) TextAlign.Start
            else paragraphStyle.textAlign,
            textDirection = when (paragraphStyle.textDirection) {
                // Content detection is kept but gets its fallback from the layout: Content under
                // Rtl becomes ContentOrRtl.
                TextDirection.Content -> when (layoutDirection) {
                    LayoutDirection.Ltr -> TextDirection.ContentOrLtr
                    LayoutDirection.Rtl -> TextDirection.ContentOrRtl
                }
                // An unspecified direction is pinned to the layout direction; under Ltr it becomes
                // Ltr.
                TextDirection.Unspecified -> when (layoutDirection) {
                    LayoutDirection.Ltr -> TextDirection.Ltr
                    LayoutDirection.Rtl -> TextDirection.Rtl
                }
                else -> paragraphStyle.textDirection
            },
            lineHeight = if (paragraphStyle.lineHeight.isUnspecified) DefaultLineHeight
            else paragraphStyle.lineHeight,
            textIndent = paragraphStyle.textIndent ?: TextIndent.None,
            platformStyle = paragraphStyle.platformStyle,
            lineHeightStyle = paragraphStyle.lineHeightStyle,
            lineBreak = if (paragraphStyle.lineBreak == LineBreak.Unspecified) LineBreak.Simple
            else paragraphStyle.lineBreak,
            hyphens = if (paragraphStyle.hyphens == Hyphens.Unspecified) Hyphens.None
            else paragraphStyle.hyphens,
            textMotion = paragraphStyle.textMotion ?: TextMotion.Static
        ),
        textStyle2.platformStyle
    )
}

/**
 * Null gives an empty string. URLDecoder turns '+' into a space and throws
 * IllegalArgumentException on a malformed escape such as "%G1".
 */
fun urlDecode(value: String?): String {
    return if (value == null) "" else URLDecoder.decode(value, Charsets.UTF_8.name())
}

/**
 * Post-processes URLEncoder output so space becomes %20, '*' becomes %2A and '~' stays literal; "a
 * b*~" is encoded as "a+b*%7E" and returned as "a%20b%2A~".
 */
fun urlEncode(value: String): String {
    try {
        val string = URLEncoder.encode(value, Charsets.UTF_8.name())
        val length = string.length
        val builder = StringBuilder(length)
        var index = 0
        while (index < length) {
            val char = string[index]
            if (char == '*') {
                builder.append("%2A")
            } else if (char == '+') {
                builder.append("%20")
            } else if (char == '%' && index + 2 < length && string[index + 1] == '7' && string[index + 2] == 'E') {
                builder.append('~')
                index += 2
            } else {
                builder.append(char)
            }
            index++
        }
        return builder.toString()
    } catch (e: UnsupportedEncodingException) {
        throw IllegalStateException(e.message, e)
    }
}

/**
 * Reads the object header and size, checks the marker and bounds, and returns the end offset that
 * enforceDataPosition expects once all fields are read.
 */
fun readObjectHeader(parcel: Parcel): Int {
    val header = parcel.readInt()
    val dataSize = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    // The low 16 bits of an object header carry the fixed marker 0x4f45.
    if ((header and 0xffff) != 0x4f45) {
        throw SafeParcelReader.ParseException(
            "Expected object header. Got 0x${Integer.toHexString(header)}",
            parcel
        )
    }
    val end = dataSize + start
    // end < start catches int overflow: start 100 with size 0x7FFFFFF0 wraps negative. end >
    // dataSize catches a size that runs past the buffer.
    return if (end < start || end > parcel.dataSize()) {
        throw SafeParcelReader.ParseException(
            "Size read is invalid start=$start end=$end",
            parcel
        )
    } else {
        end
    }
}

/**
 * Compares two sizes and throws ParseException with the actual size in decimal and hex when they
 * differ.
 */
fun checkSizeMatches(parcel: Parcel, actual: Int, expected: Int) {
    if (actual != expected) {
        throw SafeParcelReader.ParseException(
            "Expected size $expected got $actual (0x${Integer.toHexString(actual)})",
            parcel
        )
    }
}

/**
 * ZigZag decoding: the low bit is the sign and the rest the magnitude. -(value and 1) is 0 or all
 * ones, so 4 gives 2 while 3 gives -1 xor 1 = -2.
 */
fun decodeZigZagInt(value: Int): Int {
    return -(value and 0x01) xor (value ushr 1)
}

/**
 * Used by the fixed-width readers; reading the size also consumes an extended size int when
 * present.
 */
fun checkFieldSize(parcel: Parcel, header: Int, expected: Int) {
    val size = readHeaderSize(parcel, header)
    if (size != expected) {
        throw SafeParcelReader.ParseException(
            "Expected size $expected got $size (0x${Integer.toHexString(size)})",
            parcel
        )
    }
}

/**
 * Long variant of the same decoding; 5 gives -1 xor 2 = -3.
 */
fun decodeZigZagLong(value: Long): Long {
    return -(value and 0x01) xor (value ushr 1)
}

/**
 * The two visibility flags and the pending value are handed to component.observeDialogs in an
 * effect started once on entering composition; being keyed on Unit, it is not restarted for a new
 * component.
 */
@Composable
fun DismissibleDialogsHost(
    component: DismissibleDialogComponent
) {
    val statementVisible = remember { mutableStateOf(false) }
    val openSourceVisible = remember { mutableStateOf(false) }
    val pendingValue = remember { mutableStateOf<Any?>(null) }

    LaunchedEffect(Unit) {
        component.observeDialogs(pendingValue, statementVisible, openSourceVisible)
    }

    if (statementVisible.value) {
        // Remembering the lambda keeps one instance across recompositions; dismissing only clears
        // the flag.
        val dismissStatement = remember { { statementVisible.value = false } }
        // Rebuilt when component changes; confirmation passes the shared pendingValue state
        // together with the dialog's value.
        val onConfirm = remember(component) {
            { value: Any? -> component.onStatementConfirmed(pendingValue, value) }
        }
        StatementDialog(dismissStatement, onConfirm, null)
    }

    if (openSourceVisible.value) {
        // Stable dismiss lambda that hides the open-source dialog.
        val dismissOpenSource = remember { { openSourceVisible.value = false } }
        OpenSourceDialog(onDismiss = dismissOpenSource)
    }
}

/**
 * Shows snackbars from the local host state, padded above the navigation bar, each drawn by
 * AppSnackbar.
 */
@Composable
fun AppBarHost() {
    SnackbarHost(
        LocalSnackbarHostState.current,
        Modifier.navigationBarsPadding(),
        snackbar = { data -> AppSnackbar(data) }
    )
}

/**
 * Puts the raw bits of first in the high 32 bits and those of second in the low 32 bits.
 */
fun packFloatsToLong(
    first: Float,
    second: Float
): Long {
    val high = first.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends: -0f has bits 0x80000000 and would otherwise
    // set all high bits, overwriting first.
    val low = second.toRawBits().toLong() and 0xFFFFFFFFL
    return high or low
}

/**
 * Supplies a disposable Scope through local to everything inside the container content.
 */
@Composable
fun ThemedContainer(
    modifier: Modifier,
    local: ProvidableCompositionLocal<Scope>,
    content: @Composable () -> Unit
) {
    val defaultContent = ContainerDefaults.content
    // neverEqualPolicy makes each write notify readers even when an equal value is written again.
    val overlayState = remember { mutableStateOf<Any?>(null, neverEqualPolicy()) }
    // The scope is created from ContainerDefaults.content and disposed when the container leaves
    // composition.
    val scope = rememberDerivedState(defaultContent)
    CompositionLocalProvider(local provides scope) {
        ContainerContent(modifier, overlayState, content, scope)
    }
}

/**
 * Picks insets and system-bar effects from the flags, forces the lights-out theme when asked, and
 * lays out every slot through ScaffoldLayout inside AppTheme.
 */
@Composable
fun NavigationScaffold(
    modifier: Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    lightsOut: Boolean = false,
    background: @Composable () -> Unit = {},
    overlay: @Composable () -> Unit = {},
    overlayHost: @Composable () -> Unit = { overlay() },
    hideStatusBar: Boolean = false,
    hideNavigationBar: Boolean = false,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    content: @Composable (PaddingValues) -> Unit
) {
    // Hiding a bar drops its insets: with both hidden, WindowInsets(0) leaves content unpadded;
    // with only the status bar hidden, navigation-bar insets remain.
    val windowInsets = if (hideStatusBar && hideNavigationBar) {
        WindowInsets(0)
    } else if (hideStatusBar) {
        WindowInsets.navigationBars
    } else if (hideNavigationBar) {
        WindowInsets.statusBars
    } else {
        ScaffoldDefaults.contentWindowInsets
    }

    // lightsOut takes precedence: when both it and hideStatusBar are true, only LightsOutEffect
    // runs.
    if (lightsOut) {
        LightsOutEffect(lifecycleOwner)
    } else if (hideStatusBar) {
        StatusBarHiddenEffect(lifecycleOwner)
    }

    // lightsOut overrides the inherited theme mode; otherwise the current or default mode is used.
    val themeMode = if (lightsOut) ThemeMode.LIGHTS_OUT else currentOrDefaultTheme()

    AppTheme(themeMode) {
        // Arguments are positional, so their order must match ScaffoldLayout's parameter list.
        ScaffoldLayout(
            modifier, background, hideStatusBar, hideNavigationBar,
            topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
            overlay, overlayHost, windowInsets, content
        )
    }
}

/**
 * Runs content with a SharedElementScope built from this transition scope and stackAnimationScope.
 */
@Composable
fun SharedTransitionScope.StackAnimationContent(
    stackAnimationScope: StackAnimationScope,
    content: @Composable SharedElementScope.() -> Unit
) {
    // Keyed on both inputs, so a change to either yields a new scope.
    val scope = remember(this, stackAnimationScope) { SharedElementScope(this, stackAnimationScope) }
    scope.content()
}

/**
 * Bounds are taken in root coordinates and both edges are inclusive: a node at (10, 20) sized 100
 * by 50 accepts x 10..110 and y 20..70, so (110, 70) is inside.
 */
fun isPointInSelection(dragAndDropNode: DragAndDropNode, position: Offset): Boolean {
    // Both the node and its coordinates must be attached before positionInRoot is read; otherwise
    // the result is false.
    if (dragAndDropNode.node.isAttached) {
        val coordinates = dragAndDropNode.requireLayoutNode().coordinates
        if (coordinates.isAttached) {
            val topLeft = coordinates.positionInRoot()
            val left = topLeft.x
            val top = topLeft.y
            val size = dragAndDropNode.size
            val bottom = size.height + top
            val x = position.x
            if (left <= x && x <= size.width + left) {
                val y = position.y
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Stores the first value for a key unwrapped and turns the entry into a bucket only when a second,
 * different value arrives.
 */
fun addValueToScatterMap(map: MutableScatterMap<Any, Any>, key: Any, value: Any) {
    map.compute(key) { _, current ->
        when {
            current == null -> value
            current is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                (current as MutableScatterSet<Any>).add(value)
                current
            }
            // Matching is by identity: adding the same instance again changes nothing, while a
            // distinct instance becomes a bucket holding both, which then dedupes by equality.
            current !== value -> {
                val set = MutableScatterSet<Any>()
                set.add(current)
                set.add(value)
                set
            }
            else -> current
        }
    }
}

/**
 * Keyed on content, so a new lambda instance creates a new Scope, and DisposableEffect(scope)
 * disposes the previous one when the scope changes or leaves composition.
 */
@Composable
fun rememberDerivedState(content: @Composable () -> Unit): Scope {
    val scope = remember(content) { Scope(content) }
    DisposableEffect(scope) {
        onDispose { scope.dispose() }
    }
    return scope
}

/**
 * A null message becomes the text "null" through toString.
 */
fun checkArgumentWithMessage(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(message.toString())
    }
}

/**
 * Throws IllegalArgumentException without a message when expression is false.
 */
fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * Both bounds are inclusive: with lower 0 and upper 10, 10 passes and 11 throws with "(too high)".
 */
fun checkInRange(subject: String, value: Int, lower: Int, upper: Int) {
    if (value < lower) {
        throw IllegalArgumentException("$subject is out of range of [$lower, $upper] (too low)")
    }

    if (value > upper) {
        throw IllegalArgumentException("$subject is out of range of [$lower, $upper] (too high)")
    }
}

/**
 * A null message becomes the text "null" in the thrown exception.
 */
fun checkNotNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message.toString())
    }
}

/**
 * Unlike checkArgumentWithMessage, the message is passed as is, so null stays null.
 */
fun checkState(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(message)
    }
}

fun createScatterMap(): MutableScatterMap<Any, Any> {
    return MutableScatterMap()
}

/**
 * toIndex equal to size passes, as for an exclusive end index.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Size 0 means no bundle; otherwise the parcel is moved to start + size after reading.
 */
fun readBundle(parcel: Parcel, header: Int): Bundle? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) null
    else {
        val bundle = parcel.readBundle()
        parcel.setDataPosition(size + start)
        bundle
    }
}

/**
 * Size 0 yields null, not an empty array; after reading, the position is set to the field end.
 */
fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) null
    else {
        val bytes = parcel.createByteArray()
        parcel.setDataPosition(size + start)
        bytes
    }
}

/**
 * The creator reads the object; seeking to start + size afterwards skips any bytes it left unread.
 */
fun <T : Parcelable> readParcelable(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<T>
): Parcelable? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) {
        null
    } else {
        val any: Any? = creator.createFromParcel(parcel)
        parcel.setDataPosition(size + start)
        (any as Parcelable?)
    }
}

/**
 * Size 0 yields null; otherwise the string is read and the position moved to the field end.
 */
fun readString(parcel: Parcel, header: Int): String? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) {
        null
    } else {
        val str = parcel.readString()
        parcel.setDataPosition(size + start)
        str
    }
}

/**
 * Size 0 yields null; the list read is followed by a seek to the field end.
 */
fun readStringArrayList(parcel: Parcel, header: Int): ArrayList<String>? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) {
        null
    } else {
        val list = parcel.createStringArrayList()
        parcel.setDataPosition(size + start)
        list
    }
}

/**
 * Same null-on-empty and seek-to-end pattern, with creator building each element.
 */
fun <T> readTypedArray(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<T>
): Array<T>? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) {
        null
    } else {
        val array = parcel.createTypedArray(creator)
        parcel.setDataPosition(size + start)
        array
    }
}

/**
 * List form of readTypedArray with the same null-on-empty and seek-to-end rules.
 */
fun <T> readTypedArrayList(
    parcel: Parcel,
    header: Int,
    creator: Parcelable.Creator<T>
): ArrayList<T>? {
    val size = readHeaderSize(parcel, header)
    val start = parcel.dataPosition()
    return if (size == 0) {
        null
    } else {
        val list = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(size + start)
        list
    }
}

/**
 * Any position other than end throws, whether the fields stopped short of it or read past it.
 */
fun enforceDataPosition(parcel: Parcel, end: Int) {
    if (parcel.dataPosition() != end) {
        throw SafeParcelReader.ParseException(
            "Overread allowed size end=$end",
            parcel
        )
    }
}

// Bit-level initial estimate, refined by two Newton iterations.
fun cubeRoot(value: Float): Float {
    // Integer division of the raw bit pattern by three, plus a fixed offset, gives the first
    // guess.
    val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Newton step for x³ = value, x − (x − value/x²)/3; with value 8 and guess 2 it returns 2, so
    // an exact root is a fixed point.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * Returns the element itself when its key matches, null otherwise.
 */
fun getElementOrNull(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key == key) element else null
}
