/*
 * Builds one chat list item as a column: an attachment preview or the query message, then an edit
 * field, task progress, header, result details, follow-up suggestions, a delayed hint and an
 * optional footer. Most sections need showTopPadding as well as their own flag. Every child that
 * can change the query gets the same onValueChange callback, and after the column a result-count
 * effect runs.
 */
package app.feedback2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import attachments.AttachmentPreview
import edittext.FirstEditText
import effects.ResultCountEffect
import footer.ChatFooter
import header.QueryHeader
import messages.QueryMessage
import app.chat3.ChatUiItem
import app.chat3.FollowUp as Followup
import app.chat3.FollowUpType as FollowupType
import suggestions.FollowupSuggestions
import app.ui.theme.SharedElementScope
import app.chat3.AgentMessage
import app.chat3.Decision
import app.chat.ui.ContentScope
import app.chat3.text

@Composable
fun LazyItemScope.SearchBarItem(
	showTopPadding: Boolean,
	topPadding: Dp,
	itemState: ChatUiItem,
	enabled: Boolean,
	onValueChange: (String) -> Unit,
	scope: SharedElementScope,
	expanded: Boolean,
	leadingIcon: (AgentMessage, ContentScope) -> Unit,
	trailingIcon: (Decision, ContentScope) -> Unit,
	hasFocus: Boolean,
	label: String,
	showHeader: Boolean,
	showResults: Boolean,
	queries: Set<Followup>,
	showSuggestions: Boolean,
	showFooter: Boolean,
) {
	val additionalPadding = if (showTopPadding) Modifier.padding(top = topPadding) else Modifier
	// Despite its name this only holds whether the column is on screen; onVisibilityChanged
	// updates it and FirstEditText reads it as isVisible.
	val focusRequester = remember { mutableStateOf(false) }

	Column(
		modifier = additionalPadding
			.fillMaxWidth()
			.onVisibilityChanged { visible -> focusRequester.value = visible },
	) {
		val attachment = itemState.attachment
		if (attachment != null) {
			// The preview's callback resends the current query text, not anything taken from the
			// attachment.
			AttachmentPreview(attachment, { onValueChange(itemState.query.text) })
		} else {
			val query = itemState.query
			QueryMessage(
				scope,
				query.text,
				query.isEdited,
				query.items,
				{},
				onValueChange,
				showTopPadding,
			)
		}

		val isVisible = focusRequester.value
		FirstEditText(
			scope,
			itemState,
			{},
			expanded,
			showTopPadding,
			topPadding,
			itemState.status,
			enabled,
			onValueChange,
			leadingIcon,
			trailingIcon,
			hasFocus,
			isVisible,
		)

		// Progress shows while either a task or a user message is present.
		val showTypingText = itemState.task != null || itemState.userMessage != null
		AnimatedVisibility(visible = showTypingText) {
			TaskProgress(itemState, showTopPadding, onValueChange)
		}

		QueryHeader(itemState, onValueChange, label, showTopPadding, showHeader && itemState.headerVisible)

		val result = itemState.result
		// Details need a non-null result detail and showTopPadding; a null result hides them too.
		AnimatedVisibility(visible = result?.detail != null && showTopPadding) {
			ResultDetails(itemState, onValueChange)
		}

		if (showResults && showTopPadding) {
			// Only follow-ups of type QUERY reach the suggestions, with duplicates dropped by the
			// set; picking one sends its text through onValueChange.
			val selectedTabs =
				queries.filter { it.type == FollowupType.QUERY }.toSet()

			FollowupSuggestions(
				Modifier.padding(top = 16.dp),
				selectedTabs,
				{ followup -> onValueChange(followup.text) },
			)
		}

		if (showSuggestions && showTopPadding) {
			// shown only after a short delay
			val visible = remember { mutableStateOf(false) }
			// Keyed on Unit, the effect runs once when this branch enters composition; visible
			// starts false, so the hint animates in about 100 ms later.
			LaunchedEffect(Unit) { DelayedTrigger(visible)() }
			AnimatedVisibility(visible = visible.value) {
				SuggestionsHint()
			}
		}

		if (showFooter) {
			ChatFooter()
		}
	}

	// A missing result is reported as a count of 0.
	ResultCountEffect(itemState.result?.count ?: 0, enabled)
}
