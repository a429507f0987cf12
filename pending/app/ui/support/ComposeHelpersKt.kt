/*
 * Groups top-level helpers: Compose building blocks, duration encoding and ISO-8601 parsing, flow
 * collection, and a wrapper around gRPC calls. The Compose functions nest: ListHostPane hands its
 * content to AnimatedListContent, which shows that content while the list is empty and otherwise
 * animates in a SelectableList made of InfoRow items. parseIsoDuration walks the string, reads
 * each number with parseLongComponent and encodes it through durationOfLong, durationOfNanos,
 * durationOfMillis or durationOfMillisNormalized, where the lowest bit of the raw Long tells
 * nanoseconds (0) from milliseconds (1). grpcRequestFlow runs one call through safeGrpcCall, which
 * records start and error analytics events and turns gRPC and network failures into CallFailure
 * values.
 */
package app.ui.support

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.activity.ActivityHost
import app.activity.ActivityHostImpl
import app.analytics.GrokAnalytics
import app.auth.AuthInitialisationUseCase
import app.component.CustomizeChild
import app.component.CustomizeComponent
import app.component.CustomizeComposables
import app.concurrency.WorkerThreadFactory
import app.grpc.result.CallFailure
import app.grpc.result.CallResult
import app.grpc.result.CallSuccess
import app.icons.AppIcons
import app.icons.ResourceIcon
import app.icons.info.InfoIcons
import app.list.InfoItem
import app.list.ListComponent
import app.logging.LogLevel
import app.logging.LoggedException
import app.logging.Logs
import app.panes.ListHostComponent
import app.theme.colors.appColors
import app.theme.defaults.defaultThemeVariant
import app.theme.palette.LocalPalette
import app.theme.palette.LocalPaletteFactory
import app.theme.variant.LocalThemeVariant
import app.ui.animation.ShowWhen
import app.ui.icon.AppIcon
import app.ui.icon.brushTint
import com.squareup.wire.GrpcException
import com.squareup.wire.Message
import com.squareup.wire.Service
import grok_api.ChatClient
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToLong
import kotlin.reflect.KProperty
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.Serializable as JavaSerializable

@Composable
fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Start and end of both operands are resolved in the current layout direction before summing,
    // so the sides that coincide on screen are added; this reads LocalLayoutDirection and so must
    // run in composition.
    return PaddingValues(
        start = calculateStartPadding(LocalLayoutDirection.current) +
            other.calculateStartPadding(LocalLayoutDirection.current),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(LocalLayoutDirection.current) +
            other.calculateEndPadding(LocalLayoutDirection.current),
        bottom = calculateBottomPadding() + other.calculateBottomPadding()
    )
}

fun <T> keyOf(name: String): j5.f_2<T> = j5.f_2(name)

fun durationOfInt(value: Int, unit: DurationUnit): Long {
    // Units up to SECONDS go straight to the nanosecond encoding; larger units go through
    // durationOfLong, which checks the range first. For example 3 SECONDS takes the first branch
    // and 3 DAYS the second.
    return if (unit <= DurationUnit.SECONDS) {
        durationOfNanos(w8.n_2.i(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        durationOfLong(value.toLong(), unit)
    }
}

fun durationOfLong(value: Long, unit: DurationUnit): Long {
    // maxInUnit is the nanosecond bound expressed in the caller's unit; values within plus or
    // minus maxInUnit keep the nanosecond encoding.
    val maxInUnit = w8.n_2.i(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (-maxInUnit <= value && value <= maxInUnit) {
        return durationOfNanos(w8.n_2.i(value, unit, DurationUnit.NANOSECONDS))
    }
    // Values past the bound fall back to the millisecond encoding, clamped to ±4611686018427387903
    // so that after durationOfMillis shifts and adds one the result still fits in a Long (the top
    // value becomes exactly Long.MAX_VALUE).
    return durationOfMillis(
        w8.n_2.h(value, unit, DurationUnit.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

fun optionsFor(source: kf.a_2): O8.d_2 = O8.d_2(true, 0, null, null, null, source)

fun fromInt(value: Int): I2.d_2 = I2.d_2(value)

@Composable
fun ComponentView(component: CustomizeComponent, modifier: Modifier = Modifier) {
    // The slot's current value is unwrapped and cast to CustomizeChild; when no child is present
    // nothing is drawn, and a value of another type makes the cast throw.
    val child = (Oa.w0_2.d0(component.slot).value as K8.a_2).a?.b as CustomizeChild?
    if (child != null) {
        CustomizeComposables.Content(child, modifier)
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = q3.c_2.f) {
        val icon = ResourceIcon(2131230957, false)
        val tint = appColors().foreground
        // The tint brush runs from the foreground color at 70% alpha to the full foreground color.
        val gradientModifier = androidx.compose.foundation.layout.d_2.c(Modifier, 0.3f).brushTint(
            x3.s_2.c(
                Brush,
                listOf(appColors().foreground.copy(alpha = 0.7f), appColors().foreground),
                0.0f,
                0.0f,
                14
            )
        )
        AppIcon(icon, null, gradientModifier, tint)
    }
}

@Composable
fun ListHostPane(component: ListHostComponent, content: @Composable () -> Unit, modifier: Modifier) {
    Box(
        modifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
        contentAlignment = q3.c_2.b
    ) {
        // The content lambda is forwarded unchanged, so the caller decides what appears while the
        // list has no items.
        AnimatedListContent(
            component.list,
            androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
        ) {
            content()
        }
    }
}

@Composable
fun AnimatedListContent(
    component: ListComponent,
    modifier: Modifier,
    content: @Composable () -> Unit = {}
) {
    // collectAsState subscribes to the component's state, so adding or removing items recomposes
    // and switches between the empty content and the list.
    val state = component.state.collectAsState()

    Box(modifier = modifier, contentAlignment = q3.c_2.b) {
        val isEmpty = state.value.items.isEmpty()
        // content is shown only while there are no items; the list below animates in when the
        // first item arrives and out when the last is removed.
        ShowWhen(isEmpty) {
            content()
        }

        AnimatedVisibility(
            visible = !isEmpty,
            modifier = Modifier.align(q3.c_2.i),
            enter = androidx.compose.animation.c_2.d(null, q3.c_2.m, 13),
            exit = androidx.compose.animation.c_2.f(null, 3)
        ) {
            // Clicks go to the component through a bound reference, so each row reports its own
            // item.
            SelectableList(state.value.items, component::onItemClick, Modifier)
        }
    }
}

// Merges the given attributes into the style and provides the result as the local text style.
@Composable
fun StyledMessage(
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    content: @Composable () -> Unit
) {
    // Under merge, unspecified or null arguments leave the incoming style's values in place; a
    // null textAlign is mapped to Unspecified for the same effect.
    val mergedStyle = style.merge(
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight
        )
    )
    CompositionLocalProvider(LocalTextStyle provides mergedStyle) {
        content()
    }
}

@Composable
fun InfoRow(item: InfoItem, modifier: Modifier = Modifier) {
    // edge is passed to the row's modifier and to both icon modifiers, so changing it affects all
    // three.
    val edge = 20f
    Row(
        modifier = androidx.compose.foundation.layout.c_2.l(edge, 16f, modifier),
        horizontalArrangement = z2.n_2.a,
        verticalAlignment = q3.c_2.l
    ) {
        // Falls back to a palette built for the current (or default) theme variant
        var palette = LocalPalette.current
        if (palette == null) {
            val factory = LocalPaletteFactory.current
            val variant = LocalThemeVariant.current
            palette = factory.create(variant ?: defaultThemeVariant())
        }
        // Both icons and the leading text part share this 60%-alpha color, while the trailing part
        // keeps the default text color.
        val textColor = palette.text.copy(alpha = 0.6f)

        // Icon
        AppIcon(
            InfoIcons.leading,
            ha.b_2.C(currentComposer, 2131820765),
            androidx.compose.foundation.layout.d_2.l(Modifier, edge),
            textColor
        )
        Oa.w0_2.g()

        val text = buildAnnotatedString {
            // Both parts are derived from item.text and item.label; an empty part is skipped so no
            // empty span is appended.
            val leading = tf.r_2.C0(item.text, item.label)
            val trailing = tf.r_2.X(item.text, item.label)
            if (leading.length > 0) {
                withStyle(SpanStyle(color = textColor)) {
                    append(leading)
                }
            }

            if (trailing.length > 0) {
                append(trailing)
            }
        }
        // weight(1f) gives the text the width left between the two icons, and long text is cut to
        // one line with an ellipsis.
        Text(
            text,
            Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Oa.w0_2.o()

        AppIcon(
            AppIcons.trailing,
            null,
            androidx.compose.foundation.layout.d_2.l(Modifier, edge),
            textColor,
            true
        )
    }
}

@Composable
fun SelectableList(
    items: List<InfoItem>,
    onItemClick: (InfoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier, verticalArrangement = z2.n_2.d) {
        // Each row gets its own clickable modifier that passes that row's item to onItemClick.
        items(items) { item ->
            InfoRow(item, Modifier.clickable { onItemClick(item) })
        }
    }
}

fun newWorkerPool(daemon: Boolean): ExecutorService {
    val factory = WorkerThreadFactory(daemon)
    // Pool size is availableProcessors minus one, capped at 4 and never below 2: 8 cores give 4, 4
    // cores give 3, 2 or 1 cores give 2. The threads come from WorkerThreadFactory with the given
    // daemon flag.
    return Executors.newFixedThreadPool(
        maxOf(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 4)),
        factory
    )
}

// Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S" into a raw duration value.
fun parseIsoDuration(value: String): Long {
    val length = value.length
    if (length == 0) {
        throw IllegalArgumentException("The string is empty")
    }
    val firstChar = value[0]
    // A leading '+' or '-' is skipped; only '-' affects the result, which is passed through
    // uf.d_2.k at the end, so "-PT1S" parses PT1S first.
    var index = if (firstChar == '+' || firstChar == '-') 1 else 0
    val isNegative = index > 0 && value.startsWith('-')
    // A bare sign such as "-" has nothing after it and is rejected.
    if (length <= index) {
        throw IllegalArgumentException("No components")
    }
    if (value[index] != 'P') {
        throw IllegalArgumentException()
    }
    index++
    if (index == length) {
        throw IllegalArgumentException()
    }
    var previousUnit: DurationUnit? = null
    var result = 0L
    var isTimeComponent = false
    while (index < length) {
        if (value[index] == 'T') {
            // A second 'T', or a 'T' that ends the string, is rejected; otherwise the loop
            // restarts after 'T' without reading a number.
            if (isTimeComponent || ++index == length) {
                throw IllegalArgumentException()
            }
            isTimeComponent = true
            continue
        }
        var end = index
        while (end < value.length) {
            val c = value[end]
            if (c !in '0'..'9' && c !in "+-.") {
                break
            }
            end++
        }
        val component = value.substring(index, end)
        if (component.length == 0) {
            throw IllegalArgumentException()
        }
        index += component.length
        // Every number must be followed by a unit letter, so "PT5" fails with "Missing unit for
        // value 5".
        if (index < 0 || index >= value.length) {
            throw IllegalArgumentException("Missing unit for value $component")
        }
        val unitChar = value[index]
        index++
        val unit = uf.g_2.F(unitChar, isTimeComponent)
        // Units must strictly decrease in DurationUnit's order, so repeats and reversed order
        // fail: "PT1H30M" passes, while "PT30M1H" and "PT1M1M" throw.
        if (previousUnit != null && previousUnit <= unit) {
            throw IllegalArgumentException("Unexpected order of duration components")
        }
        val dotIndex = component.indexOf('.')
        // Only seconds take a fraction, and only when digits precede the dot; whole part and
        // fraction are encoded separately. For "0.5S" whole is "0" and fraction ".5", read as 0.5.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            val whole = component.substring(0, dotIndex)
            val withWhole = uf.d_2.g(result, durationOfLong(parseLongComponent(whole), unit))
            val fraction = component.substring(dotIndex)
            val fractionValue = fraction.toDouble()
            val nanos = w8.n_2.g(fractionValue, unit, DurationUnit.NANOSECONDS)
            if (nanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            val roundedNanos = nanos.roundToLong()
            result = uf.d_2.g(
                withWhole,
                if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
                    durationOfNanos(roundedNanos)
                } else {
                    durationOfMillisNormalized(
                        w8.n_2.g(fractionValue, unit, DurationUnit.MILLISECONDS).roundToLong()
                    )
                }
            )
        } else {
            result = uf.d_2.g(result, durationOfLong(parseLongComponent(component), unit))
        }
        previousUnit = unit
    }
    return if (isNegative) uf.d_2.k(result) else result
}

fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Adding a throwable to itself is skipped, because Throwable.addSuppressed rejects
    // self-suppression with IllegalArgumentException.
    if (this !== exception) {
        val anchor = ef.a_2.a
        // When ef.a_2.a is set and below 19, the call goes through df.a_2.a and does nothing if
        // that is null; otherwise the platform addSuppressed is used.
        if (anchor != null && anchor < 19) {
            df.a_2.a?.invoke(this, exception)
        } else {
            (this as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

fun <T> namedKey(name: String): j5.f_2<T> = j5.f_2(name)

fun <T> Flow<T>.collectWith(coroutineScope: CoroutineScope, collector: FlowCollector<T>) {
    // Collection runs in a new coroutine and the function returns at once; the Job is not
    // returned, so collection ends only when the flow completes or the scope is cancelled.
    coroutineScope.launch {
        this@collectWith.collect(collector)
    }
}

fun <T> Flow<T>.collectEach(coroutineScope: CoroutineScope, action: suspend (T) -> Unit) {
    // Same as collectWith, but each value is handed to a suspending lambda.
    coroutineScope.launch {
        this@collectEach.collect { action(it) }
    }
}

fun createFontResolver(context: Context): f4.s_2 {
    val loader = ba.a2_2(context, 2)
    // The adjustment is read from the context only on API 31 and above; older versions use 0.
    val adjustment = if (Build.VERSION.SDK_INT >= 31) f4.I_2.a.a(context) else 0
    val interceptor = f4.c_2(adjustment)
    return f4.s_2(loader, interceptor)
}

// Raw duration value in milliseconds: the lowest bit marks the millisecond unit.
fun durationOfMillis(millis: Long): Long {
    // For 5 ms the raw value is 11; the shift drops the top bit, so callers clamp millis before
    // passing them in.
    return (millis shl 1) + 1L
}

fun durationOfMillisNormalized(millis: Long): Long {
    // Milliseconds inside this range switch to the nanosecond encoding: 1500 ms becomes
    // 1,500,000,000 ns and raw 3,000,000,000; larger magnitudes keep the odd millisecond encoding
    // after clamping.
    return if (-4611686018426L <= millis && millis < 4611686018427L) {
        durationOfNanos(millis * 1000000)
    } else {
        durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

// Raw duration value in nanoseconds: the lowest bit stays clear.
fun durationOfNanos(nanos: Long): Long {
    // For 5 ns the raw value is 10.
    return nanos shl 1
}

fun ActivityHost.hostActivity(property: KProperty<*>): ComponentActivity {
    // Only ActivityHostImpl is handled; any other ActivityHost makes the cast throw
    // ClassCastException.
    return (this as ActivityHostImpl).activity
}

private fun logGrpcError(message: String, throwable: Throwable) {
    // The message is formatted once and the same LoggedException goes to every logger whose level
    // is at most Error.
    val logged = LoggedException(Logs.format(null, message), throwable)
    Logs.loggers.values
        .filter { it.level <= LogLevel.Error }
        .forEach { it.log(null, logged, message) }
}

private suspend fun <S : Service> S.safeGrpcCall(
    authInitialisationUseCase: AuthInitialisationUseCase?,
    grokAnalytics: GrokAnalytics,
    requestName: String,
    call: suspend (S) -> Any?
): CallResult {
    // The start event is sent before waiting for auth, so a start is recorded even when the wait
    // or the call fails.
    grokAnalytics.logEvent("grpc_${requestName}_start", immediate = true)
    try {
        if (authInitialisationUseCase != null) {
            // With an auth use case, the call waits for its initialisation first; failures from
            // that wait land in the same catch blocks as call failures.
            authInitialisationUseCase.awaitInitialisation(0, 3, 1000L)
        }
        return CallSuccess(call(this))
    } catch (e: GrpcException) {
        logGrpcError("GROK gRPC error: ${e.grpcMessage}", e)
        val params = LinkedHashMap<String, String>()
        val grpcMessage = e.grpcMessage
        if (grpcMessage != null) {
            params["readableDescription"] = grpcMessage
        }
        val message = e.message
        if (message != null) {
            params["error"] = message
        }
        grokAnalytics.logEvent("grpc_${requestName}_error", params, true)
        return CallFailure("GROK gRPC error: ${e.grpcMessage}", e)
    } catch (e: IOException) {
        val params = LinkedHashMap<String, String>()
        val message = e.message
        if (message != null) {
            params["error"] = message
        }
        grokAnalytics.logEvent("grpc_${requestName}_error", params, true)
        logGrpcError("Network error during GROK gRPC call: ${e.message}", e)
        return CallFailure("Network error during GROK gRPC call: ${e.message}", e)
    } catch (e: CancellationException) {
        logGrpcError("GROK gRPC call was cancelled", e)
        val params = LinkedHashMap<String, String>()
        val message = e.message
        if (message != null) {
            params["error"] = message
        }
        grokAnalytics.logEvent("grpc_${requestName}_error", params, true)
        throw e
    } catch (e: Exception) {
        logGrpcError("Unexpected error during GROK gRPC call: ${e.message}", e)
        val params = LinkedHashMap<String, String>()
        val message = e.message
        if (message != null) {
            params["error"] = message
        }
        grokAnalytics.logEvent("grpc_${requestName}_error", params, true)
        throw e
    }
}

fun ChatClient.grpcRequestFlow(
    authInitialisationUseCase: AuthInitialisationUseCase,
    coroutineScope: CoroutineScope,
    grokAnalytics: GrokAnalytics,
    requestName: String,
    message: Message<*, *>,
    function: (ChatClient, Message<*, *>) -> Any?
): Flow<CallResult> = flow {
    // The flow is cold: each collector triggers a new call and receives exactly one CallResult,
    // and an exception rethrown by safeGrpcCall ends the flow with that exception.
    emit(
        safeGrpcCall(authInitialisationUseCase, grokAnalytics, requestName) { client ->
            function(client, message)
        }
    )
}

// True for any byte that is not a UTF-8 continuation byte (0x80..0xBF).
fun isNotContinuationByte(byte: Byte): Boolean {
    // -65 is 0xBF read as a signed byte, so 0x00..0x7F and 0xC0..0xFF pass: 0x41 gives true, 0x80
    // (-128) gives false.
    return byte > -65
}

fun <T, R> StateFlow<T>.mapState(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> {
    val started = If.C0_2.c
    // The initial value is computed now from the source's current value, so the result is usable
    // at once; because collecting a StateFlow starts with its current value, transform runs on
    // that value again once upstream is collected.
    return map { transform(it) }.stateIn(scope, started, transform(value))
}

fun <T> memoize(delegate: ra.k_2<T>): ra.k_2<T> {
    // Delegates already of type ra.n_2 or ra.l_2 come back unchanged, so repeated calls add no
    // further wrapper; others are wrapped in ra.l_2 when JavaSerializable, else in ra.n_2.
    if (delegate !is ra.n_2 && delegate !is ra.l_2) {
        return if (delegate is JavaSerializable) ra.l_2(delegate) else ra.n_2(delegate)
    }
    return delegate
}

// Clamps values with more than 16 significant digits instead of overflowing.
fun parseLongComponent(value: String): Long {
    var text = value
    val length = text.length
    // index skips one leading sign so the length check counts digits only.
    var index = if (length > 0 && text[0] in "+-") 1 else 0
    run {
        // Text longer than 16 characters after the sign gets a leading-zero scan; the first
        // non-digit stops the scan and leaves the text to toLong.
        if (length - index > 16) {
            var firstSignificant = index
            while (index < length) {
                val c = text[index]
                if (c == '0') {
                    if (firstSignificant == index) {
                        firstSignificant++
                    }
                } else if (c !in '1'..'9') {
                    return@run
                }
                index++
            }
            // "00000000000000001234" (20 characters) has 4 significant digits and is parsed
            // normally; "12345678901234567" has 17 and returns Long.MAX_VALUE, or Long.MIN_VALUE
            // when it starts with '-'.
            if (length - firstSignificant > 16) {
                return if (text[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
        }
    }
    // Only a '+' directly followed by a digit is replaced through tf.r_2.X(1, text); toLong then
    // throws NumberFormatException on anything that is not a valid Long.
    if (text.startsWith("+") && length > 1) {
        val c = text[1]
        if (c in '0'..'9') {
            text = tf.r_2.X(1, text)
        }
    }
    return text.toLong()
}
