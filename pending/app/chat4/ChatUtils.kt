/*
 * Provides Compose pieces for chat messages and non-UI helpers for media, MIME types, hashing and
 * clipboard text. Rendering of a finished deep-search reply runs from ShowChatItem to
 * ShowTextResponse, which extracts summary text, then to ShowTextBlock. Several composables pick
 * theme colors the same way, taking the provided colors or building them from a factory.
 * mergeMediaFiles hands each opened extractor to copyTrackSamples and must add both tracks before
 * starting the muxer, then stop it before releasing it.
 */
package app.chat4

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.webkit.MimeTypeMap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.chat3.AgentMessage
import app.chat3.DeepSearchItem
import app.chat3.MessageType
import app.chat3.Summary
import app.common.ReasoningText
import app.common.selectMatchingTrack
import app.theme.ThemeColorsHolder
import app.ui.components.AppIcon
import app.ui.components.fadingEdge
import app.ui.container.ContentContainer
import app.ui.icons.AppIcons
import app.ui.mode.resolveThemeMode
import app.ui.spacer.HorizontalSpacer
import app.ui.theme.DefaultCornerRadius
import app.ui.theme.LocalKey
import java.nio.ByteBuffer
import kotlinx.coroutines.delay

@Composable
fun ShowCopyableText(
    modifier: Modifier,
    text: String,
    onCopyClicked: () -> Unit
) {
    // Set to true on click and cleared two seconds later by the effect below.
    val copiedStr = remember { mutableStateOf(false) }
    // Uses the colors from the composition if present; otherwise builds them from the factory,
    // keyed by LocalKey or, when that is null, the resolved theme mode.
    val colors = (ThemeColorsHolder.colorsEntry.current ?: ThemeColorsHolder.factoryEntry.current.create(
        LocalKey.current ?: resolveThemeMode()
    ))
    // The medium shape has its bottom corners set to zero, so only the top corners are rounded;
    // the two paddings add up to 12dp horizontally and 4dp vertically.
    Row(
        modifier = modifier
            .background(
                colors.surface,
                MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
            )
            .padding(4.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContentContainer {
            Text(
                text = text,
                modifier = Modifier.clickable {
                    copiedStr.value = true
                    onCopyClicked()
                }
            )
        }
    }
    // Keyed on the flag, so it restarts only when the flag changes. A second click within the two
    // seconds finds the flag already true, so the timer is not restarted. Resetting to false
    // relaunches the effect once more, and that run does nothing.
    LaunchedEffect(copiedStr.value) {
        if (copiedStr.value) {
            delay(2000)
            copiedStr.value = false
        }
    }
}

@Composable
fun ShowEmptyPlaceholder(modifier: Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(AppIcons.Empty, null, Modifier.size(16.dp))
        HorizontalSpacer()
        val label = stringResource(R.string.chat_no_messages_yet)
        val colors = (ThemeColorsHolder.colorsEntry.current ?: ThemeColorsHolder.factoryEntry.current.create(
            LocalKey.current ?: resolveThemeMode()
        ))
        Text(text = label, color = colors.secondaryText, fontSize = 12.sp)
    }
}

@Composable
fun ShowRetryButton(modifier: Modifier, onRetry: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping comes before clickable, so the ripple stays inside the rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(DefaultCornerRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClickLabel = stringResource(R.string.chat_message_sent),
                role = Role.Button,
                onClick = onRetry
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(AppIcons.Retry, null, Modifier.size(16.dp))
        HorizontalSpacer()
        val label = stringResource(R.string.chat_share_conversation)
        val colors = (ThemeColorsHolder.colorsEntry.current ?: ThemeColorsHolder.factoryEntry.current.create(
            LocalKey.current ?: resolveThemeMode()
        ))
        Text(text = label, color = colors.secondaryText, fontSize = 12.sp)
    }
}

@Composable
fun ShowTextResponse(
    item: DeepSearchItem,
    modifier: Modifier,
    maxHeight: Dp
) {
    val scrollState = rememberScrollState()
    // Recomputed only when item.steps changes. Null item lists count as empty, and only Summary
    // contents contribute. Each summary line is split on newlines, bullet lines starting with "- "
    // are dropped, and the rest are rejoined. For example, lines ["Intro\n- a\n- b", "End"] give
    // "Intro\nEnd".
    val text by remember(item.steps) {
        mutableStateOf(
            item.steps
                .flatMap { step -> step.items ?: emptyList() }
                .mapNotNull { content ->
                    if (content is Summary) {
                        content.lines
                            .flatMap { it.split("\n") }
                            .filterNot { it.startsWith("- ") }
                            .joinToString("\n")
                    } else {
                        null
                    }
                }
                .joinToString("\n")
        )
    }
    // More than 15 lines counts as long, so 16 lines turn on the fade. An empty text still counts
    // as one line.
    val isLong by remember(text) { mutableStateOf(text.lines().size > 15) }
    // Long responses fade out towards the bottom
    val fadeBrush = Brush.verticalGradient(
        0f to Color.Black,
        0.75f to Color.Black,
        1f to Color.Transparent
    )

    // The cap on height comes before verticalScroll, so longer content scrolls inside maxHeight.
    // The padding is inside the scroll and moves with the content. The gradient stays opaque down
    // to 75% and then fades to transparent at the bottom.
    Column(
        modifier = (if (isLong) modifier.fadingEdge(fadeBrush) else modifier)
            .heightIn(max = maxHeight)
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        ShowTextBlock(
            text = text,
            modifier = Modifier
        )
    }
}

@Composable
fun ShowChatItem(
    item: AgentMessage,
    modifier: Modifier,
    maxHeight: Dp
) {
    val deepSearch = item.deepSearch
    if (deepSearch != null) {
        // Nothing is emitted while streaming, for other message types, or when there is no
        // deepSearch.
        if (!item.isStreaming() && item.messageType == MessageType.TEXT_RESPONSE) {
            ShowTextResponse(deepSearch, modifier, maxHeight)
        }
    }
}

fun createPathMeasure(): PathMeasure {
    return PathMeasure()
}

@Composable
fun ShowTextBlock(
    text: String,
    modifier: Modifier
) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        ReasoningText(text, false, true, false)
    }
}

fun mergeMediaFiles(
    videoFile: String,
    audioFile: String,
    outputFile: String
) {
    val videoExtractor = MediaExtractor()
    videoExtractor.setDataSource(videoFile)
    // Accepts an AVC or HEVC video track and, below, an AAC audio track; the returned formats go
    // directly to addTrack.
    val videoFormat = videoExtractor.selectMatchingTrack { mime ->
        mime.startsWith(MediaFormat.MIMETYPE_VIDEO_AVC) || mime.startsWith(MediaFormat.MIMETYPE_VIDEO_HEVC)
    }
    val audioExtractor = MediaExtractor()
    audioExtractor.setDataSource(audioFile)
    val audioFormat = audioExtractor.selectMatchingTrack { mime ->
        mime.startsWith(MediaFormat.MIMETYPE_AUDIO_AAC)
    }
    // Initialize MediaMuxer
    val mediaMuxer = MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

    // Add tracks to MediaMuxer
    val videoTrackIndex = mediaMuxer.addTrack(videoFormat)
    // MediaMuxer requires every addTrack call to happen before start().
    val audioTrackIndex = mediaMuxer.addTrack(audioFormat)

    // Start MediaMuxer
    mediaMuxer.start()
    // Read and write video samples
    copyTrackSamples(mediaMuxer, videoTrackIndex, videoExtractor)
    // Read and write audio samples
    copyTrackSamples(mediaMuxer, audioTrackIndex, audioExtractor)
    // Stop and release MediaMuxer
    mediaMuxer.stop()
    // stop() finalizes the MP4 file and must come before release(); the extractors are released
    // afterwards.
    mediaMuxer.release()
    videoExtractor.release()
    audioExtractor.release()
}


/**
 * Kotlin's == is null-safe: two nulls are equal, and a single null is unequal to anything else.
 */
fun objectsEqual(x: Any?, y: Any?): Boolean {
    return x == y
}

fun getMimeType(url: String): String? {
    if (url.isBlank()) return null
    // Normalize: strip fragment, query, and take last path segment
    val clean = url.substringBefore('#').substringBefore('?')
    // When there is no slash, the whole string is the filename.
    val filename = clean.substringAfterLast('/', clean)
    // Only the text after the last dot counts, lowercased. "media/clip.Tar.GZ?v=2#top" yields
    // "gz", and a name with no dot yields "" and returns null.
    val ext = filename.substringAfterLast('.', "")
        .lowercase()
    if (ext.isBlank()) return null
    // First, try the app's own extension map
    FeatureGate.mimeTypes[ext]?.let { return it }

    // If map miss, attempt Android's MimeTypeMap
    val resolved = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    // May be null when the platform knows no type for the extension.
    return resolved
}


/**
 * Order-sensitive combination of each element's hashCode, with null counted as zero.
 */
fun hashAll(vararg values: Any?) = values.contentHashCode()


fun getClipboardText(clip: ClipEntry): String? {
    val clipData = clip.clipData
    var hasText = false
    // Only checks whether any item carries text. With no items, or only items without text, the
    // function returns null.
    for (i in 0 until clipData.itemCount) {
        hasText = hasText || clipData.getItemAt(i).text != null
    }
    if (!hasText) {
        return null
    }
    // Join all text items, one per line
    val builder = StringBuilder()
    var appended = false
    for (i in 0 until clipData.itemCount) {
        val text = clipData.getItemAt(i).text
        if (text != null) {
            // The flag puts the newline only between kept items, so items without text leave no
            // blank line. Items "a", an image, and "b" give "a\nb".
            if (appended) {
                builder.append("\n")
            }
            builder.append(text)
            appended = true
        }
    }
    return builder.toString()
}

fun copyTrackSamples(
    mediaMuxer: MediaMuxer,
    trackIndex: Int,
    mediaExtractor: MediaExtractor
) {
    // A single 1 MiB buffer is reused for every sample, and each read starts at offset 0.
    val inputBuffer = ByteBuffer.allocate(1024 * 1024)
    val bufferInfo = MediaCodec.BufferInfo()
    while (true) {
        // A negative size means the extractor has no more samples.
        val sampleSize = mediaExtractor.readSampleData(inputBuffer, 0)
        if (sampleSize < 0) break
        // Reset for each sample so flags from the previous sample don't carry over.
        bufferInfo.flags = 0
        val sampleFlags = mediaExtractor.sampleFlags
        // Infix and binds tighter than !=, so the mask is applied before the comparison. The
        // extractor's sync and partial-frame flags are translated to the matching MediaCodec
        // flags.
        if (sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
            bufferInfo.flags = bufferInfo.flags or MediaCodec.BUFFER_FLAG_SYNC_FRAME
        }
        if (sampleFlags and MediaExtractor.SAMPLE_FLAG_PARTIAL_FRAME != 0) {
            bufferInfo.flags = bufferInfo.flags or MediaCodec.BUFFER_FLAG_PARTIAL_FRAME
        }
        // Timestamps are in microseconds and are passed through unchanged.
        bufferInfo.presentationTimeUs = mediaExtractor.sampleTime
        bufferInfo.size = sampleSize
        mediaMuxer.writeSampleData(trackIndex, inputBuffer, bufferInfo)
        // Without advance() the loop would keep reading the same sample forever.
        mediaExtractor.advance()
    }
}
