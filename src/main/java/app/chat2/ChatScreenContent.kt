/*
 * Composes the chat screen and holds its send logic. ComponentContent collects the component's
 * chat and input states and lays the message list above the input bar. It also runs the effect
 * collector and shows a task sheet while the router's overlay slot holds one. ChatInputBar edits
 * the query through the component's state flow, and send turns the query and attachments into
 * events, then resets the input state.
 */
package app.chat2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.chat3.ChatActionCollector
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment.AttachmentPreviewList
import app.attachment.InputActionsContent
import app.chat3.ChatUiState
import app.chat3.MessageConfig
import app.chat3.MessageContentLayout
import app.content.AttachmentUri
import app.ui.theme.SharedElementScope
import dev.chrisbanes.haze.HazeState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import app.common.AppBottomSheet
import app.tasks.SheetContentRenderer
import app.tasks.TaskSheetComponent
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.flow.update

/**
 * The chat screen, the home pager's conversation page (its page content calls it as
 * ComposeHelpers.ComponentContent, which no file of the first commit holds): the first commit's
 * message list, MessageContentLayout in a BoxWithConstraints, over the input bar.
 */
@Composable
internal fun ComponentContent(scope: SharedElementScope, component: ChatComponent, modifier: Modifier = Modifier) {
    val chat by component.chatState.collectAsState()
    val state by component.state.collectAsState()
    val hazeState = remember { HazeState() }
    val context = LocalContext.current
    // Keyed on the component: the collector restarts only when a different component arrives and
    // is cancelled when the screen leaves composition.
    LaunchedEffect(component) { ChatActionCollector(component.chatEffects, context).collect() }
    Column(modifier) {
        // weight(1f) gives the list whatever height the input bar leaves.
        BoxWithConstraints(Modifier.weight(1f).fillMaxWidth()) {
            // A chat with no conversation id passes an empty string, and the two no-op lambdas
            // ignore their events. The result is invoked inside the BoxWithConstraints scope.
            MessageContentLayout(
                hazeState,
                chat.messages,
                chat.conversationId?.value.orEmpty(),
                chat.messageConfig(),
                PaddingValues(horizontal = 16.dp),
                scope,
                component.router::onEvent,
                { _, _ -> },
                { _, _ -> },
                chat.followUpSuggestions,
            ).invoke(this, currentComposer, 0)
        }
        ChatInputBar(component, state)
    }
    // The router's overlay slot: a clicked task's sheet over the chat.
    val overlay by component.router.overlay().slot.subscribeAsState()
    // A sheet shows only while the slot has a child. Closing it dismisses the slot, which removes
    // the sheet on the next recomposition.
    overlay.child?.instance?.let { sheet -> TaskOverlaySheet(sheet) { component.router.overlayController.navigation.dismiss() } }
}

/** A task's sheet as a modal bottom sheet, its content the task sheet's own (SheetContentRenderer); closing it dismisses the slot. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TaskOverlaySheet(sheet: TaskSheetComponent, onDismiss: () -> Unit) {
    val state = sheet.derivedState.collectAsState()
    AppBottomSheet(onDismiss, Modifier, rememberModalBottomSheetState(), SheetContentRenderer.sheetContent(sheet, state))
}

/** How the list shows the chat's state (see MessageConfig). */
private fun ChatUiState.messageConfig() = MessageConfig(
    isExpanded = isStreaming,
    filterQueries = isInlineFollowupEnabled,
    counterInfo = isAutoScrollingEnabled,
    statusInfo = isLoading,
)


/**
 * Sends [prompt] with the composer's attachments (against the edited message's parent while one is
 * edited), then clears the composer. A blank prompt is not sent.
 */
internal fun ChatComponent.send(prompt: String) {
    if (prompt.isBlank()) return
    // The state is read before the update below, so the attachments removed afterwards are exactly
    // the ones that were sent.
    val current = state.value
    // The prompt is trimmed, and the parent id goes out only while editing; a stored parent id
    // outside editing is sent as null.
    setFilter(SubmitClicked(prompt.trim(), current.attachments, current.parentResponseId.takeIf { current.isEditing }))
    // One update clears query, editing, focus and parent id, which leaves the attachments to the
    // removal events that follow.
    getStateFlow().update { it.copy(query = "", isEditing = false, requestFocus = false, parentResponseId = null) }
    current.attachments.forEach { setFilter(AttachmentRemoved(it.uri)) }
}

/**
 * The input bar (the first commit's bar that holds these is not in its files): the attachments
 * (AttachmentPreviewList), the prompt field and the send button (InputActionsContent).
 */
@Composable
private fun ChatInputBar(component: ChatComponent, state: ConversationState) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The set drops duplicate uri strings, and removal wraps the string back into an
        // AttachmentUri.
        AttachmentPreviewList(state.attachments.map { it.uri.value }.toSet(), Modifier) { uri ->
            component.setFilter(AttachmentRemoved(AttachmentUri(uri)))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every keystroke copies the state with the new query. The field shows state.query, so
            // its text changes only through the state flow.
            TextField(
                value = state.query,
                onValueChange = { text -> component.getStateFlow().update { it.copy(query = text) } },
                modifier = Modifier.weight(1f),
            )
            // The pair's first element never changes, so only a change of isEditing animates. The
            // actions get whether the query is non-blank, and their send action reads the query
            // from this composition.
            AnimatedContent(false to state.isEditing) { props ->
                InputActionsContent(
                    { component.callbacks.onNavigate("modelSelector") },
                    false,
                    {},
                    state.query.isNotBlank(),
                    { component.send(state.query) },
                )(this, props)
            }
        }
    }
}
