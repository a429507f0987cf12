/*
 * Lays out the chat's message list and its scrolling aids as composables that take the caller's
 * composer explicitly and run inside it. MessageList feeds items to a lazy column through
 * MessageListBuilder. ScrollToBottomButton offers a jump to the end, and ScrollToNewItemEffect
 * follows new items. All three share the caller's LazyListState, so they act on one scroll
 * position. MessageConfig carries the flags that decide what the list shows.
 */
package app.chat3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.ui.ContentScope
import app.home.withComposer
import app.ui.theme.SharedElementScope
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.launch

// The message list's composables that MessageContentLayout calls with its composer (the release
// build had moved them into a shrinker bucket, `r0_2` t, C and n).

/**
 * How the chat's message list shows its items: [isExpanded] while a reply streams, [filterQueries]
 * when follow-ups that send a query show under the last message (the inline follow-ups gate),
 * [counterInfo] when a new item is scrolled to (auto scrolling), [statusInfo] while a conversation
 * loads.
 */
data class MessageConfig(
    val isExpanded: Boolean = false,
    val showTimestamp: Boolean = false,
    val showActions: Boolean = true,
    val showFooter: Boolean = false,
    val filterQueries: Boolean = false,
    val counterInfo: Boolean = false,
    val statusInfo: Boolean = false,
)

/** The value a composable [block] returns, composed with [composer] (for callers that hold one). */
fun <T> rememberWithComposer(composer: Composer, block: @Composable () -> T): T {
    /**
     * Calls the block directly with the given composer and 0 as its change flags, so it composes
     * inside the caller's composition rather than in a new one.
     */
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> T).invoke(composer, 0)
}

/** The list of [items] on [listState], each built by [MessageListBuilder]. */
fun MessageList(
    listState: LazyListState,
    items: List<ChatUiItem>,
    selectedId: String,
    config: MessageConfig,
    padding: PaddingValues,
    boxScope: BoxWithConstraintsScope,
    menuState: SharedElementScope,
    onSelect: (MessageEvent) -> Unit,
    onAction: (AgentMessage, ContentScope) -> Unit,
    onDismiss: (Decision, ContentScope) -> Unit,
    expandedIds: Set<FollowUp>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = withComposer(composer) {
    // The last item's top padding: an eighth of the list's height, so a new turn starts below the top.
    val spacing = boxScope.maxHeight.value / 8
    // The list fills its space and applies the padding as content padding, scrolling on the shared
    // list state.
    LazyColumn(modifier.fillMaxSize(), listState, padding) {
        // The builder returns a function of the lazy list scope, and calling it with this adds the
        // items. For example, a box 800 dp tall gives a spacing of 100.
        MessageListBuilder(items, config, selectedId, menuState, spacing, onSelect, onAction, onDismiss, expandedIds)(this)
    }
}

/** While the list can scroll further and no reply streams, a button that scrolls to its end. */
fun ScrollToBottomButton(
    boxScope: BoxWithConstraintsScope,
    listState: LazyListState,
    isExpanded: Boolean,
    visible: Boolean,
    hazeState: HazeState,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) = withComposer(composer) {
    // Remembered, so a scroll launched on click outlives the click and is cancelled when the
    // button leaves composition.
    val scope = rememberCoroutineScope()
    with(boxScope) {
        // The button animates in and out and is anchored at the bottom centre of the box.
        AnimatedVisibility(visible && !isExpanded, modifier.align(Alignment.BottomCenter)) {
            // The scroll runs in a coroutine because scrolling the list suspends.
            SmallFloatingActionButton(onClick = { scope.launch { scrollToLastItemCoroutine(listState) } }) { Text("↓") }
        }
    }
}

/** Scrolls to the newest item when the number of items grows ([centered]: whenever it changes). */
fun ScrollToNewItemEffect(count: Int, listState: LazyListState, centered: Boolean, composer: Composer, changed: Int) = withComposer(composer) {
    // These values survive recomposition and are handed to the scroll coroutine, so each run can
    // see what earlier runs left.
    val lastCount = remember { mutableIntStateOf(0) }
    val started = remember { mutableStateOf(false) }
    val scrolled = remember { mutableStateOf(false) }
    // Re-created only when the list state changes; as derived state, it updates whenever the
    // layout's total item count does.
    val total = remember(listState) { derivedStateOf { listState.layoutInfo.totalItemsCount } }
    // Keyed on count, so each change cancels a running scroll and starts a new one with the new
    // count.
    LaunchedEffect(count) { scrollToItemCoroutine(count, centered, listState, lastCount, started, scrolled, total) }
}

/** What a follow-up says (empty when it has no suggestion). */
val FollowUp.text: String get() = content?.text.orEmpty()
