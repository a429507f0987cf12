/*
 * Builds the chat list's rows for one turn and the buttons under it. addMessageItems adds up to
 * four lazy-list items for a ChatUiItem: the turn, the prompt's actions, the reply's actions and
 * the scheduled task. Each key is the item's id plus its own suffix. Every click becomes an event
 * passed to the single callback onImagesSelected. ReplyActions remembers whether its thumbs-down
 * menu is open; the other composables hold no state.
 */
package messages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ContentScope
import app.chat3.AgentMessage
import app.chat3.ChatUiItem
import app.chat3.Decision
import app.chat3.FileAttachment
import app.chat3.FollowUp
import app.chat3.FollowUpSuggestionClicked
import app.chat3.MessageEvent
import app.feedback2.BuilderInvoker
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import ai.x.grok.R
import app.compose.BuilderInvokeLambda
import app.feedback2.SearchBarItem
import androidx.compose.ui.platform.testTag
import tasks.NavStateHolder
import androidx.compose.material3.ButtonDefaults
import app.chat3.CopyMessageActionText
import app.chat3.FeedbackClicked
import app.chat3.FeedbackResult
import app.chat3.RegenerateMessageAction
import app.chat3.ShareConversation
import app.chat3.ThumbsUpFeedback
import model.ConversationId
import app.ui.theme.SharedElementScope
import grok_api.FollowUpSuggestion
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.chat3.ImageExpected
import app.chat3.NoImageExpected
import app.chat3.NoSearchExpected
import app.chat3.SearchExpected
import app.chat3.SomethingElse

/**
 * One turn of the chat as an item of the list, keyed by the item's id: the first commit's
 * SearchBarItem, given the builder's values in the order its item lambda hands them on (the
 * release build's ChatUtils.messageItems, which stays in pending/, is this call under other names).
 * A text the item sends (a follow-up's, or the prompt again) goes out as a follow-up query. A turn of a
 * scheduled task gets a row of the task under it, whose click sends the task to [onImagesSelected]
 * (the first commit's BuilderInvoker: TaskClicked, which the chat's router opens in its overlay).
 * Under a turn whose prompt has text: the prompt's Edit and Copy, sent as the first commit's
 * BuilderInvokeLambda sends them (EditMessage, CopyMessage). Under a reply with content: its action
 * row ([ReplyActions]), whose clicks become the router's events as the first commit's
 * DispatchAction kind 4 converts them ([selectedId] is the conversation the share names).
 */
fun LazyListScope.addMessageItems(
    uiItem: ChatUiItem,
    selectedId: String,
    isLastItem: Boolean,
    shared: SharedElementScope,
    needsLoading: Boolean,
    needsDisclosure: Boolean,
    hasMetadata: Boolean,
    showMenuOverlay: Boolean,
    isEnabled: Boolean,
    showBackgroundOverlay: Boolean,
    verticalPadding: Float,
    onImagesSelected: (MessageEvent) -> Unit,
    onFileSelected: (AgentMessage, ContentScope) -> Unit,
    onShowMore: (Decision, ContentScope) -> Unit,
    expandedIds: Set<FollowUp>,
    onActionMenu: Boolean,
) {
    // The turn's row takes the bare id and the rows below append a suffix, so the keys stay
    // distinct as long as the items' ids do.
    item(key = uiItem.id) {
        // The lambda wraps a suggestion's text in FollowUpSuggestion, FollowUp and
        // FollowUpSuggestionClicked; tapping "Tell me more" reaches onImagesSelected as that
        // follow-up event.
        SearchBarItem(
            isLastItem, verticalPadding.dp, uiItem, hasMetadata,
            { text -> onImagesSelected(FollowUpSuggestionClicked(FollowUp(FollowUpSuggestion(text)))) },
            shared, needsLoading, onFileSelected, onShowMore, showMenuOverlay, selectedId, isEnabled, onActionMenu,
            expandedIds, needsDisclosure, showBackgroundOverlay,
        )
    }
    // A turn whose prompt text is empty gets no Edit and Copy row at all.
    if (uiItem.userMessage.message.isNotEmpty()) {
        // Both invokers are made while the list is built, outside the item's content, and both
        // take a lambda that returns uiItem; the buttons only call invoke on them.
        val edit = BuilderInvokeLambda(onImagesSelected, { uiItem }, 1)
        val copy = BuilderInvokeLambda(onImagesSelected, { uiItem }, 2)
        item(key = uiItem.id + "/actions") { UserMessageActions({ edit.invoke() }, { copy.invoke() }) }
    }
    // A reply without content gets no action row, whatever its feedback.
    if (uiItem.hasContent) {
        // The feedback is read once here, so the thumbs-up click below compares against the
        // feedback the reply had when the list was built.
        val feedback = uiItem.agentMessage?.feedback
        // The router takes every chat event; the list's type names its message events alone (kind 4's cast).
        @Suppress("UNCHECKED_CAST") val onAction = onImagesSelected as (Any?) -> Unit
        item(key = uiItem.id + "/reply") {
            // The first argument is false when there is no agent message or its text is empty
            // (orEmpty turns null into ""), which hides Copy. isEnabled is passed as
            // canRegenerate, so Regenerate shows only while the chat is enabled. An empty
            // selectedId shares with a null ConversationId, never ConversationId("").
            ReplyActions(
                uiItem.agentMessage?.message.orEmpty().isNotEmpty(), isEnabled, feedback,
                { onAction(CopyMessageActionText(uiItem)) },
                { onAction(RegenerateMessageAction(uiItem)) },
                { onAction(ShareConversation(uiItem, selectedId.ifEmpty { null }?.let(::ConversationId))) },
                // A thumbs up already given is cleared by a second click.
                { onAction(FeedbackClicked(uiItem, if (feedback is ThumbsUpFeedback) null else ThumbsUpFeedback.INSTANCE)) },
                { onAction(FeedbackClicked(uiItem, it)) },
            )
        }
    }
    // A turn without a task ends here, which is why the task row must stay the last item added:
    // anything placed after this return would be skipped for those turns.
    val task = uiItem.task ?: return
    // Unlike Edit and Copy, this invoker takes the item itself, not a lambda that returns it.
    val open = BuilderInvoker(onImagesSelected, uiItem, 0)
    item(key = uiItem.id + "/task") { TaskRow(task) { open.invoke() } }
}

/**
 * The user's prompt's actions, at the end of the row (the first commit's MessageActions, in
 * app/search/SearchResultsKt.kt, stays in pending/).
 */
@Composable
fun UserMessageActions(onEdit: () -> Unit, onCopy: () -> Unit) {
    // End arrangement puts both buttons at the row's end, under the prompt bubble, which
    // QueryMessage also aligns to the end.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The test tags are how UI tests find each button; renaming one breaks those lookups.
        TextButton(onEdit, Modifier.testTag("chat_prompt_edit")) { Text(stringResource(R.string.action_edit)) }
        TextButton(onCopy, Modifier.testTag("chat_prompt_copy")) { Text(stringResource(R.string.action_copy)) }
    }
}

/**
 * A reply's action row, written in place of the first commit's (the last case of ScreenRenderer,
 * which stays in pending/): copy while the reply has text, regenerate while [canRegenerate], share,
 * and thumbs up unless the reply has negative feedback, filled while given; thumbs down, unless the
 * reply has positive feedback, opens the negative feedback's categories in the row (in place of the
 * first commit's ActionMenu, in pending/) and a pick is the reply's feedback.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReplyActions(
    hasText: Boolean,
    canRegenerate: Boolean,
    feedback: app.chat3.Feedback?,
    onCopy: () -> Unit,
    onRegenerate: () -> Unit,
    onShare: () -> Unit,
    onThumbsUp: () -> Unit,
    onThumbsDown: (FeedbackResult) -> Unit,
) {
    // Wraps: a narrow screen has no room for all five in one line.
    FlowRow(Modifier.fillMaxWidth()) {
        // Copy and Regenerate depend on their flags, while Share is always shown.
        if (hasText) TextButton(onCopy, Modifier.testTag("chat_reply_copy")) { Text(stringResource(R.string.action_copy)) }
        if (canRegenerate) TextButton(onRegenerate, Modifier.testTag("chat_reply_regenerate")) { Text(stringResource(R.string.regenerate)) }
        TextButton(onShare, Modifier.testTag("chat_reply_share")) { Text(stringResource(R.string.chat_reply_share)) }
        // For null feedback both thumbs show; a ThumbsUpFeedback shows only thumbs up, and a
        // FeedbackResult (the type the categories below send) shows only thumbs down.
        if (feedback !is FeedbackResult) {
            // Filled tonal colors mark the thumb that was given; the other state uses plain
            // text-button colors.
            val colors = if (feedback is ThumbsUpFeedback) ButtonDefaults.filledTonalButtonColors() else ButtonDefaults.textButtonColors()
            TextButton(onThumbsUp, Modifier.testTag("chat_reply_thumbs_up"), colors = colors) { Text(stringResource(R.string.chat_reply_thumbs_up)) }
        }
        if (feedback !is ThumbsUpFeedback) {
            // Because remember sits inside this branch, the open flag is dropped when the branch
            // leaves the composition, so the menu starts closed whenever thumbs down shows again.
            var menu by remember { mutableStateOf(false) }
            val colors = if (feedback is FeedbackResult) ButtonDefaults.filledTonalButtonColors() else ButtonDefaults.textButtonColors()
            // The click toggles the flag, so a second tap on thumbs down closes the categories
            // without sending anything.
            TextButton({ menu = !menu }, Modifier.testTag("chat_reply_thumbs_down"), colors = colors) { Text(stringResource(R.string.chat_reply_thumbs_down)) }
            // The categories follow in the row while open.
            if (menu) for ((category, label) in negativeFeedbackCategories) {
                // The menu closes before the category is reported, so the row collapses on the
                // same click; the category then becomes the reply's feedback, which hides thumbs
                // up.
                OutlinedButton({ menu = false; onThumbsDown(category) }) { Text(stringResource(label)) }
            }
        }
    }
}

/** The negative feedback's categories the menu offers, with their labels. */
private val negativeFeedbackCategories = listOf(
    ImageExpected.INSTANCE to R.string.chat_feedback_image_expected,
    NoImageExpected.INSTANCE to R.string.chat_feedback_no_image_expected,
    SearchExpected.INSTANCE to R.string.chat_feedback_search_expected,
    NoSearchExpected.INSTANCE to R.string.chat_feedback_no_search_expected,
    SomethingElse.INSTANCE to R.string.chat_feedback_something_else,
)

/** A scheduled task's row in the chat: its title; [onClick] opens the task. */
@Composable
fun TaskRow(task: NavStateHolder, onClick: () -> Unit) {
    // An empty title falls back to the task id; the row is blank only when both are empty.
    Text(
        task.title.ifEmpty { task.taskId },
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp).testTag("chat_task"),
        style = MaterialTheme.typography.titleSmall,
    )
}

/** The user's prompt, at the end of the row in a bubble, with the names of its files. */
@Composable
fun QueryMessage(
    scope: SharedElementScope,
    text: String,
    isEdited: Boolean,
    items: List<FileAttachment>,
    onClick: () -> Unit,
    onValueChange: (String) -> Unit,
    isLastMessage: Boolean,
) {
    // Everything aligns to the end with 4dp between the file names and the bubble.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items.forEach { file -> Text(file.uri.substringAfterLast('/'), style = MaterialTheme.typography.bodySmall) }
        // With empty text only the file names show, with no bubble.
        if (text.isNotEmpty()) {
            // Modifier order matters: the background comes before padding so its color fills the
            // padded area, and clickable comes before padding so the whole bubble takes taps.
            // widthIn caps the bubble at 320dp, so long prompts wrap.
            Text(
                text,
                Modifier.widthIn(max = 320.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
                    .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
