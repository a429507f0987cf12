/*
 * Compose helpers for a chat and search-result screen, plus coroutine, locale, Play services task
 * and color-matrix utilities. ChatInputBar turns the agent message state into an action list and
 * wraps clicks into MessageActionEvent, while ResultCard draws a source header and then hands the
 * same source to ShowSourceCard, which renders code or JSON with a copy button. BackHandler ties
 * one back callback to the current lifecycle owner and keeps its enabled flag and handler current
 * across recompositions. The await functions wrap a callback-based HttpCall in a cancellable
 * coroutine, and setSaturationMatrix starts from the identity matrix and overwrites only the color
 * rows.
 */
package app.ui.components2

import android.net.Uri
import android.os.LocaleList
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import retrofit.adapter.HttpCall
import app.data.HttpResponse
import retrofit.adapter.ResponseCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Composable
public fun ColumnScope.ChatInputBar(
  chatItem: ChatItem?,
  onAction: (MessageActionEvent) -> Unit,
  label: Label?,
  enabled: Boolean,
  thirdEnabled: Boolean
) {
  val reasoning = chatItem?.agentMessage?.reasoningMessage
  val text = chatItem?.agentMessage?.text
  // Keyed on text so the derived state is rebuilt whenever the message text changes; null and ""
  // both count as empty.
  val isTextEmpty by remember(text) {
    derivedStateOf { chatItem?.agentMessage?.text.isNullOrEmpty() }
  }

  // Example: enabled, non-empty text and a ThumbsUpFeedback reasoning give DiscordSingle,
  // SeDoublePost, DiscordLike and DiscordNone(true), with no DiscordEdit, because that entry is
  // dropped whenever the thumbs-up state is set.
  val actions = remember(isTextEmpty, enabled, reasoning) {
    val isThumbsUp = reasoning is ThumbsUpFeedback
    val isFeedback = reasoning is FeedbackResult
    buildList<MessageAction> {
      if (enabled) add(DiscordSingle)
      if (!isTextEmpty) add(SeDoublePost)
      add(DiscordLike)
      if (!isFeedback) add(DiscordNone(isThumbsUp))
      if (!isThumbsUp) add(DiscordEdit(isFeedback))
    }.toImmutableList()
  }

  // Remembered so the same lambda instance is passed down until chatItem, label or onAction
  // change, which lets MessageActionBar skip recomposition.
  val onActionClick = remember(chatItem, label, onAction) {
    { action: MessageAction, selected: Boolean ->
      onAction(MessageActionEvent(chatItem, label, action, selected))
    }
  }

  MessageActionBar(actions, thirdEnabled, onActionClick, true, null)
}

@Composable
public fun BackHandler(
  enabled: Boolean,
  onBack: () -> Unit,
) {
  // The callback is created once, so it reads the latest onBack through this state instead of
  // capturing the first one.
  val currentOnBack by rememberUpdatedState(onBack)
  val backCallback = remember {
    object : OnBackPressedCallback(enabled) {
      override fun handleOnBackPressed() {
        currentOnBack()
      }
    }
  }
  // Runs after each successful composition, so the enabled flag never reflects a composition that
  // was discarded.
  SideEffect {
    backCallback.isEnabled = enabled
  }
  // Fails at composition time when no dispatcher owner is provided above this composable.
  val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
  val lifecycleOwner = LocalLifecycleOwner.current

  // When the lifecycle owner or dispatcher changes, the old registration is removed in onDispose
  // before the callback is added again to the new pair.
  DisposableEffect(lifecycleOwner, backDispatcher) {
    backDispatcher.addCallback(lifecycleOwner, backCallback)
    onDispose {
      backCallback.remove()
    }
  }
}

@Composable
public fun ShowSourceCard(
  state: ResultState,
  source: Source
) {
  val isCode = source is CodeSource
  // Only code and JSON-backed sources render a block; every other source type produces nothing
  // here.
  if (isCode || source is UsingSource) {
    val text = when {
      isCode -> (source as CodeSource).text
      source is UsingSource -> source.json
      else -> null
    }
    if (text != null) {
      // CodeSource keeps its own language, while UsingSource content is always tagged as "json".
      val language = when {
        isCode -> (source as CodeSource).language
        source is UsingSource -> "json"
        else -> null
      }

      val context = LocalContext.current
      val copyToClipboardFn = remember(context) {
          { t: String -> copyToClipboard(context, t) }
      }

      renderCodeBlockWithCopy(
          state = state,
          code = text,
          copyToClipboard = copyToClipboardFn,
          language = language
      )
    }
  }
}

@Composable
public fun ActionMenu(
    modifier: Modifier,
    actions: List<FeedbackResult>,
    onAction: (FeedbackResult) -> Unit,
    content: @Composable () -> Unit
) {
    // Each action becomes a one-item list, so the output has one row per input action, in order;
    // unrecognized action types get an empty label and a null icon.
    val rowItems = actions.flatMap { action ->
        val label = when (action) {
            is FirstAction -> stringResource(R.string.action_single)
            is SecondAction -> stringResource(R.string.action_double)
            is ThirdAction -> stringResource(R.string.action_copy)
            is FourthAction -> stringResource(R.string.action_none)
            is FifthAction -> stringResource(R.string.action_edit)
            else -> ""
        }
        
        val icon = when (action) {
            is FirstAction -> ActionIcons.First
            is SecondAction -> ActionIcons.Second
            is ThirdAction -> ActionIcons.Third
            is FourthAction -> ActionIcons.Fourth
            is FifthAction -> ActionIcons.Fifth
            else -> null
        }
        
        val onClick = remember(onAction, action) {
            { onAction(action) }
        }

        listOf(
            ActionRowItem(
                label = label,
                icon = icon,
                onClick = onClick
            )
        )
    }.toImmutableList()

    ActionRows.ActionsRow(
        actions = rowItems,
        modifier = modifier,
        content = content
    )
}

@Composable
public fun AppTheme(onClick: () -> Unit, content: (Modifier) -> Unit) {
  // Priority: explicitly provided colors first, otherwise colors created from the provided theme
  // mode, or from resolveThemeMode() when no mode is provided.
  val colors =
    LocalHorizonThemeColors.current
      ?: LocalThemeColorsProvider.current.create(
        LocalThemeMode.current
          ?: resolveThemeMode(),
      )
  SurfaceWithColors(onClick = onClick, color = colors.appBackground) {
    ThemedContent(content)
  }
}

@Composable
public fun ResultState.ResultCard(
  source: Source,
  modifier: Modifier,
  expanded: Boolean,
) {
  // Used as an expression without an else, so the compiler requires every Source subtype to be
  // listed; a new subtype must be added here and in the subject below.
  val iconRes = when (source) {
    is SearchSource, is UserSearchSource, is AccountSearchSource, is SemanticSource ->
      R.drawable.ic_source_safari_browser
    is UsingSource -> R.drawable.ic_source_plugin_autoselect
    is CodeSource -> R.drawable.ic_source_code_executor
    is BrowseSource -> R.drawable.ic_source_browser
  }
  val icon = ActionIcon(iconRes, false)

  // For a browse URL, the authority (host part) becomes the label, and a URL without an authority
  // falls back to "Browse Page".
  val subject = when (source) {
      is BrowseSource -> Uri.parse(source.url).authority?.let { "Browsing [$it]($it)" } ?: "Browse Page"
      is CodeSource -> "Executing Code:"
      is SemanticSource -> "Searching for " + source.query
      is UsingSource -> "Using " + source.name
      is SearchSource -> "Searching \uD835\uDD4F for " + source.query
      is UserSearchSource -> "Searching \uD835\uDD4F for " + source.query
      is AccountSearchSource -> "Searching \uD835\uDD4F for user " + source.query
  }

  Row(
    modifier = modifier.fillMaxWidth().offset(x = (-2).dp).padding(top = 4.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    SourceIcon(icon, null, Modifier.size(20.dp))
    ProvideTextStyle(LocalTextStyle.current.copy(fontWeight = FontWeight.Medium)) {
      ResultCardContent(subject, expanded)
    }
  }
  // Drawn after the header row, so code and JSON sources show their block below it.
  ShowSourceCard(this, source)
}

public suspend fun HttpCall.await(): HttpResponse {
  // Cancelling the coroutine cancels the underlying call; only onResponse is handled, so the
  // coroutine resumes with whatever response the callback delivers.
  return suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : ResponseCallback {
      override fun onResponse(response: HttpResponse) {
        continuation.resume(response)
      }
    })
  }
}

public suspend fun retrofit.adapter.HttpCall.awaitResponse(): app.data.HttpResponse =
  suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : retrofit.adapter.ResponseCallback {
      override fun onResponse(response: app.data.HttpResponse) {
        continuation.resume(response)
      }
    })
  }

/**
 * Returns 0 inside the dead zone, 1 for rightward and 2 for leftward. With a 100px threshold, -150
 * gives 2, 50 gives 0 and 120 gives 1.
 */
public fun toSwipeDirection(offsetX: Float, density: Density): Int {
  val threshold = with(density) { SwipeThreshold.toPx() }
  return when {
    kotlin.math.abs(offsetX) < threshold -> 0
    offsetX > 0f -> 1
    else -> 2
  }
}

public fun mergeLocales(
    middle: LocaleListHolder?,
    fallback: LocaleListHolder
): LocaleListHolder {
    // When middle is null or empty, the fallback list is not consulted and EMPTY is returned.
    if (middle == null || middle.wrapper.list.isEmpty()) return LocaleListHolder.EMPTY
    
    // The insertion-ordered set keeps the first occurrence. Middle [en, fr] with fallback [fr, de]
    // yields [en, fr, de].
    val result = mutableSetOf<Locale>()
    for (i in 0 until (middle.wrapper.list.size() + fallback.wrapper.list.size())) {
        val locale: Locale? = if (i < middle.wrapper.list.size()) {
            middle.wrapper.list[i]
        } else {
            fallback.wrapper.list[i - middle.wrapper.list.size()]
        }
        if (locale != null) {
            result += locale
        }
    }
    
    return LocaleListHolder(
        LocaleListWrapper(LocaleList(*result.toTypedArray()))
    )
}

/**
 * A 4x5 row-major color matrix of 20 floats, where the fifth column of each row is an additive
 * offset; this identity leaves every channel unchanged.
 */
public fun createIdentityColorMatrix(): FloatArray {
  return floatArrayOf(
    1f, 0f, 0f, 0f, 0f,
    0f, 1f, 0f, 0f, 0f,
    0f, 0f, 1f, 0f, 0f,
    0f, 0f, 0f, 1f, 0f,
  )
}

public val ScrollLayoutInfo.orientationSize: Int
  get() {
    // Picks the viewport extent along the scrolling axis: height for vertical lists, width
    // otherwise.
    return if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
  }

public fun <ResultT> setResultOrApiException(
  status: Status,
  result: ResultT,
  source: TaskCompletionSource<ResultT>
) {
  if (status.isSuccess) {
    source.setResult(result)
  } else {
    // A status with a resolution becomes ResolvableApiException, so callers can start the
    // resolution flow; other failures become a plain ApiException.
    source.setException(
      if (status.hasResolution()) ResolvableApiException(status)
      else ApiException(status)
    )
  }
}

public fun setSaturationMatrix(scale: Float, dst: FloatArray) {
  // Arrays shorter than 20 are left untouched; longer arrays only have their first 20 entries
  // written.
  if (dst.size < 20) return
  val m = createIdentityColorMatrix()
  System.arraycopy(m, 0, dst, 0, 20)

  // Rows mix toward luminance weights 0.213, 0.715, 0.072. Scale 1 gives identity, scale 0 makes
  // every color row equal those weights (grayscale), and scale 0.5 sets dst[0] = 0.1065 + 0.5 =
  // 0.6065. Alpha row and offsets keep their identity values from the copy.
  val invSat = 1f - scale
  val r = 0.213f * invSat
  val g = 0.715f * invSat
  val b = 0.072f * invSat

  dst[0] = r + scale
  dst[1] = g
  dst[2] = b
  dst[5] = r
  dst[6] = g + scale
  dst[7] = b
  dst[10] = r
  dst[11] = g
  dst[12] = b + scale
}

// Suspends, then rethrows the error from a dispatched task so it surfaces after a suspension point.
public suspend fun throwAfterDispatch(error: Throwable): Nothing {
  // Returning COROUTINE_SUSPENDED marks the call as suspended, and intercepted() makes the resume
  // run on the continuation's own dispatcher, so the exception is thrown at this call site.
  suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
    Dispatchers.Default.dispatch(continuation.context) {
      continuation.intercepted().resumeWithException(error)
    }
    COROUTINE_SUSPENDED
  }
}
