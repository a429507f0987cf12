/*
 * Collects top-level helpers for three areas: mapping task and schedule API records into the app's
 * ScheduledTask model, Compose UI pieces, and byte, file and geometry utilities.
 * mapToScheduledTask reads the first schedule and the matching result, picks a status, then builds
 * a cadence-specific plan through parseTimeOfDay and parseDayOfYear. Any field those steps cannot
 * read goes to rethrowAsParseException, which only logs, so callers return null and the task is
 * dropped. The UI part covers cards, loading indicators, the task list screen and footer, a year
 * picker sheet, a selection container around a shared SelectionManager, chat user messages and an
 * embedded Android view. The byte helpers work as a pair: readBytesToByteArrayImpl fills growing
 * chunks in order and copyToFixedSize joins them.
 */
package app.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.hardware.camera2.CameraDevice
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import android.util.Log
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.contextmenu.modifier.addTextContextMenuComponents
import androidx.compose.foundation.text.selection.LocalSelectionRegistrar
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import chat.MessageActions
import chat.MessageAttachments
import chat.MessageBubble
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.internal.measurement.d2_2
import grok_api_v2.ModelMode
import grok_api_v2.NotificationUiOption
import grok_api_v2.TaskCadence
import grok_api_v2.TaskResult
import grok_api_v2.TaskResultStatus
import grok_api_v2.TaskSchedule
import grok_api_v2.TaskWithSchedule
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.time.DateTimeException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toKotlinInstant
import logging.LogEntry
import logging.LogLevel
import logging.Logging
import messages.SnackbarMessage
import model.PartTriple
import okio.Buffer
import okio.FileSystem
import okio.Options
import okio.Path
import sheets.SheetChild
import sheets.SheetHostComponent
import sheets.content.FirstSheetContent
import subscription.SubscriptionTier
import tasks.model.ScheduledTask
import tasks.model.TaskModelMode
import tasks.model.TaskOptions
import tasks.model.TaskSchedulePlan
import tasks.model.TaskStatus
import tasks.ui.TaskListContent
import tasks.ui.TaskListState
import tasks.ui.TaskListTopBar
import tasks.ui.TaskListViewModel
import ui.button.ButtonStyle
import ui.color.adaptiveColor
import ui.colors.ColorPair
import ui.core.ChatItemScope
import ui.core.LocalThemeMode
import ui.events.CollectEvents
import ui.palette.LocalThemeColors
import ui.palette.LocalThemeColorsFactory
import ui.shared.SecondSheetContent
import ui.shared.systemThemeMode
import ui.theme.AppScaffold
import ui.theme.appColors
import ui.theme.appExtendedColors
import ui.theme.appTypography
import view.EmbeddedViewHolder

/**
 * Three-way comparison usable as a comparator, based on shapeDistance; rectangles that both
 * contain the point tie at 0. Example: point inside a but outside b gives da = 0 and db > 0, so
 * the result is -1.
 */
public fun compareDistance(a: Rect, b: Rect, point: Offset): Int {
    val da = shapeDistance(point, a)
    val db = shapeDistance(point, b)
    return if (da == db) 0 else if (da < db) -1 else 1
}

/**
 * The cache key is "S:" followed by the skeleton and the locale's language tag, so each skeleton
 * and locale pair builds a formatter once and then reuses it. Formatters use standalone
 * capitalization and the GMT zone, so the output shows the UTC fields of dateMillis whatever the
 * device zone is.
 */
public fun formatDate(dateMillis: Long, skeleton: String, locale: Locale, cache: LinkedHashMap<String?, Any?>): String {
    val key = "S:$skeleton${locale.toLanguageTag()}"
    var formatter = cache[key]
    // Only a cache miss configures a new formatter. Stored instances keep their GMT and
    // capitalization settings for later calls.
    if (formatter == null) {
        formatter = DateFormat.getInstanceForSkeleton(skeleton, locale)
        (formatter as DateFormat).setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
        (formatter as DateFormat).setTimeZone(TimeZone.GMT_ZONE)
        cache[key] = formatter
    }
    return (formatter as DateFormat).format(java.util.Date(dateMillis))
}

/**
 * Background comes first and content second, both taken from the extended card colors.
 */
@Composable
public fun primaryColorPair(): ColorPair =
    ColorPair(appExtendedColors().cardBackground, appExtendedColors().cardContent)

/**
 * The second color is resolved by adaptiveColor from a fixed opaque gray and the theme border
 * color, which is passed twice.
 */
@Composable
public fun borderedColorPair(): ColorPair =
    ColorPair(
        appColors().surface,
        adaptiveColor(Color(0xFFD6DAE3), appColors().border, appColors().border)
    )

/**
 * Joins the three components with hyphens, so x = 1, y = 2, z = 3 gives "1-2-3".
 */
public fun PartTriple.toDashedString(): String {
    return "${x}-${y}-${z}"
}

/**
 * Margin around handwriting gesture lines, in pixels.
 */
public val ViewConfiguration.handwritingLineMargin: Float
    get() {
        return scaledHandwritingGestureLineMargin.toFloat()
    }

/**
 * Distance a stylus may move before it starts handwriting, in pixels.
 */
public val ViewConfiguration.handwritingSlop: Float
    get() {
        return scaledHandwritingSlop.toFloat()
    }

/**
 * Returns null when the task, its first schedule, the next run of a still-scheduled task, or the
 * cadence plan cannot be read. Most of these cases are logged through rethrowAsParseException
 * first. Only the first schedule in the list is considered; any others are ignored.
 */
public fun mapToScheduledTask(taskWithSchedule: TaskWithSchedule, results: List<TaskResult>): ScheduledTask? {
    val task = taskWithSchedule.task
    if (task == null) {
        rethrowAsParseException(taskWithSchedule, null)
        return null
    }
    val schedule = taskWithSchedule.schedules.firstOrNull()
    if (schedule == null) {
        rethrowAsParseException(taskWithSchedule, null)
        return null
    }
    val nextRun = schedule.next_run
    // Only the first result whose schedule_id matches is used; later results for the same schedule
    // are ignored.
    val result = results.firstOrNull { it.schedule_id == schedule.schedule_id }
    // Precedence runs inactive, then error result, then completed, then scheduled. Example: an
    // active task with an error result on a completed schedule maps to Error, not Completed.
    val status: TaskStatus = if (!task.is_active) {
        TaskStatus.Inactive
    } else if (result != null && result.status == TaskResultStatus.TASK_RESULT_ERROR) {
        TaskStatus.Error(result.error)
    } else if (schedule.is_completed) {
        TaskStatus.Completed
    } else {
        // Only the scheduled branch needs next_run, so inactive, errored or completed tasks still
        // map when it is missing.
        if (nextRun == null) {
            rethrowAsParseException(taskWithSchedule, null)
            return null
        }
        // The flag passed alongside the run instant is the negation of is_enabled, so it is true
        // for a disabled schedule.
        TaskStatus.Scheduled(nextRun.toKotlinInstant(), !schedule.is_enabled)
    }
    // The when covers every cadence. Weekday and instant cadences are logged and yield null, so
    // those tasks are never mapped.
    val plan: TaskSchedulePlan? = when (schedule.task_cadence) {
        TaskCadence.TASK_CADENCE_ONCE -> {
            val time = parseTimeOfDay(schedule)
            // The date is parsed only after the time succeeds, so a bad time logs one failure and
            // never touches day_of_year.
            val date = if (time != null) parseDayOfYear(schedule) else null
            if (time != null && date != null) TaskSchedulePlan.Once(time, date) else null
        }
        TaskCadence.TASK_CADENCE_ONCE_DAILY -> {
            val time = parseTimeOfDay(schedule)
            if (time != null) TaskSchedulePlan.Daily(time) else null
        }
        TaskCadence.TASK_CADENCE_ONCE_WEEKLY -> {
            val time = parseTimeOfDay(schedule)
            val dayOfWeek = if (time != null) {
                try {
                    val dayNumber = schedule.day_of_week
                    if (dayNumber != null) {
                        // The API counts Sunday as 0, ISO as 7
                        val isoDay = if (dayNumber == 0) 7 else dayNumber
                        val day = if (isoDay in 1..7) DayOfWeek(isoDay) else null
                        if (day == null) {
                            rethrowAsParseException(schedule.day_of_week, null)
                        }
                        day
                    } else {
                        rethrowAsParseException(schedule.day_of_week, null)
                        null
                    }
                } catch (e: DateTimeException) {
                    rethrowAsParseException(schedule.day_of_week, e)
                    null
                }
            } else {
                null
            }
            if (time != null && dayOfWeek != null) TaskSchedulePlan.Weekly(time, dayOfWeek) else null
        }
        TaskCadence.TASK_CADENCE_ONCE_WEEKDAY -> {
            rethrowAsParseException(schedule.task_cadence, null)
            null
        }
        TaskCadence.TASK_CADENCE_ONCE_MONTHLY -> {
            val time = parseTimeOfDay(schedule)
            // A null day_of_month yields null without any log entry. A non-null value is passed to
            // Monthly without a range check.
            if (time == null) null else schedule.day_of_month?.let { TaskSchedulePlan.Monthly(it, time) }
        }
        TaskCadence.TASK_CADENCE_ONCE_ANNUALLY -> {
            val time = parseTimeOfDay(schedule)
            val date = if (time != null) parseDayOfYear(schedule) else null
            if (time != null && date != null) TaskSchedulePlan.Annually(time, date) else null
        }
        TaskCadence.TASK_CADENCE_ONCE_INSTANT -> {
            rethrowAsParseException(schedule.task_cadence, null)
            null
        }
    }
    if (plan == null) {
        return null
    }
    // Exhaustive one-to-one mapping; a new ModelMode constant would stop this from compiling until
    // it is mapped.
    val modelMode = when (task.model_mode) {
        ModelMode.BASE -> TaskModelMode.BASIC
        ModelMode.THINK -> TaskModelMode.THINK
        ModelMode.DEEPSEARCH -> TaskModelMode.DEEP_SEARCH
        ModelMode.IMAGEGEN -> TaskModelMode.IMAGE_GEN
    }
    // Push is on for the push and push-and-email options, and email is on for the email and
    // push-and-email options. NONE turns both off.
    val pushEnabled = when (task.notification_method) {
        NotificationUiOption.NOTIFICATION_UI_OPTION_PUSH_AND_EMAIL,
        NotificationUiOption.NOTIFICATION_UI_OPTION_PUSH -> true
        NotificationUiOption.NOTIFICATION_UI_OPTION_EMAIL,
        NotificationUiOption.NOTIFICATION_UI_OPTION_NONE -> false
    }
    val emailEnabled = when (task.notification_method) {
        NotificationUiOption.NOTIFICATION_UI_OPTION_PUSH_AND_EMAIL,
        NotificationUiOption.NOTIFICATION_UI_OPTION_EMAIL -> true
        NotificationUiOption.NOTIFICATION_UI_OPTION_PUSH,
        NotificationUiOption.NOTIFICATION_UI_OPTION_NONE -> false
    }
    val options = TaskOptions(modelMode, pushEnabled, emailEnabled)
    return ScheduledTask(task.task_id, schedule.schedule_id, task.name, task.prompt, plan, status, options)
}

/**
 * Picks one of three string resources by the message's ordinal, and any other ordinal throws
 * NoWhenBranchMatchedException. showSnackbar suspends until the snackbar is dismissed or its
 * action is taken.
 */
public suspend fun showSnackbarMessage(
    message: SnackbarMessage,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    val text = context.getString(
        when (message.ordinal) {
            0 -> 2131821054
            1 -> 2131821053
            2 -> 2131821052
            else -> throw NoWhenBranchMatchedException()
        }
    )
    snackbarHostState.showSnackbar(text)
}

/**
 * Logs at error level under a fixed tag. A null error logs the message alone.
 */
public fun logError(message: String, error: Throwable?) {
    Log.e("ComposeInternal", message, error)
}

public fun startPredictiveBack(initialBackEvent: O8.f_2): PredictiveBackState {
    return PredictiveBackState(initialBackEvent, null)
}

/**
 * Returns the second slash-separated segment in lowercase. Examples: "a/B/c" gives "b", "/X" gives
 * "x" because the first segment is empty, and "abc" or "" give null.
 */
public inline fun String.parsePathSegment(): String? = split("/").let {
    if (it.size <= 1) null else it[1].lowercase()
}

/**
 * Encodes each name as a JSON string literal, drops the opening quote and keeps the closing one,
 * then builds okio Options from the results. Example: name ab becomes the bytes ab". One Buffer is
 * shared across names and is fully drained after each one. The IOException declared by Buffer
 * operations is rethrown as AssertionError.
 */
public fun quoteJsonStrings(vararg names: String): Options {
    try {
        val buffer = Buffer()
        val byteStrings = Array(names.size) { i ->
            val name = names[i]
            // The table is indexed by character code for characters below 0x80. A null entry
            // leaves the character as is.
            val replacements = nc.a_2.x
            buffer.writeByte('"'.code)
            val length = name.length
            var last = 0
            for (index in 0 until length) {
                val char = name[index]
                val replacement: String
                if (char < '\u0080') {
                    replacement = replacements[char.code] ?: continue
                } else if (char == '\u2028') {
                    replacement = "\\u2028"
                } else if (char == '\u2029') {
                    replacement = "\\u2029"
                } else {
                    continue
                }
                // Writes the pending run of unescaped characters from last up to index before the
                // escape, so unchanged text is copied in slices rather than one character at a
                // time.
                if (last < index) {
                    buffer.writeUtf8(name, last, index)
                }
                buffer.writeUtf8(replacement)
                last = index + 1
            }
            // Copies the tail after the last escape, or the whole name when nothing needed
            // escaping.
            if (last < length) {
                buffer.writeUtf8(name, last, length)
            }
            buffer.writeByte('"'.code)
            // Drop the leading quote, keep the trailing one
            buffer.readByte()
            // Reading every remaining byte empties the shared buffer, so the next name starts from
            // an empty buffer.
            buffer.readByteString(buffer.size)
        }
        return Options.of(*byteStrings)
    } catch (e: IOException) {
        throw AssertionError(e)
    }
}

/**
 * Does not throw. It wraps value in an IllegalArgumentException with message "Failed to parse:
 * value" and the given cause, then hands that exception as a log entry under the mapper tag to
 * each registered logger whose minLevel is Error or lower. Callers return null themselves after
 * calling it.
 */
public fun rethrowAsParseException(value: Serializable?, throwable: Throwable?) {
    val error = IllegalArgumentException("Failed to parse: $value", throwable)
    val entry = LogEntry(Logging.formatTag("GrokTaskModelMappers", null), error)
    // Filtering builds a snapshot list of eligible loggers before any of them is called.
    val sinks = Logging.loggers.values.filter { it.minLevel <= LogLevel.Error }
    for (sink in sinks) {
        sink.log("GrokTaskModelMappers", entry, null)
    }
}

/**
 * Member functions take precedence over extensions in Kotlin, so these three inline wrappers
 * forward to Canvas's own quickReject overloads.
 */
public inline fun Canvas.quickReject(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
): Boolean {
    return quickReject(left, top, right, bottom)
}

public inline fun Canvas.quickReject(path: Path): Boolean {
    return quickReject(path)
}

public inline fun Canvas.quickReject(rect: RectF): Boolean {
    return quickReject(rect)
}

public fun PopupWindow.useApplicationLayoutType() {
    // 2 is WindowManager.LayoutParams.TYPE_APPLICATION
    setWindowLayoutType(2)
}

/**
 * Parses an ISO time of day, so "09:30" gives 09:30. An unparseable string is logged as is and
 * null is returned.
 */
public fun parseTimeOfDay(schedule: TaskSchedule): LocalTime? {
    val time = try {
        LocalTime.parse(schedule.time_of_day)
    } catch (e: IllegalArgumentException) {
        null
    }
    if (time == null) {
        rethrowAsParseException(schedule.time_of_day, null)
    }
    return time
}

/**
 * Reads the stream to its end in chunks that are queued in order, then joins them with
 * copyToFixedSize. highestOneBit(0) * 2 is 0, so the first chunk is 128 bytes. Each chunk is
 * filled completely before the next is allocated, so only the last chunk can be partial, which
 * copyToFixedSize relies on. The total is capped at Int.MAX_VALUE - 8.
 */
@Throws(IOException::class)
public fun com.google.firebase.messaging.d_2.readBytesToByteArrayImpl(): ByteArray {
    val deque = ArrayDeque<ByteArray>(20)
    var sizeHint = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalBytes = 0

    while (totalBytes < Int.MAX_VALUE - 8) {
        // Shrinks the final chunk so totalBytes never passes Int.MAX_VALUE - 8.
        val bytesToRead = minOf(sizeHint, Int.MAX_VALUE - 8 - totalBytes)
        val buffer = ByteArray(bytesToRead)
        deque.add(buffer)

        var bytesRead = 0
        while (bytesRead < bytesToRead) {
            val read = read(buffer, bytesRead, bytesToRead - bytesRead)
            // At end of stream the unfilled remainder of this chunk is ignored, because only
            // totalBytes bytes are copied out.
            if (read == -1) {
                return deque.copyToFixedSize(totalBytes)
            }

            bytesRead += read
            totalBytes += read
        }

        // Chunks grow fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384 and
        // so on. Multiplying as Long keeps the product from wrapping before it is clamped back
        // into Int range.
        val grown = sizeHint.toLong() * if (sizeHint < 4096) 4 else 2
        sizeHint = when {
            grown > Int.MAX_VALUE -> Int.MAX_VALUE
            grown < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }

    // At the cap, one extra read checks whether the stream is exhausted. End of stream means the
    // data fits exactly; anything else raises OutOfMemoryError.
    if (read() == -1) {
        return deque.copyToFixedSize(Int.MAX_VALUE - 8)
    } else {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
}

/**
 * Removes chunks from the deque while copying, so the deque is consumed. An empty deque gives an
 * empty array. A first chunk of exactly size is returned with no copy. Example: chunks of 128 and
 * 512 with size 300 take 128 bytes from copyOf and 172 from the second chunk at offset 128. If
 * size is smaller than the first chunk, copyOf truncates, capacityLeft is negative and the loop is
 * skipped.
 */
public fun ArrayDeque<ByteArray>.copyToFixedSize(size: Int): ByteArray {
    if (isEmpty()) return ByteArray(0)
    val first = remove()
    if (first.size == size) return first

    var capacityLeft = size - first.size

    val result = Arrays.copyOf(first, size)

    while (capacityLeft > 0) {
        val buffer = remove()

        val copied = minOf(capacityLeft, buffer.size)
        System.arraycopy(buffer, 0, result, size - capacityLeft, copied)

        capacityLeft -= copied
    }

    return result
}

/**
 * Installs newContext's thread-context elements on the current thread, then starts block
 * undispatched with the caller's continuation wrapped to report newContext. The finally restores
 * the thread state as soon as block returns or first suspends, not when it finally completes. When
 * block suspends, the suspension marker is returned through suspendCoroutineUninterceptedOrReturn.
 */
public suspend fun <T, V> withContinuationContext(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldValue = updateThreadContext(newContext, countOrElement)
    try {
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, newContext))
    } finally {
        restoreThreadContext(newContext, oldValue)
    }
}

/**
 * Computes the thread-context element count for newContext once and passes the collector as
 * block's argument.
 */
public suspend fun <T> runWithContext(
    newContext: CoroutineContext,
    collector: FlowCollector<T>,
    block: suspend (FlowCollector<T>) -> Any?
): Any? = withContinuationContext(newContext, collector, threadContextElements(newContext), block)

/**
 * Throws IllegalStateException unless c equals d; otherwise wraps bytes in c2_2.
 */
public fun d2_2.finishProtoWrite(bytes: ByteArray): c2_2 {
    if (c - d != 0) {
        throw IllegalStateException("Did not write as much data as expected.")
    }
    return c2_2(bytes)
}

/**
 * Lists the years 2024 down to 1900, 125 entries in descending order. The initial value 2000 sits
 * at index 24, so the list opens at that index with the offset -160 passed as given. The selected
 * year uses remember, not rememberSaveable. A tap stores the year, reports it, then calls
 * onDismiss, in that order. skipPartiallyExpanded opens the sheet fully expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun YearPickerSheet(onDismiss: () -> Unit, onYearSelected: (Int) -> Unit, modifier: Modifier = Modifier) {
    val selectedYear = remember { mutableIntStateOf(2000) }
    val years = (2024 downTo 1900).toList()
    val selectedIndex = years.indexOf(selectedYear.intValue)
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = if (selectedIndex < 0) 0 else selectedIndex,
        initialFirstVisibleItemScrollOffset = -160
    )
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val shape = MaterialTheme.shapes.large
    // Prefers explicitly provided theme colors. Otherwise it builds them from the factory using
    // the local theme mode, falling back to the system mode when none is set.
    val themeColors = LocalThemeColors.current
        ?: LocalThemeColorsFactory.current.colors(LocalThemeMode.current ?: systemThemeMode())
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = themeColors.sheetBackground
    ) {
        LazyColumn(state = listState) {
            items(years) { year ->
                Text(
                    text = year.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            selectedYear.intValue = year
                            onYearSelected(year)
                            onDismiss()
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}

@Composable
public fun InlineIconRow(modifier: Modifier = Modifier, icons: ImmutableList<*>) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val iconSize = with(LocalDensity.current) { LocalTextStyle.current.fontSize.toDp() }
        modifier.size(iconSize)
        val iterator = icons.iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw NoWhenBranchMatchedException()
            }
            throw ClassCastException()
        }
    }
}

/**
 * Non-clickable card: elevation is taken in its enabled state with no interaction source, and
 * content is laid out in a Column.
 */
@Composable
public fun Card(
    modifier: Modifier,
    shape: Shape,
    colors: CardColors,
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = colors.containerColor,
        contentColor = colors.contentColor,
        shadowElevation = elevation.shadowElevation(enabled = true, interactionSource = null).value,
        border = border
    ) {
        Column(content = content)
    }
}

/**
 * Clickable card: disabled colors apply when enabled is false. One interaction source is shared by
 * the Surface and the elevation so press states can change the shadow. It is created and
 * remembered here when the caller passes null.
 */
@Composable
public fun Card(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape,
    colors: CardColors,
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = if (enabled) colors.containerColor else colors.disabledContainerColor,
        contentColor = if (enabled) colors.contentColor else colors.disabledContentColor,
        shadowElevation = elevation.shadowElevation(enabled, source).value,
        border = border,
        interactionSource = source
    ) {
        Column(content = content)
    }
}

/**
 * An empty list shows one message in the default text style. A non-empty list shows a different
 * message in small secondary-colored text. Both are centered with the same padding.
 */
@Composable
public fun TaskListFooter(state: TaskListState) {
    if (state.items.isEmpty()) {
        Text(
            text = stringResource(2131820997),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            textAlign = TextAlign.Center
        )
    } else {
        val text = stringResource(2131820996)
        val style = appTypography().bodySmall
        val color = appColors().textSecondary
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/**
 * Providing a null registrar means descendant text has nothing to register with, so an enclosing
 * SelectionContainer cannot select it.
 */
@Composable
public fun DisableSelection(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalSelectionRegistrar provides null, content = content)
}

@Composable
public fun FullScreenLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.padding(12.dp))
    }
}

/**
 * State is read through collectAsState, so the content recomposes with each new state value.
 * Events are collected alongside, and the top bar and content both receive the same view model.
 */
@Composable
public fun TaskListScreen(viewModel: TaskListViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.state.collectAsState()
    TaskListEvents(viewModel)
    AppScaffold(
        z2.T0_2.l(z2.T0_2.m(modifier)),
        { TaskListTopBar(viewModel) }
    ) {
        TaskListContent(viewModel, state.value)
    }
}

/**
 * Renders only the active slot child, choosing the sheet content by child type. When there is no
 * child, nothing is drawn.
 */
@Composable
public fun SheetHost(component: SheetHostComponent) {
    val slot by component.slot.subscribeAsState()
    val child = slot.child?.instance
    if (child != null) {
        when (child) {
            is SheetChild.First -> FirstSheetContent(child.component, null)
            is SheetChild.Second -> SecondSheetContent(child.component, null)
        }
    }
}

/**
 * The two paddings add up, giving 8 dp on three sides and 24 dp at the bottom.
 */
@Composable
public fun SmallLoadingIndicator(modifier: Modifier) {
    Box(
        modifier = modifier.padding(8.dp).padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        val themeColors = LocalThemeColors.current
            ?: LocalThemeColorsFactory.current.colors(LocalThemeMode.current ?: systemThemeMode())
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = themeColors.accent)
    }
}

/**
 * Controlled variant: the caller owns the selection and is pushed into the manager on every
 * recomposition. The registrar survives configuration changes through its Saver, while the manager
 * is remembered against it. Copy requests launch in the composition scope to write the clip entry.
 * Taps and leaving the composition both call onRelease.
 */
@Composable
internal fun SelectionContainer(
    modifier: Modifier,
    selection: Selection?,
    onSelectionChange: (Selection?) -> Unit,
    children: @Composable () -> Unit
) {
    val registrarImpl = rememberSaveable(saver = SelectionRegistrarImpl.Saver) { SelectionRegistrarImpl() }
    val manager = remember { SelectionManager(registrarImpl) }
    val clipboard = LocalClipboard.current
    val coroutineScope = rememberCoroutineScope()
    manager.hapticFeedBack = LocalHapticFeedback.current
    // Keyed on scope and clipboard so the copy handler is rebuilt only when either one changes.
    manager.onCopyHandler = remember(coroutineScope, clipboard) {
        { clipEntry -> coroutineScope.launch { clipboard.setClipEntry(clipEntry) } }
    }
    LocalTextToolbar.current
    manager.onSelectionChange = { onSelectionChange(it) }
    manager.selection = selection
    manager.w = X2.B_2.b(X2.D_2.StaticText, null)
    manager.v = coroutineScope

    var magnifierModifier: Modifier = Modifier
    val onClearSelection: () -> Unit = { manager.onRelease() }
    val gestureModifier = Modifier
        .pointerInput(Unit) { detectTapGestures { onClearSelection() } }
        .onGloballyPositioned { manager.containerLayoutCoordinates = it }
        .focusRequester(manager.focusRequester)
        .onFocusChanged { manager.hasFocus = it.hasFocus }
        .focusable()
    val updateTouchMode: (Boolean) -> Unit = { manager.isInTouchMode = it }
    val interactionModifier = gestureModifier
        .pointerInput(8675309) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // Any pointer event with changes marks touch mode as true.
                    updateTouchMode(event.changes.isNotEmpty())
                }
            }
        }
        .onKeyEvent { manager.hasFocus }
    if (manager.draggingHandle != null && manager.isInTouchMode) {
        val current = manager.selection
        if (current != null && current.start != current.end) {
            magnifierModifier = magnifierModifier.composed { Modifier }
        }
    }
    SimpleLayout(
        modifier = modifier.then(
            interactionModifier.then(magnifierModifier).addTextContextMenuComponents { manager.hasFocus }
        )
    ) {
        CompositionLocalProvider(LocalSelectionRegistrar provides registrarImpl) {
            children()
        }
    }
    DisposableEffect(manager) {
        onDispose { manager.onRelease() }
    }
}

/**
 * Keeps the selection in plain remembered state that starts as null and is replaced by whatever
 * the container reports.
 */
@Composable
public fun SelectionContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    var selection by remember { mutableStateOf<Selection?>(null) }
    SelectionContainer(
        modifier = modifier,
        selection = selection,
        onSelectionChange = { selection = it },
        children = content
    )
}

/**
 * Forwards each event from the view model's event stream back into its onEvent.
 */
@Composable
public fun TaskListEvents(viewModel: TaskListViewModel) {
    CollectEvents(viewModel.events, null) { event -> viewModel.onEvent(event) }
}

@Composable
public fun TaskList(
    state: TaskListState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onTaskClick: (ScheduledTask) -> Unit,
    onTaskToggle: (ScheduledTask) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list's single item shows the full-screen loader while refreshing and the footer
    // otherwise.
    G1_2.b(modifier) {
        item {
            if (isRefreshing) FullScreenLoading() else TaskListFooter(state)
        }
    }
}

/**
 * The title resource is chosen by the tier's ordinal, 0 or 1, and any other ordinal throws
 * NoWhenBranchMatchedException. The row sits on black at 80 percent opacity with large rounded
 * shapes. The text column takes the remaining width beside the button.
 */
@Composable
public fun UpgradeBanner(tier: SubscriptionTier, onUpgradeClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.8f), MaterialTheme.shapes.large)
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(top = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val titleRes = when (tier.ordinal) {
                0 -> 2131820879
                1 -> 2131820877
                else -> throw NoWhenBranchMatchedException()
            }
            Text(stringResource(titleRes))
            val subtitle = stringResource(2131820878)
            val themeColors = LocalThemeColors.current
                ?: LocalThemeColorsFactory.current.colors(LocalThemeMode.current ?: systemThemeMode())
            Text(subtitle, color = themeColors.textSecondary)
        }
        M1_2.d(null, stringResource(2131821699), null, ButtonStyle(), null, null, null, null, false, onUpgradeClick)
    }
}

@Composable
public fun MessageText(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    MessageBubble(modifier, onClick) {
        Text(text)
    }
}

/**
 * A blank message, empty or whitespace only, renders nothing, even when attachments exist. The
 * attachments block animates in and out as the list empties or fills. Each click callback calls
 * onAction with chatItemProvider evaluated at click time, not at composition.
 */
@Composable
public fun ChatItemScope.UserMessage(
    message: String,
    isEditable: Boolean,
    attachments: List<Any>,
    chatItemProvider: () -> Any?,
    onAction: (Any?) -> Unit,
    isCopyable: Boolean,
    modifier: Modifier = Modifier
) {
    if (message.isBlank()) {
        return
    }
    Column(modifier = modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        AnimatedVisibility(visible = attachments.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
            MessageAttachments(attachments, onAction)
        }
        MessageText(message, onClick = { onAction(chatItemProvider()) })
        MessageActions(
            { onAction(chatItemProvider()) },
            { onAction(chatItemProvider()) },
            isEditable,
            isCopyable
        )
    }
}

/**
 * The holder is remembered once, and its last width and height start at -1. Every AndroidView
 * update pass rebinds the FrameLayout with the latest onUpdate, size, interactive and clipped
 * values. A non-null onReset lets Compose reuse the view inside lazy layouts; reset does nothing
 * here.
 */
@Composable
public fun EmbeddedView(
    modifier: Modifier,
    interactive: Boolean = true,
    size: IntSize = IntSize.Zero,
    clipped: Boolean = false,
    onUpdate: (FrameLayout) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val holder = remember {
        EmbeddedViewHolder(coroutineScope).apply {
            lastWidth = -1
            lastHeight = -1
        }
    }
    AndroidView(
        factory = { context -> FrameLayout(context) },
        modifier = modifier,
        onReset = { },
        update = { view -> holder.bind(view, onUpdate, size, interactive, clipped) }
    )
}

/**
 * SendingCollector and NopCollector are returned unchanged. Any other collector is wrapped so its
 * emissions run in emitContext.
 */
public fun <T> FlowCollector<T>.withUndispatchedContextCollector(emitContext: CoroutineContext): FlowCollector<T> =
    when (this) {
        is SendingCollector, is NopCollector -> this
        else -> UndispatchedContextCollector(this, emitContext)
    }

/**
 * Tells a stored null value apart from a missing key. Example: a map with k to null contains entry
 * (k, null), while an empty map does not.
 */
public fun <K, V> Ve.k_2<K, V>.containsEntry(element: Map.Entry<K, V>): Boolean {
    val value = get(element.key)
    return if (value != null) {
        value == element.value
    } else {
        element.value == null && containsKey(element.key)
    }
}

/**
 * An empty list gives an E1.P_2 instance and a single callback is returned as is. Two or more are
 * passed together to E1.O_2.
 */
public fun ArrayList<CameraDevice.StateCallback>.toCameraCallback(): CameraDevice.StateCallback {
    if (isEmpty()) {
        return E1.P_2()
    }
    if (size == 1) {
        return this[0]
    }
    return E1.O_2(this)
}

/**
 * Parses an ISO year-month-day string. A null or unparseable value is logged and null is returned.
 */
public fun parseDayOfYear(schedule: TaskSchedule): LocalDate? {
    val dayOfYear = schedule.day_of_year
    if (dayOfYear != null) {
        val date = try {
            LocalDate.parse(dayOfYear)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (date != null) {
            return date
        }
    }
    rethrowAsParseException(schedule.day_of_year, null)
    return null
}

/**
 * A maxSize of -1 skips sampling. Otherwise a bounds-only decode reads the size, and the sample
 * factor doubles until the largest side fits. Example: 4000 by 3000 with maxSize 1000 goes 4000 to
 * 2000 to 1000, so the factor is 4, giving about 1000 by 750. A rotation in degrees is then read
 * from the same bytes, and a nonzero value produces a rotated copy.
 */
@Throws(IOException::class)
public fun ByteArray.decodeSampledBitmap(bytesLength: Int, maxSize: Int): Bitmap {
    val options = if (maxSize != -1) {
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(
                this@decodeSampledBitmap,
                0,
                bytesLength,
                this
            )
            var largestDimension = maxOf(outWidth, outHeight)

            inJustDecodeBounds = false
            inSampleSize = 1
            while (largestDimension > maxSize) {
                inSampleSize *= 2
                largestDimension /= 2
            }
        }
    } else {
        null
    }

    val bitmap = BitmapFactory.decodeByteArray(
        this,
        0,
        bytesLength,
        options
    )
    options?.inSampleSize = 1
    if (bitmap == null) {
        // A null bitmap means the bytes could not be decoded, and the exception built by B5.L_2.a
        // is thrown.
        throw B5.L_2.a(IllegalStateException(), "Could not decode image data")
    }
    val degrees = ByteArrayInputStream(this)
        .use { inputStream ->
            n5.g_2(
                inputStream
            )
        }.l()

    return if (degrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    } else {
        bitmap
    }
}

/**
 * Deletes everything under directory but keeps directory itself, and returns quietly when it does
 * not exist. Subdirectories are emptied before being deleted. A failure on one child does not stop
 * the others; the first IOException is rethrown after the loop.
 */
public fun FileSystem.deleteContents(directory: Path) {
    val children = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var error: IOException? = null
    for (child in children) {
        try {
            if (metadata(child).isDirectory) {
                deleteContents(child)
            }
            delete(child)
        } catch (e: IOException) {
            if (error == null) {
                error = e
            }
        }
    }
    if (error != null) {
        throw error
    }
}

/**
 * Points inside or on the edge give 0. Otherwise the result is the distance to the nearest corner,
 * not the nearest edge. Example: rect 0,0 to 10,10 and point (5, 20) give sqrt(25 + 100), about
 * 11.18, although the bottom edge is 10 away.
 */
public fun shapeDistance(point: Offset, rect: Rect): Float {
    if (rect.containsInclusive(point)) return 0.0f

    var dist = Float.MAX_VALUE
    val topLeftDistance = (rect.topLeft - point).getDistance()
    if (topLeftDistance < dist) dist = topLeftDistance

    val topRightDistance = (rect.topRight - point).getDistance()
    if (topRightDistance < dist) dist = topRightDistance

    val bottomLeftDistance = (rect.bottomLeft - point).getDistance()
    if (bottomLeftDistance < dist) dist = bottomLeftDistance

    val bottomRightDistance = (rect.bottomRight - point).getDistance()
    return if (bottomRightDistance < dist) bottomRightDistance else dist
}
