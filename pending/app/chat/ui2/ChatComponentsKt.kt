/*
 * Builds Compose UI pieces for media viewing, chat history rows, recently deleted items, dialogs
 * and task scheduling, plus text-selection geometry, undo merging, array splicing and conversion
 * helpers. The only shared mutable state is the cached audioManager. The schedule editors chain
 * together: scheduleItem and recurrenceSelector build dateRow, weekdayRow and timeSelector, and
 * each of these opens its picker through sectionHeader's press handling and reports back a changed
 * copy of the value. The selection helpers convert screen points to local layout coordinates,
 * resolve a line through lineIndexAt and then ask the MultiParagraph for a range. A missing layout
 * or missing coordinates yields TextRange.Zero or -1 rather than an exception. buildChatItems
 * turns a flat list of API responses into ChatTurn objects by walking parent links back from the
 * last response.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.chat.ui2

import a11y.AccessibilityListener
import actions.toActionSpec
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.substring
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.PathSegment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.BackgroundExecutor
import androidx.media3.common.util.ConditionVariable
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import auth.AuthResponse
import buttons.ChipButton
import buttons.ChipButtonColors
import buttons.ChipShape
import buttons.DestructiveButtonStyle
import buttons.PrimaryButtonStyle
import buttons.SecondaryButtonStyle
import calendar.CalendarDay
import calendar.CalendarModel
import calendar.DayRelation
import chips.ActionSpec
import citations.CitationCardData
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import colors.LocalAppColors
import colors.LocalAppColorsFactory
import com.google.android.gms.internal.measurement.G1_2
import common.AttachmentId
import common.FileAttachment
import common.SignInMethod
import designkit.Borders
import designkit.LocalAppTypography
import designkit.LocalAppTypographyFactory
import designkit.LocalThemeMode
import designkit.Palette
import designkit.Radii
import app.ui.theme.SharedElementScope
import designkit.ThemeMode
import designsystem.AppScaffold
import designsystem.appColors
import designsystem.appShapes
import designsystem.appTypography
import errors.failureOf
import fonts.FontSelection
import fonts.FontSpec
import grok_api.AddResponseResponse
import grok_api.Conversation
import grok_api.Response
import grok_api.WebSearchResult
import grok_api.XPost
import history.HistoryItem
import iconography.AppIcon
import icons.AppIcons
import icons.IconSource
import insets.bottomBarHeight
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import media.ImageAction
import media.LikeAction
import app.grok.imageedit.MainMedia
import media.MainMediaDisplayMode
import media.MediaViewerEvent
import media.UnlikeAction
import mediaui.MainMediaPane
import mediaui.MediaActionBar
import mediaui.responseMetadata
import mediaui.stepsSummary
import model.AssistantMessage
import model.ChatTurn
import app.chat3.CitationCard
import model.CitationId
import model.GeneratedImage
import model.ImageAnimation
import app.chat3.ResponseType
import app.chat3.UserMessage
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import outcome.Failure
import outcome.Outcome
import outcome.Success
import persistent.TrieNode
import recentlydeleted.DefaultGrokRecentlyDeletedComponent
import recentlydeleted.DeleteDialogState
import recentlydeleted.GrokRecentlyDeletedComponent
import recentlydeleted.GrokRecentlyDeletedState
import recentlydeleted.HiddenDeleteDialog
import recentlydeleted.ItemMenuState
import recentlydeleted.OpenItemMenu
import recentlydeleted.RecentlyDeletedItems
import recentlydeleted.VisibleDeleteDialog
import relations.combineRelations
import scheduleui.DefaultScheduleTaskComponent
import scheduleui.Recurrence
import settings.SettingsListItem
import sheetcolors.sheetContainerColor
import sheets.rememberSheetState
import sheetstate.rememberAppSheetState
import shared.ActionIconButton
import shared.AppTextField
import shared.isVideoMedia
import shared.rawClass
import shared.serializerByJavaType
import signin.OAuthChallenge
import signin.Session
import signin.SessionStatus
import signin.SignedIn
import slots.ChildDialogHost
import taskmapping.toScheduledTask
import tasks.DailySchedule
import tasks.MonthlySchedule
import tasks.OnceSchedule
import tasks.ScheduledTask
import app.overlay.TaskSchedule
import tasks.WeeklySchedule
import tasks.YearlySchedule
import tasks.compactDateFormatter
import tasks.formatDate
import tasks.formatTime
import textfield.LegacyTextFieldState
import textlayout.TextChange
import textlayout.TextLayoutState
import threading.NamedThreadFactory
import tracking.ChangeTracker
import undo.TextDeletionType
import undo.TextEditType
import undo.TextUndoOperation
import undomanager.TextFieldCharSequence
import undomanager.UndoManager
import viewer.BackAction
import viewer.MainMediaConfig
import viewerstate.MediaViewerState
import androidx.compose.foundation.Canvas as DrawCanvas
import androidx.compose.ui.geometry.Rect as BoundsRect
import java.time.format.TextStyle as DateTextStyle

@JvmField
var audioManager: AudioManager? = null

/**
 * Shows an ActionIconButton with a fixed icon resource, passing the same string resource for both
 * text arguments and forwarding the click and modifier unchanged.
 */
@Composable
fun iconButton(onClick: () -> Unit, modifier: Modifier) {
    ActionIconButton(
        IconSource(2131231362, true),
        stringResource(2131820967),
        stringResource(2131820967),
        onClick,
        modifier,
    )
}

/**
 * Resolves a serializer for a reflection Type through serializerByJavaType with the module. When
 * that returns null it throws SerializationException naming the raw class's simple name, or a
 * placeholder text when the class has no simple name, as for anonymous classes.
 */
fun serializerForType(module: SerializersModule, type: Type): KSerializer<Any?> {
    val serializer = serializerByJavaType(module, type, true)
    if (serializer != null) {
        return serializer
    }
    val kClass = rawClass(type).kotlin
    val className = kClass.simpleName
    throw SerializationException(
        "Serializer for class '" + (className ?: "<local class name not available>") +
            "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

/**
 * Lays the media out in a column. The media pane takes all height left over after the action bar
 * through weight(1f), and the whole column stays clear of the bottom bar by its height plus 12dp
 * of bottom padding.
 */
@Composable
fun SharedElementScope.mediaViewerContent(
    mainMedia: MainMedia,
    state: MediaViewerState,
    contentPadding: PaddingValues,
    onBackClicked: () -> Unit,
    onImageActionClicked: (ImageAction) -> Unit,
    preferredMainMediaDisplayMode: MainMediaDisplayMode,
    onEvent: (MediaViewerEvent) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(contentPadding).padding(bottom = bottomBarHeight() + 12.dp)
    ) {
        Box(Modifier.weight(1f)) {
            MainMediaPane(
                mainMedia,
                MainMediaConfig(preferredMainMediaDisplayMode, state.transformState, BackAction(onBackClicked), false),
                false,
                onImageActionClicked,
                onEvent,
            )
        }
        // Video controls show when isVideoMedia reports the media as video or the viewer state's
        // isVideo is true; either source alone is enough.
        val showControls = isVideoMedia(mainMedia.media) || state.isVideo
        MediaActionBar(
            mainMedia,
            state.actions,
            state.isProcessing,
            showControls,
            onImageActionClicked,
            Modifier.fillMaxWidth().padding(8.dp),
        )
    }
}

/**
 * Maps each of the five Recurrence values to its label string. The when is exhaustive, so adding
 * an enum value fails compilation until it gets a label here.
 */
@Composable
fun recurrenceLabel(recurrence: Recurrence): String = when (recurrence) {
    Recurrence.ONCE -> stringResource(2131821040)
    Recurrence.DAILY -> stringResource(2131821037)
    Recurrence.WEEKLY -> stringResource(2131821041)
    Recurrence.MONTHLY -> stringResource(2131821039)
    Recurrence.YEARLY -> stringResource(2131821042)
}

/**
 * Wraps DropdownMenu with the theme's large shape, a 1dp outline border, surface colour and zero
 * tonal and shadow elevation. weekdayRow and recurrenceSelector open their option lists through
 * it.
 */
@Composable
fun surface(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    val shape = appShapes().large
    val border = BorderStroke(1.dp, appColors().outline)
    val containerColor = appColors().surface
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
        content = content,
    )
}

/**
 * Maps indices 0 to 4 onto 1 to 5 and every other value, negatives included, to 0; for example 2
 * gives 3 and 7 gives 0.
 */
fun toOneBased(index: Int) = when (index) { 0 -> 1; 1 -> 2; 2 -> 3; 3 -> 4; 4 -> 5; else -> 0 }

/**
 * Renders a read-only text field that acts as a button; the date, weekday, time and recurrence
 * selectors use it to open their pickers.
 */
@Composable
fun sectionHeader(value: String, label: String, onClick: () -> Unit, modifier: Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    // rememberUpdatedState lets the collector below, which starts once per interaction source,
    // call the latest onClick without restarting when the caller passes a new lambda.
    val currentOnClick by rememberUpdatedState(onClick)
    AppTextField(
        value,
        {},
        modifier,
        readOnly = true,
        label = { Text(label) },
        interactionSource = interactionSource,
    )
    // The field is read-only, so a completed press is treated as a click.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) currentOnClick()
        }
    }
}

/**
 * Tests a byte read as a signed value. Anything above -65 counts, so only -128 through -65 are
 * rejected; in UTF-8 those are exactly the continuation bytes, leaving ASCII bytes and lead bytes
 * as character starts.
 */
fun isUtf8CharStart(byte: Byte) = byte > -65

/**
 * Shows the time through sectionHeader and opens timePickerDialog on press. The picker flag lives
 * in remember, so it resets if this composable leaves composition.
 */
@Composable
fun timeSelector(time: LocalTime, onTimeChange: (LocalTime) -> Unit, modifier: Modifier) {
    var showTimePicker by remember { mutableStateOf(false) }
    val text = formatTime(time)
    val label = stringResource(2131821044)
    sectionHeader(text, label, { showTimePicker = true }, modifier)
    if (showTimePicker) {
        // Confirming passes the new time up and then closes the picker; dismissing only closes it
        // and leaves the caller's time unchanged.
        timePickerDialog(
            time,
            { newTime -> onTimeChange(newTime); showTimePicker = false },
            { showTimePicker = false },
        )
    }
}

@Composable
fun timePickerDialog(time: LocalTime, onConfirm: (LocalTime) -> Unit, onDismiss: () -> Unit) {
    // Seeds the picker from the given hour and minute. The confirmed LocalTime is rebuilt from the
    // picker's hour and minute alone, so seconds of the input are not carried over: 09:15:30
    // confirmed unchanged comes back as 09:15.
    val timePickerState = rememberTimePickerState(time.hour, time.minute)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(LocalTime(timePickerState.hour, timePickerState.minute)) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        text = { TimePicker(timePickerState) },
    )
}

/**
 * Builds a transparent SettingsListItem with no divider. The headline reflects selected, and the
 * leading and trailing slots receive onClick and onTrailingClick respectively, so the two
 * callbacks are wired to separate parts of the row.
 */
@Composable
fun toggleButton(selected: Boolean, onClick: () -> Unit, onTrailingClick: () -> Unit, modifier: Modifier) {
    SettingsListItem(
        modifier = modifier,
        headlineContent = { RepeatOptionHeadline(selected) },
        trailingContent = { RepeatOptionTrailing(onTrailingClick) },
        containerColor = Color.Transparent,
        enabled = true,
        showDivider = false,
        leadingContent = { RepeatOptionLeading(onClick) },
    )
}

/**
 * Shows the unlike confirmation through confirmDialog, with a destructive confirm button and the
 * dialogBody text style for the title.
 */
@Composable
fun unlikeConfirmation(onUnlikeConfirm: () -> Unit, onDismiss: () -> Unit) {
    val confirmLabel = stringResource(2131820887)
    val confirmStyle = DestructiveButtonStyle
    val dismissLabel = stringResource(2131820886)
    val title = stringResource(2131820889)
    // When no LocalAppTypography is provided, typography is created from the factory using the
    // provided theme mode, or resolveThemeMode when none is set. Several composables below repeat
    // the same fallback for typography or colours.
    val typography = LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
    val titleStyle = typography.dialogBody
    val text = stringResource(2131820888)
    // Confirming runs onUnlikeConfirm and then onDismiss, so the caller's flag closes the dialog
    // after the action. The dismiss button and an outside dismissal only call onDismiss.
    confirmDialog(
        confirmButtonLabel = confirmLabel,
        confirmButtonOnClick = { onUnlikeConfirm(); onDismiss() },
        dismissButtonLabel = dismissLabel,
        dismissButtonOnClick = onDismiss,
        onDismissRequest = onDismiss,
        title = title,
        text = text,
        confirmButtonStyle = confirmStyle,
        titleStyle = titleStyle,
    )
}

/**
 * Widens a selection over the spaces (not line breaks) next to it, so that removing it leaves no
 * double space: the spaces before it when a space, line break or punctuation follows it, else the
 * spaces after it when one of those precedes it. The left side is checked first, and at most one
 * side is widened.
 */
fun adjustSelectionToWhitespace(selection: TextRange, text: CharSequence): TextRange {
    var start = selection.start
    var end = selection.end
    // A selection touching the start or end of the text is treated as bordered by '\n'. That
    // counts for isWhitespaceOrNbsp but never for isWhitespaceExceptNewline, so text edges can
    // trigger widening on the other side but are never consumed themselves.
    var before = if (start > 0) Character.codePointBefore(text, start) else '\n'.code
    var after = if (end < text.length) Character.codePointAt(text, end) else '\n'.code
    // Example: in "foo bar" with selection 4..7 ("bar"), before is a space and after is the
    // end-of-text '\n'. start steps back to 3, the next code point 'o' stops the loop, and 3..7 is
    // returned, so removing it leaves "foo".
    if (isWhitespaceExceptNewline(before) && (isWhitespaceOrNbsp(after) || isPunctuation(after))) {
        while (true) {
            // Steps by charCount, so a supplementary code point moves start by two UTF-16 units.
            // The start == 0 check stops the walk before codePointBefore would read out of range.
            start -= Character.charCount(before)
            if (start == 0) break
            before = Character.codePointBefore(text, start)
            if (!isWhitespaceExceptNewline(before)) break
        }
        return TextRange(start, end)
    }
    // Example: in "foo bar" with selection 0..3, before is the edge '\n', so the first branch
    // fails. after is a space and '\n' qualifies as whitespace, so end grows to 4 and removing
    // "foo " leaves "bar".
    if (isWhitespaceExceptNewline(after) && (isWhitespaceOrNbsp(before) || isPunctuation(before))) {
        while (true) {
            // Mirrors the leftward loop, stopping at the end of the text or at the first code
            // point that is not a space-like character.
            end += Character.charCount(after)
            if (end == text.length) break
            after = Character.codePointAt(text, end)
            if (!isWhitespaceExceptNewline(after)) break
        }
        return TextRange(start, end)
    }
    // No widening happens when neither side has a space next to a qualifying neighbour, such as a
    // selection in the middle of a word.
    return selection
}

/**
 * Maps two screen-space points to a character range on a single line of the layout. It returns
 * TextRange.Zero when the layout or coordinates are missing, or when neither point lands on a
 * line.
 */
fun selectionBounds(
    layoutResult: TextLayoutResult?,
    start: Offset,
    end: Offset,
    coordinates: LayoutCoordinates?,
    viewConfiguration: ViewConfiguration?,
): TextRange {
    if (layoutResult == null || coordinates == null) {
        return TextRange.Zero
    }
    val localStart = coordinates.screenToLocal(start)
    val localEnd = coordinates.screenToLocal(end)
    val multiParagraph = layoutResult.multiParagraph
    // Each point is resolved with lineIndexAt, which returns -1 when the point lies off a line by
    // more than the handwriting-gesture margin.
    val startLine = lineIndexAt(multiParagraph, localStart, viewConfiguration)
    var line = lineIndexAt(multiParagraph, localEnd, viewConfiguration)
    if (startLine == -1) {
        if (line == -1) {
            return TextRange.Zero
        }
    } else {
        line = if (line != -1) minOf(startLine, line) else startLine
    }
    // The query rectangle is 0.2 pixels tall around the chosen line's vertical centre and spans
    // the two x positions. With AnyOverlap it therefore picks every character on that line between
    // them, however far off the line the points were vertically.
    val lineTop = multiParagraph.getLineTop(line)
    val lineCenter = (multiParagraph.getLineBottom(line) + lineTop) / 2
    val rect = BoundsRect(
        minOf(localStart.x, localEnd.x),
        lineCenter - 0.1f,
        maxOf(localStart.x, localEnd.x),
        lineCenter + 0.1f,
    )
    return multiParagraph.getRangeForRect(rect, TextGranularity.Character, TextInclusionStrategy.AnyOverlap)
}

/**
 * Resolves each rectangle to a range in the legacy field's layout and returns their union: 3..5
 * and 10..12 give 3..12. If either rectangle covers no text, the result is TextRange.Zero rather
 * than a partial range.
 */
fun rangeBetweenLayouts(
    state: LegacyTextFieldState,
    startRect: BoundsRect,
    endRect: BoundsRect,
    granularity: TextGranularity,
): TextRange {
    val startRange = rangeInLayout(state, startRect, granularity)
    if (startRange.collapsed) {
        return TextRange.Zero
    }
    val endRange = rangeInLayout(state, endRect, granularity)
    if (endRange.collapsed) {
        return TextRange.Zero
    }
    return TextRange(minOf(startRange.start, endRange.start), maxOf(startRange.end, endRange.end))
}

/**
 * Applies the same union rule as rangeBetweenLayouts, but reads the layout and coordinates from a
 * TextLayoutState through rangeInTextState.
 */
fun rangeBetweenTextStates(
    state: TextLayoutState,
    startRect: BoundsRect,
    endRect: BoundsRect,
    granularity: TextGranularity,
): TextRange {
    val startRange = rangeInTextState(state, startRect, granularity)
    if (startRange.collapsed) {
        return TextRange.Zero
    }
    val endRange = rangeInTextState(state, endRect, granularity)
    if (endRange.collapsed) {
        return TextRange.Zero
    }
    return TextRange(minOf(startRange.start, endRange.start), maxOf(startRange.end, endRange.end))
}

/**
 * Returns a new array two elements longer, with v1 and v2 at index and index + 1 and the old
 * elements from index onward shifted right. For example, [a, b, c] with index 1 gives [a, v1, v2,
 * b, c]. index must lie in 0..arr.size, otherwise copyInto throws, and the input array is left
 * unchanged.
 */
fun insertPair(arr: Array<Any?>, index: Int, v1: Any?, v2: Any?): Array<Any?> {
    val result = arrayOfNulls<Any?>(arr.size + 2)
    arr.copyInto(result, 0, 0, index)
    arr.copyInto(result, index + 2, index, arr.size)
    result[index] = v1
    result[index + 1] = v2
    return result
}

/**
 * Decides whether offset sits where the text direction changes. Inside a line it compares the bidi
 * run directions at offset and offset - 1. At the line's start or end it compares the paragraph
 * direction with the run direction at offset instead.
 */
fun isCursorAtBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
    val multiParagraph = layoutResult.multiParagraph
    val line = multiParagraph.getLineForOffset(offset)
    return if (offset != layoutResult.getLineStart(line) && offset != multiParagraph.getLineEnd(line, false)) {
        layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
    } else {
        layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
    }
}

/**
 * Grows the range over whitespace and non-breaking spaces on both sides of offset. When neither
 * neighbour is such a character it returns a collapsed range at offset; for "a   b" and offset 2
 * it returns 1..4.
 */
fun wordBoundsAt(text: CharSequence, offset: Int): TextRange {
    var start = offset
    while (start > 0) {
        val cp = Character.codePointBefore(text, start)
        if (!isWhitespaceOrNbsp(cp)) break
        start -= Character.charCount(cp)
    }
    var end = offset
    while (end < text.length) {
        val cp = Character.codePointAt(text, end)
        if (!isWhitespaceOrNbsp(cp)) break
        end += Character.charCount(cp)
    }
    return TextRange(start, end)
}

/**
 * Returns a copy without the two elements at idx and idx + 1, so [a, b, c, d] with idx 1 gives [a,
 * d]. The array must hold at least idx + 2 elements.
 */
fun removeTwo(idx: Int, arr: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(arr.size - 2)
    arr.copyInto(result, 0, 0, idx)
    arr.copyInto(result, idx, idx + 2, arr.size)
    return result
}

/**
 * Returns a copy one element shorter without the element at idx; idx must be a valid index.
 */
fun removeAt(idx: Int, arr: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any?>(arr.size - 1)
    arr.copyInto(result, 0, 0, idx)
    arr.copyInto(result, idx, idx + 1, arr.size)
    return result
}

/**
 * Removes the pair at keyIndex and keyIndex + 1 and inserts node just before the element that was
 * at nodeIndex, giving an array one element shorter. keyIndex + 2 must not exceed nodeIndex. For
 * [k, v, x, n] with keyIndex 0 and nodeIndex 3, the result is [x, node, n].
 */
fun replacePairWithNode(arr: Array<Any?>, keyIndex: Int, nodeIndex: Int, node: TrieNode): Array<Any?> {
    val result = arrayOfNulls<Any?>(arr.size - 1)
    arr.copyInto(result, 0, 0, keyIndex)
    arr.copyInto(result, keyIndex, keyIndex + 2, nodeIndex)
    result[nodeIndex - 2] = node
    arr.copyInto(result, nodeIndex - 1, nodeIndex, arr.size)
    return result
}

/**
 * Works on a copy one element longer. It drops the element at nodeIndex and opens a two-slot gap
 * at keyIndex for key and value, which requires keyIndex <= nodeIndex. For [k, v, x, n] with
 * keyIndex 0 and nodeIndex 3, the result is [key, value, k, v, x].
 */
fun insertEntryAt(arr: Array<Any?>, nodeIndex: Int, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
    val result = arr.copyOf(arr.size + 1)
    // Shifts everything after nodeIndex right by one, overwriting the slot at nodeIndex. copyInto
    // handles an overlapping copy within the same array correctly.
    result.copyInto(result, nodeIndex + 2, nodeIndex + 1, arr.size)
    // Then shifts everything from keyIndex up to nodeIndex right by two, freeing keyIndex and
    // keyIndex + 1 for the new entry.
    result.copyInto(result, keyIndex + 2, keyIndex, nodeIndex)
    result[keyIndex] = key
    result[keyIndex + 1] = value
    return result
}

/**
 * Copies the four font fields one to one from FontSpec into a FontSelection.
 */
fun toFontSelection(spec: FontSpec): FontSelection = FontSelection(
    fontFamily = spec.fontFamily,
    fontWeight = spec.fontWeight,
    fontStyle = spec.fontStyle,
    fontSynthesis = spec.fontSynthesis,
)

/**
 * Packs the raw IEEE bits of x into the high 32 bits and y into the low 32 bits. y is masked
 * because toLong sign-extends negative bit patterns. For (1f, 2f) the result is
 * 0x3F80000040000000.
 */
fun packPoint(point: PointF): Long {
    val x = java.lang.Float.floatToRawIntBits(point.x).toLong()
    val y = java.lang.Float.floatToRawIntBits(point.y).toLong()
    return (x shl 32) or (y and 0xFFFFFFFFL)
}

/**
 * With a day, compares the day's UTC millis to timeMillis through the calendar's comparator and
 * returns BEFORE, AFTER or ON. Without a day, the two given relations are merged by
 * combineRelations and timeMillis is ignored.
 */
fun relationTo(
    first: DayRelation,
    second: DayRelation,
    calendar: CalendarModel,
    timeMillis: Long,
    day: CalendarDay?,
): DayRelation {
    return if (day != null) {
        val compare = calendar.comparator.compare(day.utcTimeMillis, timeMillis)
        if (compare < 0) DayRelation.BEFORE else if (compare > 0) DayRelation.AFTER else DayRelation.ON
    } else {
        combineRelations(first, second)
    }
}

/**
 * Extracts one citation from a response's card attachment. It returns null when there is no JSON,
 * when the JSON lacks the text "citation_card", or when decoding fails.
 */
fun citationFromCard(response: AddResponseResponse, json: Json): Pair<CitationId, CitationCard>? {
    val jsonData = response.card_attachment?.json_data ?: return null
    val currentJsonData = response.card_attachment?.json_data
    if (currentJsonData == null || !currentJsonData.contains("citation_card")) {
        return null
    }
    try {
        // The decoded card id serves both as the key, wrapped in CitationId, and as the card's own
        // id.
        val card = json.decodeFromString(CitationCardData.serializer(), jsonData)
        val id = card.id
        return Pair(CitationId(id), CitationCard(id, card.title, card.url))
    } catch (e: SerializationException) {
        val logged = LoggedException(Logger.message(null, null), e)
        Logger.writers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.write(null, logged, null) }
    } catch (e: IllegalArgumentException) {
        val logged = LoggedException(Logger.message(null, null), e)
        Logger.writers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.write(null, logged, null) }
    }
    return null
}

/**
 * Forwards to Canvas.clipOutPath; this and the other clipOut helpers below add no logic of their
 * own.
 */
fun clipOutPath(canvas: Canvas, path: Path) = canvas.clipOutPath(path)

fun clipOutRectFloats(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) =
    canvas.clipOutRect(left, top, right, bottom)

/**
 * Shows a like chip built from LikeAction through actionChip.
 */
@Composable
fun reactionButton(onClick: () -> Unit, modifier: Modifier) {
    actionChip(toActionSpec(LikeAction(null, false)), onClick, modifier)
}

fun clipOutRectInts(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) =
    canvas.clipOutRect(left, top, right, bottom)

/**
 * Renders a history row whose default trailing and title slots come from HistoryItemTrailing and
 * HistoryItemTitle. Passing null for trailingContent removes the trailing slot entirely.
 */
@Composable
fun historyItemRow(
    historyItem: HistoryItem,
    onClick: () -> Unit,
    modifier: Modifier,
    onLongClick: (() -> Unit)? = null,
    isSelected: Boolean,
    isEditing: Boolean,
    enabled: Boolean = true,
    trailingContent: (@Composable RowScope.() -> Unit)? = { HistoryItemTrailing(onLongClick, isEditing) },
    titleContent: @Composable () -> Unit = { HistoryItemTitle(historyItem) },
) {
    val backgroundColor = appColors().surface
    val borderColor = appColors().border
    // Padding is applied before combinedClickable, so the touch target and the selection border
    // sit inside the 8dp horizontal inset, while the clip uses the outer bounds.
    var rowModifier = modifier
        .clip(appShapes().small)
        .padding(horizontal = 8.dp)
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)
    // Selected rows get a thin border and a surface-coloured background with medium rounded
    // corners, both drawn inside the horizontal padding.
    if (isSelected) {
        rowModifier = rowModifier
            .border(Borders.thin, borderColor, RoundedCornerShape(Radii.medium))
            .background(backgroundColor, RoundedCornerShape(Radii.medium))
    }
    Row(rowModifier.padding(vertical = 8.dp).alpha(1f)) {
        Column(Modifier.weight(1f)) {
            titleContent()
            val preview = historyItem.preview
            // The preview line appears only when the history item has one, shown in the secondary
            // text colour with the caption style.
            if (preview != null) {
                Text(
                    preview,
                    Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    color = appColors().secondaryText,
                    style = appTypography().caption,
                )
            }
        }
        trailingContent?.invoke(this)
    }
}

fun clipOutIntRect(canvas: Canvas, rect: Rect) = canvas.clipOutRect(rect)

/**
 * Shows up to three lines of title, ellipsized beyond that, with start and vertical padding added
 * to the caller's modifier.
 */
@Composable
fun titleText(title: String, modifier: Modifier) {
    Text(
        title,
        modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

fun clipOutFloatRect(canvas: Canvas, rect: RectF) = canvas.clipOutRect(rect)

/**
 * Shows the date through sectionHeader and opens datePickerDialog on press. When relative is true,
 * formatDate is used, which scheduleItem asks for on one-off schedules; otherwise the compact
 * formatter is used, as for yearly ones.
 */
@Composable
fun dateRow(date: LocalDate, relative: Boolean, onDateChange: (LocalDate) -> Unit, modifier: Modifier) {
    var showDatePicker by remember { mutableStateOf(false) }
    Box(modifier) {
        val text = if (relative) {
            formatDate(date)
        } else {
            date.toJavaLocalDate().format(compactDateFormatter)
        }
        val label = stringResource(2131821030)
        sectionHeader(text, label, { showDatePicker = true }, Modifier.fillMaxWidth())
        if (showDatePicker) {
            // Confirming reports the new date and closes the picker; dismissing only closes it.
            datePickerDialog(
                date,
                { newDate -> onDateChange(newDate); showDatePicker = false },
                { showDatePicker = false },
            )
        }
    }
}

/**
 * Returns the first locale of the current configuration, so it follows configuration changes
 * during composition.
 */
@Composable
fun currentLocale(): Locale = LocalConfiguration.current.locales.get(0)

/**
 * Seeds the picker with the date's epoch day times 86,400,000 ms, which is UTC midnight of that
 * day; 1970-01-02 becomes 86,400,000.
 */
@Composable
fun datePickerDialog(date: LocalDate, onConfirm: (LocalDate) -> Unit, onDismiss: () -> Unit) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date.toJavaLocalDate().toEpochDay() * 86400000L
    )
    // The confirm button is handed to DatePickerConfirmButton, which receives the picker state and
    // the original date along with onConfirm.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DatePickerConfirmButton(onConfirm, datePickerState, date) },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    ) {
        DatePicker(datePickerState)
    }
}

/**
 * Reports a bitmap's memory size. check throws IllegalStateException when the bitmap has been
 * recycled.
 */
fun bitmapByteSize(bitmap: Bitmap): Int {
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
    }
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        val pixels = bitmap.width * bitmap.height
        val config = bitmap.config
        val bytesPerPixel = when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        bytesPerPixel * pixels
    }
}

/**
 * Shows the weekday through sectionHeader and opens a dropdown of weekdays through surface.
 * Choosing an item both reports the day and collapses the menu.
 */
@Composable
fun weekdayRow(day: DayOfWeek, onDayChange: (DayOfWeek) -> Unit, modifier: Modifier) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        // kotlinx DayOfWeek ordinals start at 0 for Monday, while java.time.DayOfWeek.of expects 1
        // for Monday, hence the + 1. The name uses the full standalone form in the default locale,
        // not the configuration locale.
        val displayName = java.time.DayOfWeek.of(day.ordinal + 1)
            .getDisplayName(DateTextStyle.FULL_STANDALONE, Locale.getDefault())
        val label = stringResource(2131821032)
        sectionHeader(displayName, label, { expanded = true }, Modifier.fillMaxWidth())
        surface(expanded, { expanded = false }) {
            WeekdayMenuItems(onDayChange, { expanded = false })
        }
    }
}

@Synchronized
fun getAudioManager(context: Context): AudioManager {
    val applicationContext = context.applicationContext
    if (applicationContext != null) {
        audioManager = null
    }
    audioManager?.let { return it }
    // A thread that has its own Looper, other than the main one, hands the lookup to
    // BackgroundExecutor and waits. The main thread and threads without a Looper fetch the service
    // directly.
    val looper = Looper.myLooper()
    if (looper != null && looper != Looper.getMainLooper()) {
        // Fetch the service on a background thread and wait for it.
        val initialized = ConditionVariable()
        BackgroundExecutor.get().execute {
            audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            initialized.open()
        }
        // The wait ignores interrupts. The !! relies on the background task storing the manager
        // before it opens the condition.
        initialized.blockUninterruptible()
        return audioManager!!
    }
    val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    audioManager = systemService
    return systemService
}

/**
 * Shows an info icon button; the trailing true is passed straight through to ActionIconButton.
 */
@Composable
fun infoButton(onClick: () -> Unit, modifier: Modifier) {
    ActionIconButton(
        AppIcons.Info,
        stringResource(2131820952),
        stringResource(2131820952),
        onClick,
        modifier,
        true,
    )
}

/**
 * Returns STANDARD in inspection mode regardless of the system setting, LIGHTS_OUT when the system
 * is in dark theme, and STANDARD otherwise. The typography and colour fallbacks in this file
 * depend on it.
 */
@Composable
fun resolveThemeMode(): ThemeMode {
    val inspectionMode = LocalInspectionMode.current
    return if (inspectionMode) {
        ThemeMode.STANDARD
    } else if (isSystemInDarkTheme()) {
        ThemeMode.LIGHTS_OUT
    } else {
        ThemeMode.STANDARD
    }
}

/**
 * Shows nothing for HiddenDeleteDialog. For VisibleDeleteDialog it shows a destructive confirm
 * dialog whose three exits send different events: ConfirmDelete carrying the dialog state,
 * CancelDelete from the dismiss button, and DismissDialog from an outside dismissal.
 */
@Composable
fun feedbackSection(dialogState: DeleteDialogState, onEvent: (GrokRecentlyDeletedComponent.Event) -> Unit) {
    when (dialogState) {
        HiddenDeleteDialog -> Unit
        is VisibleDeleteDialog -> {
            val confirmLabel = stringResource(2131820796)
            val confirmStyle = DestructiveButtonStyle
            val dismissLabel = stringResource(2131820764)
            val title = stringResource(2131820829)
            val typography = LocalAppTypography.current
                ?: LocalAppTypographyFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
            val titleStyle = typography.dialogBody
            val text = stringResource(2131820831)
            confirmDialog(
                confirmButtonLabel = confirmLabel,
                confirmButtonOnClick = { onEvent(GrokRecentlyDeletedComponent.Event.ConfirmDelete(dialogState)) },
                dismissButtonLabel = dismissLabel,
                dismissButtonOnClick = { onEvent(GrokRecentlyDeletedComponent.Event.CancelDelete) },
                onDismissRequest = { onEvent(GrokRecentlyDeletedComponent.Event.DismissDialog) },
                title = title,
                text = text,
                confirmButtonStyle = confirmStyle,
                titleStyle = titleStyle,
            )
        }
    }
}

/**
 * Uses the result's favicon when it is not blank. Otherwise it builds a public favicon lookup URL
 * from the host of the result's URL, and returns an empty string when OkHttp cannot parse that
 * URL.
 */
fun faviconUrl(result: WebSearchResult): String {
    if (!result.favicon.isBlank()) {
        return result.favicon
    }
    val host = result.url.toHttpUrlOrNull()?.host
    if (host != null) {
        return "https://t3.gstatic.com/faviconV2?client=SOCIAL&type=FAVICON&fallback_opts=TYPE,SIZE,URL&url=https://" +
            host + "&size=256"
    }
    return ""
}

/**
 * Switches the description between the empty and non-empty states of the recently deleted list.
 */
@Composable
fun descriptionSection(items: RecentlyDeletedItems) {
    // Starts false, so the first composition shows its content without a fade. The LaunchedEffect
    // below then sets it to true, and later changes between empty and non-empty fade, because
    // transitionSpec reads the flag each time.
    val animationEnabled = remember { mutableStateOf(false) }
    AnimatedContent(
        targetState = items.items.isEmpty(),
        transitionSpec = {
            if (animationEnabled.value) {
                fadeIn() togetherWith fadeOut()
            } else {
                EnterTransition.None togetherWith ExitTransition.None
            }
        },
        label = "description",
    ) { isEmpty ->
        RecentlyDeletedDescription(isEmpty)
    }
    LaunchedEffect(Unit) {
        animationEnabled.value = true
    }
}

/**
 * Returns the line at the point's y, or -1 when the point lies more than the handwriting-gesture
 * margin above or below that line, or outside the horizontal bounds. With a margin of 16, a line
 * spanning 100 to 140 and y = 150, the line is still returned. Without a view configuration the
 * margin is 0.
 */
fun lineIndexAt(multiParagraph: MultiParagraph, position: Offset, viewConfiguration: ViewConfiguration?): Int {
    val lineMargin = viewConfiguration?.handwritingGestureLineMargin ?: 0f
    val line = multiParagraph.getLineForVerticalPosition(position.y)
    if (!(position.y < multiParagraph.getLineTop(line) - lineMargin) &&
        !(position.y > multiParagraph.getLineBottom(line) + lineMargin)
    ) {
        if (!(position.x < -lineMargin) && !(position.x > multiParagraph.width + lineMargin)) {
            return line
        }
    }
    return -1
}

/**
 * Lays attachments out as a grid of square, cropped thumbnails aligned to the end of each row.
 */
@Composable
fun SharedElementScope.fileAttachmentGrid(
    fileAttachments: List<FileAttachment>,
    modifier: Modifier,
    onAttachmentClick: (Int, AsyncImagePainter.State?) -> Unit,
) {
    // The grid uses 2 columns for 1, 2 or 4 attachments and 3 columns for 3 or for five or more,
    // so four images form a 2 × 2 block instead of 3 plus 1.
    val columns = if (fileAttachments.size <= 4 && fileAttachments.size != 3) 2 else 3
    val spacing = 6.dp
    Column(modifier) {
        for (row in fileAttachments.chunked(columns)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.End),
            ) {
                for (attachment in row) {
                    val request = ImageRequest.Builder(LocalContext.current).data(attachment.url).build()
                    // When the build fingerprint equals "robolectric", the shared-element modifier
                    // is skipped.
                    val baseModifier = if ("robolectric" == Build.FINGERPRINT) {
                        Modifier
                    } else {
                        Modifier.sharedElement(rememberSharedContentState(attachment.sharedKey))
                    }
                    // Holds the latest painter state for each thumbnail, so a click can hand it to
                    // the caller along with the attachment's index.
                    val imageState = remember { mutableStateOf<AsyncImagePainter.State?>(null) }
                    // A lone item in a row keeps the width of one grid cell through
                    // fillMaxWidth(1/columns). Two or more items share the row through equal
                    // weights, so a row of two in a three-column grid is split evenly.
                    val sizedModifier = if (row.size == 1) {
                        baseModifier.fillMaxWidth(1f / columns)
                    } else {
                        baseModifier.weight(1f / columns)
                    }
                    val itemModifier = sizedModifier
                        .aspectRatio(1f)
                        .clip(appShapes().medium)
                        .clickable { onAttachmentClick(fileAttachments.indexOf(attachment), imageState.value) }
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = itemModifier,
                        placeholder = ColorPainter(appColors().surface),
                        error = ColorPainter(appColors().surface),
                        onState = { imageState.value = it },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // A spacer follows every row, including the last one.
            Spacer(Modifier.size(spacing))
        }
    }
}

/**
 * Maps a screen point to a character offset. It returns -1 when coordinates are missing or when
 * the point is off every line by more than the margin.
 */
fun offsetForPosition(
    multiParagraph: MultiParagraph,
    position: Offset,
    coordinates: LayoutCoordinates?,
    viewConfiguration: ViewConfiguration?,
): Int {
    if (coordinates != null) {
        val localPosition = coordinates.screenToLocal(position)
        val line = lineIndexAt(multiParagraph, localPosition, viewConfiguration)
        if (line == -1) {
            return -1
        }
        val lineTop = multiParagraph.getLineTop(line)
        // The y is snapped to the vertical centre of the line found, so a point near the line's
        // top or bottom edge, within the margin, resolves on that line rather than a neighbouring
        // one.
        return multiParagraph.getOffsetForPosition(
            localPosition.copy(y = (multiParagraph.getLineBottom(line) + lineTop) / 2.0f)
        )
    }
    return -1
}

/**
 * Draws a static icon and, on top of it, a path that is traced progressively as the animation
 * runs.
 */
@Composable
fun pathIcon(modifier: Modifier, color: Color, size: Dp) {
    val path = remember {
        PathParser().parsePathString(
            "M1.666,11.103C3.749,18.494 14.999,17.357 14.999,11.295C14.999,7.874 9.952,7.161 8.929,8.894C8.159,10.198 11.839,10.095 11.07,11.399C10.047,13.132 4.999,12.419 4.999,8.999C4.999,2.655 17.083,1.438 18.333,8.829"
        ).toPath()
    }
    // progress starts at 0 and is driven once by animateTraceProgress when the composable enters
    // composition; drawTraceSegments reads it while drawing.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        animateTraceProgress(progress)
    }
    val segmentFraction = 1.0f / 3
    val bounds = remember { path.getBounds() }
    val density = LocalDensity.current
    val width = with(density) { size.toPx() }
    val left = bounds.left
    val height = with(density) { size.toPx() }
    val top = bounds.top
    val pathHeight = bounds.bottom - top
    // The scale is the smaller of the two axis ratios, which keeps the aspect ratio, and dx and dy
    // centre the scaled path after cancelling the bounds' origin. For bounds of 20 × 10 at 0,0 in
    // a 48 px box, the scale is 2.4 and the path shifts 12 px down to sit centred vertically.
    val scale = minOf(width / (bounds.right - left), height / pathHeight)
    val dx = (with(density) { size.toPx() } - (bounds.right - left) * scale) / 2.0f - left * scale
    val dy = (with(density) { size.toPx() } - pathHeight * scale) / 2.0f - top * scale
    // Scales and centres the path inside the icon bounds.
    val scaledPath = remember {
        val androidPath = path.asAndroidPath()
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, dy)
        androidPath.transform(matrix)
        androidPath.asComposePath()
    }
    // Splits the path into segments of (fraction, x, y) samples.
    val segments = remember {
        // Path.approximate returns flattened triples of fraction along the path, x and y, computed
        // with an error tolerance of 0.001.
        val points = scaledPath.asAndroidPath().approximate(0.001f)
        val pointCount = points.size / 3
        val result = ArrayList<PathSegment>(pointCount)
        for (i in 1 until pointCount) {
            val index = i * 3
            val previousIndex = (i - 1) * 3
            val fraction = points[index]
            val x = points[index + 1]
            val y = points[index + 2]
            val previousFraction = points[previousIndex]
            val previousX = points[previousIndex + 1]
            val previousY = points[previousIndex + 2]
            // A segment is recorded only when the fraction advances and the point moves, so
            // zero-length steps and repeated samples are dropped.
            if (fraction != previousFraction && (x != previousX || y != previousY)) {
                result.add(PathSegment(PointF(previousX, previousY), previousFraction, PointF(x, y), fraction))
            }
        }
        result
    }
    Box(modifier) {
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
        // The base icon is drawn first in half-alpha secondary colour, and the canvas on top draws
        // the traced segments in the given colour.
        AppIcon(IconSource(2131231230, false), null, tint = colors.secondary.copy(alpha = 0.5f))
        DrawCanvas(Modifier.size(size).align(Alignment.Center)) {
            drawTraceSegments(segments, progress, segmentFraction, color)
        }
    }
}

/**
 * Clamps the vertical extremes: a point at or above the top maps to 0, a point at or below the
 * layout height maps to the text length, and anything in between maps to the offset the
 * multi-paragraph reports for it.
 */
fun offsetForVerticalPosition(position: Offset, layoutResult: TextLayoutResult): Int {
    return if (position.y <= 0.0f) {
        0
    } else {
        val multiParagraph = layoutResult.multiParagraph
        if (position.y >= multiParagraph.height) {
            layoutResult.layoutInput.text.text.length
        } else {
            multiParagraph.getOffsetForPosition(position)
        }
    }
}

@Composable
fun resetButton(onReset: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onReset, modifier = modifier) {
        ResetIcon()
    }
}

/**
 * Converts the screen rectangle to the field's local space by translating it by where the screen
 * origin lies locally. It then selects the granularity units whose centres fall inside the
 * rectangle. Without a layout or coordinates it returns TextRange.Zero, which rangeBetweenLayouts
 * treats as no hit.
 */
fun rangeInLayout(state: LegacyTextFieldState, rect: BoundsRect, granularity: TextGranularity): TextRange {
    val multiParagraph = state.layoutResult?.value?.multiParagraph
    val coordinates = state.layoutCoordinates
    return if (multiParagraph != null && coordinates != null) {
        multiParagraph.getRangeForRect(
            rect.translate(coordinates.screenToLocal(Offset.Zero)),
            granularity,
            TextInclusionStrategy.ContainsCenter,
        )
    } else {
        TextRange.Zero
    }
}

/**
 * Collects the component's state flow and renders the list, sending events to
 * component.handleEvent.
 */
@Composable
fun recentlyDeletedContent(component: DefaultGrokRecentlyDeletedComponent, modifier: Modifier) {
    val state by component.state.collectAsState()
    recentlyDeletedList(state, component::handleEvent, modifier)
}

/**
 * Same as rangeInLayout, but with the layout and coordinates taken from a TextLayoutState.
 */
fun rangeInTextState(state: TextLayoutState, rect: BoundsRect, granularity: TextGranularity): TextRange {
    val multiParagraph = state.layoutResult?.multiParagraph
    val coordinates = state.textLayoutNodeCoordinates
    return if (multiParagraph != null && coordinates != null) {
        multiParagraph.getRangeForRect(
            rect.translate(coordinates.screenToLocal(Offset.Zero)),
            granularity,
            TextInclusionStrategy.ContainsCenter,
        )
    } else {
        TextRange.Zero
    }
}

/**
 * Wraps the list in a scaffold inset for the status and navigation bars; the top bar and the body
 * both forward events to onEvent.
 */
@Composable
fun recentlyDeletedList(
    state: GrokRecentlyDeletedState,
    onEvent: (GrokRecentlyDeletedComponent.Event) -> Unit,
    modifier: Modifier,
) {
    AppScaffold(
        modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = { RecentlyDeletedTopBar(onEvent) },
    ) {
        RecentlyDeletedBody(state, onEvent)
    }
}

/**
 * Uses min and max, so a reversed selection whose start exceeds its end still returns the selected
 * text; a collapsed selection gives an empty string.
 */
fun selectedText(value: TextFieldValue): AnnotatedString {
    val selection = value.selection
    return value.annotatedString.subSequence(selection.min, selection.max)
}

/**
 * Shows the schedule form in a modal bottom sheet and hosts any child dialog from dialogSlot
 * beside it, outside the sheet's content.
 */
@Composable
fun dialogContent(component: DefaultScheduleTaskComponent, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState()
    ModalBottomSheet(
        onDismissRequest = component::onDismissRequest,
        modifier = modifier.statusBarsPadding(),
        sheetState = rememberAppSheetState(),
        containerColor = sheetContainerColor(),
    ) {
        ScheduleTaskSheetContent(component, state)
    }
    ChildDialogHost(component.dialogSlot) { child, childModifier ->
        ScheduleChildDialog(child, childModifier)
    }
}

/**
 * Returns up to maxChars after the selection end, clamped to the text length; for "hello world"
 * with the cursor at 6 and maxChars 3 it yields "wor".
 */
fun textAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
    val selection = value.selection
    return value.annotatedString.subSequence(
        selection.max,
        minOf(selection.max + maxChars, value.annotatedString.text.length),
    )
}

/**
 * Builds a dialog from plain strings and button styles on top of alertDialog; the title style
 * defaults to the body typography.
 */
@Composable
fun confirmDialog(
    confirmButtonLabel: String,
    confirmButtonOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButtonLabel: String? = null,
    dismissButtonOnClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    icon: IconSource? = null,
    title: String,
    text: String,
    confirmButtonStyle: G1_2 = PrimaryButtonStyle,
    dismissButtonStyle: G1_2 = SecondaryButtonStyle,
    titleStyle: TextStyle = (
        LocalAppTypography.current
            ?: LocalAppTypographyFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
        ).body,
) {
    // Passes null for the icon slot when no icon is given.
    val iconContent: (@Composable () -> Unit)? = if (icon == null) null else {
        { DialogIcon(icon) }
    }
    alertDialog(
        confirmButton = { DialogButton(confirmButtonLabel, confirmButtonStyle, confirmButtonOnClick) },
        modifier = modifier,
        dismissButton = {
            if (dismissButtonLabel != null && dismissButtonOnClick != null) {
                DialogButton(dismissButtonLabel, dismissButtonStyle, dismissButtonOnClick)
            }
        },
        icon = iconContent,
        title = { Text(title, style = titleStyle) },
        text = { Text(text) },
        onDismissRequest = onDismissRequest,
    )
}

/**
 * Returns up to maxChars before the selection start, clamped to 0; with the same text and cursor
 * as textAfterSelection it yields "lo ".
 */
fun textBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
    val selection = value.selection
    return value.annotatedString.subSequence(maxOf(0, selection.min - maxChars), selection.min)
}

/**
 * Forwards to the Material3 AlertDialog with the minimum interactive component size lowered to
 * 24dp for everything inside, so dialog buttons and icons are not enlarged to the default
 * touch-target size.
 */
@Composable
fun alertDialog(
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 24.dp) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = modifier,
            dismissButton = dismissButton,
            icon = icon,
            title = title,
            text = text,
        )
    }
}

/**
 * Reads a five-bit field: infix calls associate to the left, so value is shifted right by offset
 * and then masked with 0x1f. For value 992 and offset 5 the result is 31.
 */
fun extractBits(value: Int, offset: Int) = value shr offset and 0x1f

/**
 * Renders an action as a chip with a half-transparent base colour, white content, the action's
 * icon and its label resource.
 */
@Composable
fun actionChip(action: ActionSpec, onClick: () -> Unit, modifier: Modifier) {
    val icon = action.icon
    val shape = ChipShape()
    val colors = ChipButtonColors(
        containerColor = Palette.chipBase.copy(alpha = 0.5f),
        contentColor = Color.White,
    )
    ChipButton(
        modifier = modifier,
        colors = colors,
        shape = shape,
        icon = icon,
        label = stringResource(action.labelRes),
        onClick = onClick,
    )
}

/**
 * Returns true when the code point's general category is one of seven fixed category codes.
 * adjustSelectionToWhitespace uses it to decide whether a neighbouring character lets an adjoining
 * space be absorbed.
 */
fun isPunctuation(cp: Int) = Character.getType(cp).let { t ->
    t == 23 || t == 20 || t == 22 || t == 30 || t == 29 || t == 24 || t == 21
}

/**
 * Tapping the unlike chip only opens a confirmation; onUnlikeConfirm runs from the dialog.
 * rememberSaveable keeps the dialog open across configuration changes.
 */
@Composable
fun unlikeButton(onUnlikeConfirm: () -> Unit, modifier: Modifier) {
    val showConfirmation = rememberSaveable { mutableStateOf(false) }
    actionChip(toActionSpec(UnlikeAction), { showConfirmation.value = true }, modifier)
    if (showConfirmation.value) {
        unlikeConfirmation(onUnlikeConfirm, { showConfirmation.value = false })
    }
}

/**
 * Adds code point 0xA0 to what Character.isWhitespace accepts, since that check does not count it,
 * so non-breaking spaces are treated like ordinary spaces.
 */
fun isWhitespaceOrNbsp(cp: Int) = Character.isWhitespace(cp) || cp == 0xA0

/**
 * Shows a 32dp circular progress indicator in the primary colour, centred, with padding on all
 * sides and extra padding at the bottom.
 */
@Composable
fun separator(modifier: Modifier) {
    Box(modifier.padding(8.dp).padding(bottom = 16.dp), contentAlignment = Alignment.Center) {
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
        CircularProgressIndicator(Modifier.size(32.dp), colors.primary)
    }
}

/**
 * Takes the characters accepted by isWhitespaceOrNbsp and excludes '\n' and code points of two
 * further general categories. adjustSelectionToWhitespace only absorbs characters that pass this
 * check.
 */
fun isWhitespaceExceptNewline(cp: Int) =
    isWhitespaceOrNbsp(cp) && Character.getType(cp).let { t -> t != 14 && t != 13 && cp != '\n'.code }

/**
 * Shows the item menu sheet only while the menu state is OpenItemMenu; the sheet state starts
 * Hidden, and a dismissal sends DismissMenu.
 */
@Composable
fun statusMessage(menuState: ItemMenuState, onEvent: (GrokRecentlyDeletedComponent.Event) -> Unit) {
    if (menuState is OpenItemMenu) {
        val sheetState = rememberSheetState(SheetValue.Hidden)
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
        ModalBottomSheet(
            onDismissRequest = { onEvent(GrokRecentlyDeletedComponent.Event.DismissMenu) },
            sheetState = sheetState,
            containerColor = colors.background,
        ) {
            ItemMenuSheetContent(onEvent, menuState)
        }
    }
}

/**
 * Builds chat turns for one conversation from a flat list of responses.
 */
fun buildChatItems(
    json: Json,
    conversationId: String,
    conversation: Conversation?,
    responses: List<Response>,
): ArrayList<ChatTurn> {
    // Responses are split by whether they have a parent id, and parent lookups below search both
    // maps. A repeated response_id keeps the later entry.
    val childResponses = LinkedHashMap<String, Response>()
    val rootResponses = LinkedHashMap<String, Response>()
    for (response in responses) {
        if (response.parent_response_id == null) {
            rootResponses[response.response_id] = response
            continue
        }
        childResponses[response.response_id] = response
    }
    // Walk from the newest response back to the root.
    val thread = ArrayList<Response>()
    // The thread starts at the last response in the list and is built by prepending, so it ends up
    // ordered root first.
    var current: Response? = responses.lastOrNull()
    if (current != null) {
        thread.add(0, current)
    }
    while (true) {
        // The walk ends when a response has no parent, or when its parent is absent from both
        // maps. Responses on other branches are left out.
        val parentId = current?.parent_response_id ?: break
        current = childResponses[parentId] ?: rootResponses[parentId]
        if (current != null) {
            thread.add(0, current)
        }
    }
    val turns = ArrayList<ChatTurn>()
    val assistantMessages = ArrayList<AssistantMessage>()
    var userMessage: UserMessage? = null
    // For a thread h1, a1, a2, h2, this loop yields the turn (h1, a2), and the final flush below
    // adds (h2, no reply).
    for (response in thread) {
        // A human response closes the previous turn and opens a new one. A turn keeps only the
        // last assistant reply since its human message, and assistant replies before the first
        // human message are discarded by the clear below.
        if (response.sender == "human") {
            if (userMessage != null && assistantMessages.isNotEmpty()) {
                val lastMessage = assistantMessages.last()
                // Turn ids join the user id and the assistant id with "_", as in "h1_a2"; a user
                // message with no reply uses its own id.
                turns.add(ChatTurn(userMessage.id + "_" + lastMessage.id, userMessage, lastMessage, null, null))
            } else if (userMessage != null) {
                turns.add(ChatTurn(userMessage.id, userMessage, null, null, null))
            }
            // Attachment URLs are the file URI after a fixed asset base prefix, and the attachment
            // id uses the metadata id twice together with the conversation id.
            val attachments = response.file_attachments_metadata.map { metadata ->
                FileAttachment(
                    AttachmentId(metadata.file_metadata_id, conversationId, metadata.file_metadata_id),
                    "https://assets.example/" + metadata.file_uri,
                    response.response_id,
                )
            }
            userMessage = UserMessage(response.response_id, response.parent_response_id, response.message, attachments)
            assistantMessages.clear()
            continue
        }
        // Missing image dimensions default to 4 × 3, which gives an aspect ratio of about 1.333
        // below.
        val width = response.generated_image_width ?: 4
        val height = response.generated_image_height ?: 3
        val responseId = response.response_id
        val message = response.message
        val type = ResponseType.TEXT_RESPONSE
        val citedResults = response.cited_web_search_results
        // Web results are ordered with step results first, then the response's own results, then
        // its cited results, and duplicates are kept. X posts follow the same step-first order.
        val webResults = response.web_search_results + citedResults
        val stepResults = ArrayList<WebSearchResult>()
        for (step in response.steps) {
            stepResults.addAll(step.web_search_results)
        }
        val allWebResults = stepResults + webResults
        val xposts = response.xposts
        val stepPosts = ArrayList<XPost>()
        for (step in response.steps) {
            stepPosts.addAll(step.xposts)
        }
        val allPosts = stepPosts + xposts
        val imageUrls = response.generated_image_urls
        val parentId = response.parent_response_id ?: ""
        val thinkingTrace = response.thinking_trace
        val steps = stepsSummary(response.steps)
        // Each generated image id is "url:index", so the same URL appearing twice still yields two
        // distinct ids.
        val images = response.generated_image_urls.mapIndexed { index, url ->
            val imageId = "$url:$index"
            val attachment = FileAttachment(
                AttachmentId(imageId, conversationId, url),
                "https://assets.example/" + url,
                imageId,
            )
            GeneratedImage(
                attachment,
                imageId,
                "https://assets.example/" + url,
                1.0f,
                true,
                url.isBlank(),
                ImageAnimation.FADE_IN,
            )
        }
        val aspectRatio = width.toFloat() / height
        val imageCount = response.generated_image_urls.size
        val thinkingStart = response.thinking_start_time?.toKotlinInstant()
        val thinkingEnd = response.thinking_end_time?.toKotlinInstant()
        val metadata = responseMetadata(response)
        // Only card JSON containing "citation_card" is decoded. Each failure is logged and
        // skipped, and toMap below keeps the last card when ids repeat.
        val citationJsons = response.card_attachments_json.filter { it.contains("citation_card") }
        val citations = ArrayList<Pair<CitationId, CitationCard>>()
        for (cardJson in citationJsons) {
            val citation: Pair<CitationId, CitationCard>? = try {
                val card = json.decodeFromString(CitationCardData.serializer(), cardJson)
                val id = card.id
                Pair(CitationId(id), CitationCard(id, card.title, card.url))
            } catch (e: SerializationException) {
                val logged = LoggedException(Logger.message(null, null), e)
                Logger.writers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.write(null, logged, null) }
                null
            } catch (e: IllegalArgumentException) {
                val logged = LoggedException(Logger.message(null, null), e)
                Logger.writers.values.filter { it.minLevel() <= LogLevel.Error }.forEach { it.write(null, logged, null) }
                null
            }
            if (citation != null) {
                citations.add(citation)
            }
        }
        val citationMap = citations.toMap()
        assistantMessages.add(
            AssistantMessage(
                responseId, message, thinkingTrace, thinkingStart, thinkingEnd, false, type, allWebResults,
                allPosts, imageUrls, parentId, imageCount, aspectRatio, images, 0, steps, metadata, citationMap,
            )
        )
    }
    // The last turn is flushed here, because no later human response will close it.
    if (userMessage != null) {
        if (assistantMessages.isNotEmpty()) {
            val lastMessage = assistantMessages.last()
            turns.add(ChatTurn(userMessage.id + "_" + lastMessage.id, userMessage, lastMessage, null, null))
        } else {
            turns.add(ChatTurn(userMessage.id, userMessage, null, null, null))
        }
    }
    // When the conversation has a task result with a task, the scheduled task is attached to the
    // first turn; the result becomes a one-element list, or an empty list when absent. The copy
    // runs whenever there is at least one turn, so the first turn's scheduledTask is set to null
    // when there is no task.
    if (turns.isNotEmpty()) {
        var scheduledTask: ScheduledTask? = null
        val taskResult = conversation?.task_result
        if (taskResult != null) {
            val task = taskResult.task
            if (task != null) {
                val result = taskResult.result
                scheduledTask = toScheduledTask(task, if (result != null) listOf(result) else emptyList())
            }
        }
        turns[0] = turns[0].copy(scheduledTask = scheduledTask)
    }
    return turns
}

/**
 * Keeps the icon button and the spinner both measured in the same box but places only one of them:
 * the button when not loading and the spinner when loading, so the box keeps its size as the state
 * flips. When onClick is null there is no button, and the spinner is still placed only while
 * loading.
 */
@Composable
fun actionRow(onClick: (() -> Unit)?, isLoading: Boolean) {
    Box(Modifier, contentAlignment = Alignment.Center) {
        if (onClick != null) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        if (!isLoading) placeable.place(0, 0)
                    }
                },
            ) {
                ActionRowIcon()
            }
        }
        val colors = LocalAppColors.current
            ?: LocalAppColorsFactory.current.create(LocalThemeMode.current ?: resolveThemeMode())
        CircularProgressIndicator(
            Modifier.size(24.dp).layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    if (isLoading) placeable.place(0, 0)
                }
            },
            colors.primary,
        )
    }
}

/**
 * Merges two consecutive undo operations into one, or returns null when they must stay separate.
 */
fun mergeTextEdits(previous: TextUndoOperation, next: TextUndoOperation): TextUndoOperation? {
    if (previous.canMerge && next.canMerge) {
        // Both operations must allow merging, and next must be no earlier than previous and less
        // than 5000 ms later. The merged operation keeps previous.timeInMillis, so a run of typing
        // stops merging 5 s after its first edit.
        if (next.timeInMillis >= previous.timeInMillis && next.timeInMillis - previous.timeInMillis < 5000) {
            val previousText = previous.postText
            // A postText of exactly "\n" or "\r\n" on either side blocks merging, so line breaks
            // stay separate undo steps. Deletions have an empty postText and pass this check.
            if (previousText != "\n" && previousText != "\r\n") {
                val nextText = next.postText
                if (nextText != "\n" && nextText != "\r\n") {
                    if (previous.textEditType != next.textEditType) {
                        return null
                    }
                    // Inserts merge only when next starts right after previous's inserted text:
                    // "ab" at 3 followed by "c" at 5 gives "abc" at 3.
                    if (previous.textEditType == TextEditType.Insert &&
                        previousText.length + previous.index == next.index
                    ) {
                        // The merged operation keeps previous's pre-selection and next's
                        // post-selection, so undo restores the state from before the whole run.
                        return TextUndoOperation(
                            previous.index, "", previousText + nextText,
                            previous.preSelection, next.postSelection, previous.timeInMillis,
                        )
                    }
                    // Deletions merge only when both use the same deletion type and that type is
                    // Start or End.
                    if (previous.textEditType == TextEditType.Delete &&
                        previous.deletionType == next.deletionType &&
                        (previous.deletionType == TextDeletionType.Start || previous.deletionType == TextDeletionType.End)
                    ) {
                        // Backward deletion: next ends where previous began, so next's text goes
                        // first. Deleting "c" at 5 and then "b" at 4 gives "bc" deleted at 4.
                        if (previous.index == next.preText.length + next.index) {
                            return TextUndoOperation(
                                next.index, next.preText + previous.preText, "",
                                previous.preSelection, next.postSelection, previous.timeInMillis,
                            )
                        }
                        // Forward deletion at a fixed index appends next's text: deleting "a" at 2
                        // and then "b" at 2 gives "ab" at 2.
                        if (previous.index == next.index) {
                            return TextUndoOperation(
                                previous.index, previous.preText + next.preText, "",
                                previous.preSelection, next.postSelection, previous.timeInMillis,
                            )
                        }
                    }
                }
            }
        }
    }
    return null
}

/**
 * Adds a lifecycle observer to the owner and removes it when the effect leaves composition or the
 * owner changes, calling onDisposed after the removal. onEvent and onDisposed are captured when
 * the effect starts.
 */
@Composable
fun lifecycleEffect(lifecycleOwner: LifecycleOwner, onEvent: (Lifecycle.Event) -> Unit, onDisposed: () -> Unit) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            onDisposed()
        }
    }
}

fun buildConfig(block: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(block)

/**
 * Puts the recently deleted items into a LazyColumn through recentlyDeletedItems, passing the
 * load-more callback and the editing flag along.
 */
@Composable
fun feedbackSheet(
    items: RecentlyDeletedItems,
    onEvent: (GrokRecentlyDeletedComponent.Event) -> Unit,
    isEditing: Boolean,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier) {
        recentlyDeletedItems(items, onEvent, onLoadMore, isEditing)
    }
}

/**
 * Builds a one-thread executor with an unbounded queue. Core-thread timeout is allowed, so the
 * thread exits after 60 s idle and a new one is created for the next task. The unconfigurable
 * wrapper stops callers from casting back to ThreadPoolExecutor to resize the pool.
 */
fun singleThreadExecutor(threadFactory: NamedThreadFactory): ExecutorService {
    val executor = ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(), threadFactory)
    executor.allowCoreThreadTimeOut(true)
    return Executors.unconfigurableExecutorService(executor)
}

/**
 * Shows the editor for each schedule type beside a time selector, reporting every change as a copy
 * of the schedule; daily schedules show only the time selector.
 */
@Composable
fun scheduleItem(schedule: TaskSchedule, onScheduleChange: (TaskSchedule) -> Unit, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // For monthly schedules, text that does not parse as an Int is ignored, and any parsed
        // number, even 0 or 40, is passed on unchanged.
        when (schedule) {
            is OnceSchedule -> dateRow(
                schedule.date,
                true,
                { date -> onScheduleChange(schedule.copy(date = date)) },
                Modifier.weight(1f),
            )
            is DailySchedule -> Unit
            is WeeklySchedule -> weekdayRow(
                schedule.dayOfWeek,
                { day -> onScheduleChange(schedule.copy(dayOfWeek = day)) },
                Modifier.weight(1f),
            )
            is MonthlySchedule -> AppTextField(
                schedule.dayOfMonth.toString(),
                { value -> value.toIntOrNull()?.let { onScheduleChange(schedule.copy(dayOfMonth = it)) } },
                Modifier.weight(1f),
                label = { DayOfMonthLabel() },
            )
            is YearlySchedule -> dateRow(
                schedule.date,
                false,
                { date -> onScheduleChange(schedule.copy(date = date)) },
                Modifier.weight(1f),
            )
        }
        // The time selector takes an equal weighted share of the row with the type-specific
        // editor, and for daily schedules it is the only child.
        timeSelector(schedule.time, { time -> onScheduleChange(schedule.withTime(time)) }, Modifier.weight(1f))
    }
}

/**
 * Records the edit captured by changeTracker into undoManager. More than one change becomes a
 * single non-mergeable operation replacing the whole text at index 0. Exactly one change becomes
 * an operation covering only the changed ranges. No change records nothing.
 */
fun recordTextChange(
    undoManager: UndoManager,
    before: TextFieldCharSequence,
    after: TextFieldCharSequence,
    changeTracker: ChangeTracker,
    allowMerge: Boolean,
) {
    val changes: MutableVector<TextChange> = changeTracker.changes
    val changeCount = changes.size
    if (changeCount > 1) {
        undoManager.record(
            TextUndoOperation(
                0, before.text.toString(), after.text.toString(),
                before.selection, after.selection, canMerge = false,
            )
        )
    } else if (changeCount == 1) {
        val change = changes.content[0] as TextChange
        // The original range indexes into before and the pre range indexes into after; the
        // operation starts at the original range's lower bound.
        val originalRange = TextRange(change.originalStart, change.originalEnd)
        val currentChange = changeTracker.changes.content[0] as TextChange
        val range = TextRange(currentChange.preStart, currentChange.preEnd)
        // Skips a change whose two ranges are both empty, since it altered no text. Only these
        // single-change operations take allowMerge.
        if (!originalRange.collapsed || !range.collapsed) {
            undoManager.record(
                TextUndoOperation(
                    originalRange.min, before.substring(originalRange), after.substring(range),
                    before.selection, after.selection, canMerge = allowMerge,
                )
            )
        }
    }
}

/**
 * Derives the current recurrence from the schedule's subtype and shows it through sectionHeader.
 * Choosing a dropdown item reports that recurrence and closes the menu.
 */
@Composable
fun recurrenceSelector(schedule: TaskSchedule, onRecurrenceChange: (Recurrence) -> Unit, modifier: Modifier) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        val recurrence = when (schedule) {
            is OnceSchedule -> Recurrence.ONCE
            is DailySchedule -> Recurrence.DAILY
            is WeeklySchedule -> Recurrence.WEEKLY
            is MonthlySchedule -> Recurrence.MONTHLY
            is YearlySchedule -> Recurrence.YEARLY
        }
        val label = recurrenceLabel(recurrence)
        val title = stringResource(2131821038)
        sectionHeader(label, title, { expanded = true }, Modifier.fillMaxWidth())
        surface(expanded, { expanded = false }) {
            RecurrenceMenuItems(onRecurrenceChange, { expanded = false })
        }
    }
}

/**
 * Returns an AccessibilityListener that is rebuilt whenever any of the three flags changes. It
 * registers with the AccessibilityManager on every ON_RESUME and unregisters when the effect is
 * disposed.
 */
@Composable
fun rememberAccessibilityFlags(
    highContrast: Boolean = true,
    reduceMotion: Boolean = true,
    largeFonts: Boolean = true,
): AccessibilityListener {
    val accessibilityManager =
        LocalContext.current.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val listener = remember(highContrast, reduceMotion, largeFonts) {
        AccessibilityListener(highContrast, reduceMotion, largeFonts)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    lifecycleEffect(
        lifecycleOwner,
        { event -> if (event == Lifecycle.Event.ON_RESUME) listener.register(accessibilityManager) },
        { listener.unregister(accessibilityManager) },
    )
    return listener
}
