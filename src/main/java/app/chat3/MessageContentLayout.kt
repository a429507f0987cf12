/*
 * Lays out the chat content inside a BoxWithConstraints scope: the message list, a
 * scroll-to-bottom button, follow-up suggestions, a new-item scroll effect and a status view. A
 * single remembered LazyListState is passed to the list, the button and the effect, so all three
 * work on the same scroll position. When the composer reports that nothing changed, the whole body
 * is skipped.
 */
package app.chat3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import followups.FollowUpSuggestions
import app.ui.theme.SharedElementScope
import dev.chrisbanes.haze.hazeSource
import status.MessageStatus
import app.chat.ui.ContentScope

class MessageContentLayout(
    val scope: dev.chrisbanes.haze.HazeState,
    val items: List<ChatUiItem>,
    val selectedId: String,
    val config: MessageConfig,
    val padding: PaddingValues,
    val menuState: SharedElementScope,
    val onSelect: (MessageEvent) -> Unit,
    val onAction: (AgentMessage, ContentScope) -> Unit,
    val onDismiss: (Decision, ContentScope) -> Unit,
    val expandedIds: Set<FollowUp>
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        intValue: Int
    ) {
        var i = intValue
        // If the caller has not set the 6 bits, composer.changed(boxScope) adds 4 when the scope
        // changed and 2 when it did not; for example, intValue 0 with an unchanged scope gives i =
        // 2.
        if ((intValue and 6) == 0) {
            i = intValue or (if (composer.changed(boxScope)) 4 else 2)
        }
        // The body runs unless the bits masked by 19 equal 18 while the composer is skipping; with
        // i = 2 the masked value is 2, so the body runs.
        if ((i and 19) != 18 || !composer.skipping) {
            val listState = rememberWithComposer(composer) { androidx.compose.foundation.lazy.rememberLazyListState(0, 0) }
            MessageList(
                listState,
                items,
                selectedId,
                config,
                padding,
                boxScope,
                menuState,
                onSelect,
                onAction,
                onDismiss,
                expandedIds,
                Modifier.hazeSource(scope),
                composer,
                (i shl 15) and 0x70000,
                0
            )
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            if (remembered == Composer.Empty) {
                // The derived state is built only on the first pass, when the slot still holds
                // Composer.Empty, so recompositions reuse the same canScrollForward reader.
                remembered = derivedStateOf { listState.canScrollForward }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val showScrollButton = remembered as State<Boolean>
            composer.endReplaceGroup()
            var followUps = expandedIds
            val filterQueries = config.filterQueries
            // This offset uses the unfiltered set. For example, with follow-ups present,
            // filterQueries false and a 16 dp bottom inset, the button sits 64 dp up; when
            // filterQueries is true the extra space is 0.
            val shrink = if (followUps.isNotEmpty() && !filterQueries) 48.dp else 0.dp
            val bottomInset = padding.calculateBottomPadding()
            val scrollButtonVisible = showScrollButton.value
            val changedFlags = i and 14
            ScrollToBottomButton(
                boxScope,
                listState,
                config.isExpanded,
                scrollButtonVisible,
                scope,
                Modifier.padding(bottom = shrink + bottomInset),
                composer,
                changedFlags
            )
            // QUERY follow-ups are removed before the set reaches FollowUpSuggestions, so a set
            // that held only queries arrives empty.
            if (filterQueries) {
                followUps = followUps.filter { it.type != FollowUpType.QUERY }.toSet()
            }
            composer.startReplaceGroup(5004770)
            val changed = composer.changed(onSelect)
            var onFollowUpClick = composer.rememberedValue()
            // The lambda is rebuilt whenever onSelect changes, so clicks always reach the current
            // onSelect, wrapped in FollowUpSuggestionClicked.
            if (changed || onFollowUpClick == Composer.Empty) {
                onFollowUpClick = { followUp: FollowUp -> onSelect(FollowUpSuggestionClicked(followUp)) }
                composer.updateRememberedValue(onFollowUpClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onFollowUp = onFollowUpClick as (FollowUp) -> Unit
            composer.endReplaceGroup()
            FollowUpSuggestions(
                boxScope,
                scope,
                followUps,
                onFollowUp,
                Modifier.padding(bottom = bottomInset),
                composer,
                changedFlags
            )
            // Only the item count is passed in, so edits that keep the list's size give this
            // effect no new input.
            ScrollToNewItemEffect(items.size, listState, config.counterInfo, composer, 0)
            MessageStatus(config.isExpanded, config.statusInfo, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
