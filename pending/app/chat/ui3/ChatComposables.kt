/*
 * Compose pieces for a chat screen's agent replies, plus a few unrelated helpers. ReasoningMessage
 * and ResponseItem read an AgentMessage and draw a bordered, collapsible card; they only read the
 * expanded flags and hand taps to onClick, so the caller decides when a card opens. ResponseItem
 * passes its steps to ReplyOptions and its live header to ReasoningHeader, and every reasoning
 * text ends in ReasoningText, which feeds ReasoningMarkdown. Colours and type sizes come from
 * composition locals, and a factory builds them from the theme spec when no local is set. The
 * helpers at the end cover temp files, view translation (API 31 and up), lenient string
 * formatting, media track selection and vertex mode mapping.
 */
package app.chat.ui3

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.AgentMessage
import app.chat3.DeepSearchItem
import app.chat3.ResponseType
import app.chat.SearchKind
import app.chat.SearchStep
import app.chat3.Summary
import app.chat.ui.LatexIcon
import attachments.AttachmentOption
import attachments.AttachmentType
import defaults.defaultThemeSpec
import effects.AutoScrollEffect
import icons.Icon
import icons.IconSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layouts.StepContainer
import palette.LocalPalette
import palette.LocalPaletteFactory
import rendering.LatexRenderer
import style.LocalThemeSpec
import style.LocalTypeScale
import style.LocalTypeScaleFactory
import theme.AppTheme
import widgets.IconImage
import widgets.gradientMask
import java.io.File
import java.util.UUID
import java.util.function.Consumer
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@Composable
fun SearchStatus(step: SearchStep) {
    Row {
        // The two start paddings add up to 19dp, which indents the step text in the row.
        Box(contentAlignment = Alignment.CenterStart) {
            StepContainer(
                modifier = Modifier.fillMaxWidth().padding(start = 1.dp).padding(start = 18.dp),
                content = { Text(describeSearch(step)) }
            )
        }
        // Browse steps and search steps get their own icons, and every other kind falls back to
        // the generic step icon.
        val icon = when (step.kind) {
            SearchKind.BROWSE -> IconSet.browse
            SearchKind.SEARCH -> Icon(2131230942, true)
            else -> IconSet.step
        }
        // If no palette is provided locally, one is built from the current theme spec, or from the
        // default spec when none is set. The same fallback chain is used for the type scale in
        // ReasoningText.
        val palette = LocalPalette.current
            ?: LocalPaletteFactory.current.create(LocalThemeSpec.current ?: defaultThemeSpec())
        // The icon box is 21dp with 3dp padding on each side, so the icon itself is drawn in 15dp.
        IconImage(icon, null, Modifier.size(21.dp).padding(3.dp), palette.iconTint)
    }
}

@Composable
fun LatexText(text: String, modifier: Modifier) {
    val palette = LocalPalette.current
        ?: LocalPaletteFactory.current.create(LocalThemeSpec.current ?: defaultThemeSpec())
    val color = palette.content
    // Keyed on both text and colour, so the formula is rebuilt only when either of them changes
    // and is reused on other recompositions.
    val latexIcon = remember(text, color) { LatexIcon(text, color) }
    LatexIconView(latexIcon, modifier)
}

@Composable
fun LatexIconView(latexIcon: LatexIcon, modifier: Modifier = Modifier) {
    // Remembered without keys, so a single renderer serves every formula this call site draws over
    // its lifetime.
    val renderer = remember { LatexRenderer() }
    // The icon's measured width and height are turned into dp with the current density, so the
    // Canvas is exactly the size of the rendered formula.
    val width = with(LocalDensity.current) { latexIcon.width.toDp() }
    val height = with(LocalDensity.current) { latexIcon.height.toDp() }
    Canvas(modifier = modifier.size(width, height)) {
        renderer.draw(this, latexIcon)
    }
}

@OptIn(ExperimentalTime::class)
@Composable
fun ReasoningMessage(
    item: AgentMessage,
    isStreaming: Boolean,
    isLastMessage: Boolean,
    autoScroll: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val reasoning = item.reasoning
    // Nothing is emitted when reasoning is null or empty, when the message is hidden, or when the
    // response type is not TEXT_RESPONSE.
    if (reasoning != null) {
        if (reasoning.isNotEmpty() && !item.isHidden() && item.responseType == ResponseType.TEXT_RESPONSE) {
            val verticalPadding = 12.dp
            Column(
                modifier = modifier
                    .padding(bottom = verticalPadding)
                    .fillMaxWidth()
                    .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.medium)
                    .clip(AppTheme.shapes.medium)
                    .animateContentSize()
            ) {
                val horizontalPadding = 16.dp
                // The expanded flag is read from the message and never changed here. A tap only
                // calls onClick, so the caller must flip reasoningExpanded for the card to open.
                val expanded = item.reasoningExpanded
                Column(
                    modifier = Modifier
                        .clickable { onClick() }
                        .padding(horizontal = horizontalPadding)
                        .padding(vertical = verticalPadding)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The label is computed from the clock only when this row recomposes. It
                        // does not tick by itself.
                        val now = Clock.System.now()
                        val thinkingStart = item.thinkingStart
                        // Worked cases: thinking and started 5s ago gives "Thinking 5s". Thinking
                        // with no start time gives "Thinking...". Done, with start and end 12s
                        // apart, gives "Thought for 12s". Done with no end measures up to now.
                        // With no start at all, the label is "Thoughts".
                        val label = if (item.isThinking() && thinkingStart != null) {
                            "Thinking ${(now - thinkingStart).inWholeSeconds}s"
                        } else if (item.isThinking()) {
                            "Thinking..."
                        } else if (thinkingStart != null) {
                            val thinkingEnd = item.thinkingEnd
                            val elapsed = if (thinkingEnd != null) thinkingEnd - thinkingStart else now - thinkingStart
                            "Thought for ${elapsed.inWholeSeconds}s"
                        } else {
                            "Thoughts"
                        }
                        // The spinner only shows while the message is still thinking, and it
                        // animates in and out as that changes.
                        AnimatedVisibility(visible = item.isThinking()) {
                            CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 1.5.dp)
                        }
                        Text(label)
                        // The weighted spacer takes up all the free width, which pushes the
                        // chevron to the end of the row.
                        Spacer(Modifier.weight(1f))
                        IconImage(
                            if (expanded) IconSet.chevronUp else IconSet.chevronDown,
                            null,
                            tint = AppTheme.colors.content
                        )
                    }
                    // The collapsed preview is only shown while thinking. Once thinking ends, a
                    // collapsed card shows just the header row.
                    if (!expanded && item.isThinking()) {
                        // The preview is capped at 100dp and aligned to the bottom, so the newest
                        // reasoning text stays in view.
                        Box(
                            modifier = Modifier.fillMaxWidth().sizeIn(maxHeight = 100.dp),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            val scrollState = rememberScrollState()
                            // Fades the top and bottom edges of the scrolling reasoning text.
                            val fadeBrush = Brush.verticalGradient(
                                0.0f to Color.Transparent,
                                0.5f to Color.Black,
                                1.0f to Color.Transparent
                            )
                            val style = AppTheme.typography.caption.copy(fontSize = 12.sp)
                            // User scrolling is turned off, so only the effect below moves this
                            // text. The gradient mask fades both edges using the brush above.
                            Text(
                                text = reasoning,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .gradientMask(fadeBrush)
                                    .verticalScroll(scrollState, enabled = false),
                                style = style
                            )
                            // This counts how often the scroll extent has changed. It serves as a
                            // changing key for AutoScrollEffect and does not track real text
                            // lines.
                            val lineCount = remember { mutableIntStateOf(0) }
                            LaunchedEffect(Unit) {
                                // Each time new text makes the content taller, maxValue changes
                                // and the preview jumps to the bottom. The effect is keyed on
                                // Unit, so it runs for as long as this box stays in the
                                // composition.
                                snapshotFlow { scrollState.maxValue }.collect { maxValue ->
                                    scrollState.scrollTo(maxValue)
                                    lineCount.intValue++
                                }
                            }
                            AutoScrollEffect(lineCount.intValue, autoScroll)
                        }
                    }
                }
                if (expanded) {
                    // The expanded view shows the full reasoning in compact mode and passes on the
                    // message's streaming state.
                    ReasoningText(
                        reasoning,
                        isStreaming,
                        isLastMessage,
                        true,
                        Modifier.padding(bottom = horizontalPadding).padding(horizontal = horizontalPadding),
                        false
                    )
                }
            }
        }
    }
}

@Composable
fun SectionLabel(text: String) {
    // The label row has an opaque surface background, so content passing behind it stays hidden.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.surface, RectangleShape)
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            Modifier.padding(vertical = 8.dp),
            color = AppTheme.colors.label,
            style = AppTheme.typography.label
        )
    }
}

@Composable
fun TitledActionCard(
    title: String,
    icon: Icon,
    attachedStart: Boolean,
    attachedEnd: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    // The large shape's top-start corner is reused as the rounding for whichever side is not
    // attached.
    val corner = AppTheme.shapes.large.topStart
    // If both sides are attached, the medium shape is used. If only the start is attached, small
    // corners are used with the end side rounded large, and the reverse when only the end is
    // attached. If neither side is attached, the shape is large all around.
    val shape = if (attachedStart && attachedEnd) {
        AppTheme.shapes.medium
    } else if (attachedStart) {
        AppTheme.shapes.small.copy(topEnd = corner, bottomEnd = corner)
    } else if (attachedEnd) {
        AppTheme.shapes.small.copy(topStart = corner, bottomStart = corner)
    } else {
        AppTheme.shapes.large
    }
    // The card is clipped to its shape before clickable, so the ripple follows the shape. It is at
    // least 100dp wide, and IntrinsicSize.Max widens it to the title's unwrapped width.
    Column(
        modifier = modifier
            .clip(shape)
            .widthIn(min = 100.dp)
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .clickable { onClick() }
            .background(AppTheme.colors.surface.copy(alpha = 0.3f), shape)
            .border(1.dp, AppTheme.colors.cardOutline, shape)
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        IconImage(icon, null, tint = AppTheme.colors.content)
        // The title is kept to one line and ellipsized when the card is narrower than its text.
        Text(
            title,
            color = AppTheme.colors.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.title
        )
    }
}

@Composable
fun AttachmentMenu(
    modifier: Modifier,
    showCamera: Boolean,
    showCustomize: Boolean,
    options: List<AttachmentOption> = buildList {
        // The default list is built in composable scope so stringResource can be used. Its order
        // is video generation, camera if enabled, voice, file, image edit (the only item with a
        // subtitle), then customize if enabled, which gives four to six options.
        add(AttachmentOption(AttachmentType.VIDEO_GEN, title = stringResource(2131821051)))
        if (showCamera) {
            add(AttachmentOption(AttachmentType.CAMERA, title = stringResource(2131820763)))
        }
        addAll(
            listOf(
                AttachmentOption(AttachmentType.VOICE, title = stringResource(2131821080)),
                AttachmentOption(AttachmentType.FILE, title = stringResource(2131820755)),
                AttachmentOption(
                    AttachmentType.IMAGE_EDIT,
                    subtitle = stringResource(2131820805),
                    title = stringResource(2131820804)
                )
            )
        )
        if (showCustomize) {
            add(AttachmentOption(AttachmentType.CUSTOMIZE, title = stringResource(2131820778)))
        }
    },
    onOptionSelected: (AttachmentOption) -> Unit
) {
    // The centring Row keeps a short LazyRow in the middle of the full width. A longer one scrolls
    // horizontally.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(options) { option ->
                AttachmentOptionItem(option, onClick = { onOptionSelected(option) })
            }
        }
    }
}

@Composable
fun TextBlock(summary: Summary, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Summary lines are joined with newlines and shown as finished text with a fade-in. The
        // caller's modifier goes on the Row, not on the text.
        ReasoningText(summary.lines.joinToString("\n"), false, false, false, fadeIn = true)
    }
}

@Composable
fun ReasoningText(
    reasoningMessage: String,
    isStreaming: Boolean,
    isLastMessage: Boolean,
    compact: Boolean,
    modifier: Modifier = Modifier,
    fadeIn: Boolean = false
) {
    val textStyle = LocalTextStyle.current
    val typeScale = LocalTypeScale.current
        ?: LocalTypeScaleFactory.current.create(LocalThemeSpec.current ?: defaultThemeSpec())
    // The body style is merged onto the inherited text style, so the body's set values win and any
    // unset ones are kept from the surrounding style.
    CompositionLocalProvider(LocalTextStyle provides textStyle.merge(typeScale.body)) {
        ReasoningMarkdown(
            text = reasoningMessage,
            modifier = modifier,
            fadeIn = fadeIn,
            isStreaming = isStreaming,
            isLastMessage = isLastMessage,
            compact = compact
        )
    }
}

@OptIn(ExperimentalTime::class)
@Composable
fun ResponseItem(
    item: AgentMessage,
    autoScroll: Boolean,
    modifier: Modifier = Modifier,
    maxHeight: Dp = 400.dp,
    onClick: () -> Unit = {},
    onDecisionClicked: Function2<Any, Any, Unit>
) {
    val deepSearch = item.deepSearch
    // Nothing is emitted when there is no deep-search data, when the message is hidden, or when it
    // is not a TEXT_RESPONSE.
    if (deepSearch != null) {
        if (!item.isHidden() && item.responseType == ResponseType.TEXT_RESPONSE) {
            val endPadding = 12.dp
            Column(
                modifier = modifier
                    .padding(bottom = endPadding)
                    .clip(AppTheme.shapes.medium)
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .animateContentSize()
            ) {
                Column {
                    val now = remember { mutableStateOf(Clock.System.now()) }
                    val searching = item.isSearching()
                    val startTime = deepSearch.startTime
                    // The effect restarts when the searching flag or start time changes. Its loop
                    // checks item.isSearching() again every second and stops when that turns false
                    // or when there is no start time.
                    LaunchedEffect(searching, startTime) {
                        while (item.isSearching() && startTime != null) {
                            now.value = Clock.System.now()
                            delay(1000)
                        }
                    }
                    val steps = deepSearch.steps
                    val expanded = deepSearch.expanded
                    // While searching and collapsed, the header shows the latest step.
                    val title = if (!expanded && item.isSearching() && startTime != null) {
                        // The header text comes from the last step's last content. A search step
                        // is described with describeSearch, and a summary gives its last line with
                        // any leading "- " removed. When either is missing, the step title is
                        // used, then the string resource below.
                        val lastStep = steps.lastOrNull()
                        val stepText = if (lastStep != null) {
                            val contents = lastStep.contents
                            if (contents != null) {
                                val content = contents.lastOrNull()
                                if (content != null) {
                                    val text = when (content) {
                                        is SearchStep -> describeSearch(content)
                                        is Summary -> content.lines.lastOrNull()?.removePrefix("- ")
                                    }
                                    text ?: lastStep.title
                                } else {
                                    lastStep.title
                                }
                            } else {
                                lastStep.title
                            }
                        } else {
                            null
                        }
                        stepText ?: stringResource(2131821048)
                    } else if (item.isSearching()) {
                        stringResource(2131821048)
                    } else {
                        stringResource(2131821050)
                    }
                    Box {
                        Row(
                            modifier = Modifier
                                .background(AppTheme.colors.header, AppTheme.shapes.medium)
                                .padding(start = 0.dp, end = endPadding)
                                .padding(vertical = 2.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The 26dp end padding keeps the title clear of the chevron, which is
                            // drawn over the row at the top end.
                            val titleModifier = Modifier
                                .weight(1f)
                                .padding(vertical = 6.dp)
                                .padding(end = 26.dp)
                            // While searching, the title goes through ReasoningHeader, which fades
                            // between successive step texts and is capped at maxHeight. Once done,
                            // it is a plain label.
                            if (item.isSearching()) {
                                ReasoningHeader(title, titleModifier.sizeIn(maxHeight = maxHeight))
                            } else {
                                Text(title, titleModifier, style = AppTheme.typography.label)
                            }
                        }
                        IconImage(
                            if (expanded) IconSet.chevronUp else IconSet.chevronDown,
                            null,
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(vertical = 10.dp)
                                .padding(end = endPadding)
                                .size(18.dp),
                            AppTheme.colors.content
                        )
                        // The key is the number of contents in the latest step, so every new
                        // result in that step can trigger auto-scroll.
                        AutoScrollEffect(steps.lastOrNull()?.contents?.size ?: 0, autoScroll)
                    }
                }
                if (deepSearch.expanded) {
                    ReplyOptions(
                        maxHeight,
                        deepSearch,
                        Modifier
                            .clip(AppTheme.shapes.medium)
                            .background(AppTheme.colors.surface, RectangleShape)
                            .border(0.dp, AppTheme.colors.outline, AppTheme.shapes.medium),
                        onDecisionClicked = onDecisionClicked
                    )
                }
            }
        }
    }
}

@Composable
fun ReplyOptions(
    maxHeight: Dp,
    deepSearch: DeepSearchItem,
    modifier: Modifier,
    listState: LazyListState = rememberLazyListState(),
    onDecisionClicked: Function2<Any, Any, Unit>
) {
    // The list is capped at maxHeight and scrolls inside the card. Each search step becomes one
    // DeepSearchStepItem, which receives the decision callback.
    LazyColumn(
        modifier = modifier.fillMaxWidth().heightIn(max = maxHeight),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        userScrollEnabled = true
    ) {
        items(deepSearch.steps) { step ->
            DeepSearchStepItem(step, onDecisionClicked)
        }
    }
}

@Composable
fun ReasoningHeader(text: String, modifier: Modifier) {
    val placeholder = stringResource(2131821048)
    // The placeholder is only the starting text. The effect below replaces it about 150ms after
    // the first composition.
    val shownText = remember { mutableStateOf(placeholder) }
    val visible = remember { mutableStateOf(true) }
    val pendingJob = remember { mutableStateOf<Job?>(null) }
    // The swap job runs in this composable's scope and not in the LaunchedEffect, so it is not
    // cancelled when text changes. The explicit cancel of pendingJob is what stops an older swap.
    val scope = rememberCoroutineScope()
    // Each new text hides the current one, waits 150ms, then shows the new one. If text changes
    // twice within 150ms, the first job is cancelled before it assigns, so only the latest text
    // appears.
    LaunchedEffect(text) {
        pendingJob.value?.cancel()
        pendingJob.value = scope.launch {
            visible.value = false
            delay(150)
            shownText.value = text
            visible.value = true
        }
    }
    // The visible flag is passed as fadeIn, which replays the fade each time a new text is shown.
    ReasoningText(shownText.value, true, true, true, modifier, visible.value)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CarouselList(list: List<Any>) {
    // An empty list renders nothing, not even the padded row.
    if (list.isNotEmpty()) {
        val spacing = 4.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 1.dp)
                .padding(vertical = spacing)
                .padding(start = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The row starts limited to three lines. Tapping the "+N" indicator raises the limit
            // to Int.MAX_VALUE, and nothing here lowers it again.
            val maxLines = remember { mutableIntStateOf(3) }
            FlowRow(
                modifier = Modifier.animateContentSize().padding(start = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalArrangement = Arrangement.spacedBy(spacing),
                maxLines = maxLines.intValue,
                overflow = FlowRowOverflow.expandIndicator {
                    // N is the number of items that did not fit. For example, 20 items with 12
                    // fitting in three lines shows "+8".
                    Text(
                        text = "+${list.size - shownItemCount}",
                        modifier = Modifier.clickable { maxLines.intValue = Int.MAX_VALUE }
                    )
                }
            ) {
                list.forEach { entry -> CarouselItem(entry) }
            }
        }
    }
}

/** Returns a new, not yet created, uniquely named file in the "tmp" folder of the cache directory. */
fun Context.newTempFile(): File {
    val dir = File(cacheDir, "tmp")
    // mkdirs returns false and does nothing when the folder already exists. The returned File only
    // names a path, so the caller must create or write the file.
    dir.mkdirs()
    return File(dir, UUID.randomUUID().toString() + ".tmp")
}

/** Hands translated texts back to the semantics nodes they were requested for. */
fun applyTranslations(owner: s3.e_2, responses: LongSparseArray<ViewTranslationResponse>) {
    // The loop walks the sparse array by index and looks each key up again. Every lookup step ends
    // in continue, so an entry missing any piece is skipped silently.
    val size = responses.size()
    for (index in 0 until size) {
        val key = responses.keyAt(index)
        val response = responses.get(key) ?: continue
        val value = X2.x_2.k(response) ?: continue
        val text = value.text ?: continue
        // The long key is narrowed with toInt, so only its low 32 bits are used to find the node.
        val node = (owner.f().b(key.toInt()) as Y3.s_2?)?.a ?: continue
        val action = node.d.x.g(Y3.m.k) as Y3.a_2<*>? ?: continue
        // The stored action is cast to a one-argument function returning Boolean and called with
        // the translated text. That result is ignored.
        @Suppress("UNCHECKED_CAST")
        (action.b as Function1<Any, Boolean>?)?.invoke(b4.i_2(text.toString()))
    }
}

/**
 * A textual description of a search step.
 */
fun describeSearch(step: SearchStep): String {
    val domain = step.domain
    val query = step.query
    // Example: query "kotlin" with domain "example.com" gives Browsing "kotlin" in example.com.
    // Without a domain, it gives Searching for "kotlin".
    return if (domain != null) "Browsing \"$query\" in $domain" else "Searching for \"$query\""
}

/** Builds one translation request per virtual view that has text and passes it to [requestsCollector]. */
fun requestTranslation(owner: s3.e_2, virtualIds: LongArray, requestsCollector: Consumer<ViewTranslationRequest>) {
    // Ids that match no node, or whose node has no text list, are skipped, so fewer requests than
    // ids can reach the collector.
    for (virtualId in virtualIds) {
        val node = (owner.f().b(virtualId.toInt()) as Y3.s_2?)?.a ?: continue
        X2.x_2.p()
        val builder = X2.x_2.l(owner.x.autofillId, node.g)
        val texts = node.d.x.g(Y3.w_2.A) as List<*>? ?: continue
        val text = q4.a_2.a(texts, "\n", null, null, null, 62) ?: continue
        X2.x_2.w(builder, TranslationRequestValue.forText(b4.i_2(text)))
        requestsCollector.accept(builder.build())
    }
}

/** Applies translation responses on the main thread; does nothing below API 31. */
fun applyTranslationsOnMainThread(owner: s3.e_2, responses: LongSparseArray<ViewTranslationResponse>) {
    // The ViewTranslation classes used here first appeared in API 31, so older devices simply skip
    // the work.
    if (Build.VERSION.SDK_INT < 31) {
        return
    }
    // On the main thread the responses are applied at once. Otherwise the work is handed to
    // owner.x.post and runs later.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        applyTranslations(owner, responses)
    } else {
        owner.x.post { applyTranslations(owner, responses) }
    }
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments left over are appended
 * in square brackets. An argument whose toString() throws is logged and shown as
 * "<Class@hash threw ExceptionClass>".
 */
fun formatMessage(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // The fallback text uses the class name and identity hash, not toString, because
                // toString has just thrown.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The buffer is sized as the template length plus 16 characters per argument, which is only a
    // starting capacity.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    // Placeholders are filled strictly in order. Example: template "a %s b %s" with arguments 1,
    // 2, 3 gives "a 1 b 2 [3]", and "x %s %s" with the single argument 1 gives "x 1 %s".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        // The next search starts just past the two-character "%s", so text that was already filled
        // in is never rescanned.
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Selects the first track from the given [MediaExtractor] that matches the specified predicate.
 *
 * @param predicate A function that determines if a track should be selected based on its MIME type.
 * @return The [MediaFormat] of the selected track.
 * @throws IllegalStateException If no track is found matching the predicate.
 */
fun MediaExtractor.selectMatchingTrack(predicate: (String) -> Boolean): MediaFormat {
    // Iterate over all tracks
    for (trackIndex in 0 until trackCount) {
        val trackFormat: MediaFormat = getTrackFormat(trackIndex)
        // Tracks whose format has no MIME string are skipped without calling the predicate.
        val mimeType: String = trackFormat.getString(MediaFormat.KEY_MIME) ?: continue
        // Select the first track that matches the predicate
        if (predicate(mimeType)) {
            // Selecting the track changes the extractor's state, so later reads return samples
            // from this track.
            selectTrack(trackIndex)
            return trackFormat
        }
    }
    throw IllegalStateException("No track found matching the predicate")
}

/**
 * Converts this vertex mode index (0 triangles, 1 triangle strip, 2 triangle fan) to its
 * `Canvas.VertexMode` equivalent; any other value maps to triangles.
 */
fun Int.toVertexMode(): android.graphics.Canvas.VertexMode = when (this) {
    0 -> android.graphics.Canvas.VertexMode.TRIANGLES
    1 -> android.graphics.Canvas.VertexMode.TRIANGLE_STRIP
    2 -> android.graphics.Canvas.VertexMode.TRIANGLE_FAN
    else -> android.graphics.Canvas.VertexMode.TRIANGLES
}
