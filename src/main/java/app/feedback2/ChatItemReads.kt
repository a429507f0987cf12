/*
 * Maps the fields SearchBarItem reads onto the chat item, its user message and its deep-search
 * result, so the view reads one set of names. Most are plain renames. headerVisible is false both
 * when there is no reply and when its reasoning is null or empty.
 */
package app.feedback2

import app.chat3.ChatUIItem
import app.chat3.DeepSearchItem
import app.chat3.UserMessage

// The chat item's fields under the names SearchBarItem reads them by: the file names them nowhere
// else, so each is the item's field its use points at.

/** A scheduled task's turn shows the task in place of the prompt. */
internal val ChatUIItem.attachment get() = task

/** The user's prompt: its text, its selection and its files. */
internal val ChatUIItem.query: UserMessage get() = userMessage
internal val UserMessage.text: String get() = message
internal val UserMessage.isEdited: Boolean get() = selected
internal val UserMessage.items get() = fileAttachments

/** The reply, as the message content shows it. */
internal val ChatUIItem.status get() = agentMessage

/** The reply's header (its reasoning) shows when the model reasoned. */
internal val ChatUIItem.headerVisible: Boolean get() = !agentMessage?.reasoningMessage.isNullOrEmpty()

/** A deep search's outcome: its steps, and the number of sources it read. */
internal val ChatUIItem.result: DeepSearchItem? get() = agentMessage?.deepSearch
/**
 * An empty steps list becomes null, so a caller that walks the steps draws nothing for a search
 * without steps.
 */
internal val DeepSearchItem.detail: List<Any>? get() = steps.ifEmpty { null }
/**
 * The number of sources the search read, passed on unchanged.
 */
internal val DeepSearchItem.count: Int get() = sources
