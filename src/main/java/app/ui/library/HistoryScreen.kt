/*
 * Composes the history feature: a root stack that switches between history, settings and a tasks
 * slot; the history screen, with its search field over the active list; and the list, with its row
 * menu and rename dialog. Data comes from the components' state flows, collected as Compose state,
 * and runs down into the rows. User actions go back as calls on the components. The exception is
 * conversation clicks, which leave through the onConversationClick callback taken from the root's
 * history callbacks. The list component, not the composables, holds which sheet or dialog is open.
 */
package app.ui.library

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.grok.GrokConfirmActions
import app.grok.components.HistoryChild
import app.grok.components.HistoryRootComponent
import app.grok.components.ConfigSettings
import app.grok.components.SettingsChild
import com.arkivanov.decompose.router.stack.push
import app.grok.components.TasksChild
import app.grok.components.predictiveBackParams
import app.grok.conversation.ConversationItem
import app.grok.history.DefaultGrokHistoryComponent
import app.grok.history.HistoryCallbacks
import app.grok.history.HistoryListComponent
import app.grok.history.MainDestination
import app.grok.history.SearchDestination
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.experimental.stack.ChildStack
import com.arkivanov.decompose.extensions.compose.experimental.stack.animation.stackAnimation

/**
 * The history root's stack: the history, the settings, support. A conversation the history's rows
 * choose goes through the root's conversation click to the host's callbacks, as back at the stack's
 * bottom does; a back gesture runs through the root's predictive-back parameters. No file tells the
 * stack's animator, so the children change without one.
 */
@OptIn(ExperimentalDecomposeApi::class)
@Composable
fun HistoryRootContent(
    root: HistoryRootComponent,
    modifier: Modifier = Modifier,
    tasksContent: @Composable (TasksChild, Modifier) -> Unit = { _, _ -> },
) {
    // Every child fills the stack's area. The history child's click callback comes from casting
    // its component's callbacks to HistoryCallbacks, so that component must have been built with
    // callbacks of that type, or the cast throws.
    ChildStack(root.childStack, modifier, stackAnimation(predictiveBackParams = root.predictiveBackParams()) { _, _, _, _ -> null }) { child ->
        when (val instance = child.instance) {
            is HistoryChild -> HistoryScreen(instance.component, (instance.component.callbacks as HistoryCallbacks).onConversationClick, Modifier.fillMaxSize()) {
                // The settings button pushes the settings config onto this root's stack, above the
                // history.
                root.stackNavigation.push(ConfigSettings)
            }
            is SettingsChild -> settings.SettingsStackContent(instance.component, Modifier.fillMaxSize())
            is TasksChild -> tasksContent(instance, Modifier.fillMaxSize())
        }
    }
}

/**
 * The history screen: its title and search field over the list of its active child, the main list
 * or a search. Typing searches 400 ms after the last key; the keyboard's search key searches at
 * once, the clear button clears the keyword, and the back button clears a keyword before it leaves.
 * The settings button opens the settings ([onSettingsClick]).
 */
@Composable
fun HistoryScreen(
    history: DefaultGrokHistoryComponent,
    onConversationClick: (ConversationItem) -> Unit,
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit = {},
) {
    // Collected as state, so the screen recomposes with each new keyword the component publishes.
    val state by history.uiState.collectAsState()
    Surface(modifier) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Back is handled entirely by the component; this screen keeps no state of its own
                // for it.
                IconButton(onClick = history::onCloseCtaActivated) { Icon(Icons.Filled.ArrowBack, null) }
                Text(stringResource(R.string.history_title), Modifier.weight(1f), style = MaterialTheme.typography.headlineSmall)
                IconButton(onClick = onSettingsClick) { Icon(Icons.Filled.Settings, stringResource(R.string.nav_settings)) }
            }
            // The field is controlled: its value is the component's keyword, and every edit goes
            // to onSearchTextChanged. It therefore shows only what the component stores back.
            // Gains and losses of focus are reported to the component as well.
            OutlinedTextField(
                value = state.searchKeyword,
                onValueChange = history::onSearchTextChanged,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).onFocusChanged { history.onSearchFocusChanged(it.isFocused) },
                placeholder = { Text(stringResource(R.string.history_search)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { history.onSearchCtaActivated() }),
                trailingIcon = {
                    if (state.searchKeyword.isNotEmpty()) {
                        // The clear button appears only while the keyword is non-empty.
                        IconButton(onClick = history::onClearSearchTextCtaActivated) { Icon(Icons.Filled.Clear, null) }
                    }
                },
            )
            // The lower part follows the component's own child stack. Both destinations are
            // treated alike, as a HistoryListComponent.
            Children(history.stack) { child ->
                val list = when (val instance = child.instance) {
                    is MainDestination -> instance.component
                    is SearchDestination -> instance.component
                } as HistoryListComponent
                // The click callback is passed on unchanged, so search results open conversations
                // the same way the main list does.
                HistoryList(list, onConversationClick)
            }
        }
    }
}

/**
 * A list of conversations (the first commit's [HistoryListBuilder]: pinned ones in a section that
 * folds, then the others), its row menu ([ModalSheetContent]: delete, rename, pin) and the rename
 * dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryList(list: HistoryListComponent, onConversationClick: (ConversationItem) -> Unit) {
    // Five flows of the list component are collected, and a change in any of them recomposes this
    // list.
    val items by list.items.collectAsState()
    val next by list.nextCursor.collectAsState()
    val failure by list.failure.collectAsState()
    val menu by list.menuItem.collectAsState()
    val renaming by list.renameItem.collectAsState()
    // Whether the pinned section is open starts as true and survives configuration changes.
    val pinnedExpanded = rememberSaveable { mutableStateOf(true) }
    // Rows are rebuilt from the items on every recomposition. The row whose id matches the item
    // being renamed is flagged as editing, so renaming item "a" marks only row "a". With no rename
    // in progress, no row is editing.
    val rows = items.map { ListItem(it, isEditing = it.id.value == renaming?.historyItem?.id?.value, isEnabled = true, isLoading = false) }
    // Row clicks leave the list through onConversationClick, with a ConversationItem built from
    // the clicked id. Every other event, menu clicks and LoadMoreItems included, goes to
    // list.onEvent.
    val onEvent = { event: ItemEvent -> if (event is OnItemClicked) onConversationClick(ConversationItem(event.id.value)) else list.onEvent(event) }
    Column {
        // When the component reports a failure, its text appears above the list in the error
        // colour.
        failure?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        // The builder receives the pinned rows and the other rows, split by isPinned with the
        // items' order kept in each. It also learns whether a further cursor exists, and gets the
        // saved expanded flag.
        LazyColumn(
            Modifier.fillMaxSize(),
            content = HistoryListBuilder({}, rows.filter { it.historyItem.isPinned }, "", onEvent, rows.filterNot { it.historyItem.isPinned }, next != null, pinnedExpanded),
        )
    }
    // The sheet shows while the component holds a menu item. Each action is bound to that item,
    // and dismissing the sheet goes back to the component.
    menu?.let { item ->
        ModalBottomSheet(
            onDismissRequest = list::dismissMenu,
            content = ModalSheetContent({ list.delete(item) }, { list.startRename(item) }, true, item, { list.togglePin(item) }),
        )
    }
    // The rename dialog likewise shows only while the component holds an item being renamed.
    renaming?.let { item -> RenameDialog(item, list) }
}

/**
 * Edits the title locally and hands it to the component only through the confirm action.
 */
@Composable
private fun RenameDialog(item: ListItem, list: HistoryListComponent) {
    // Keyed on item, so switching to another item resets the field to that item's title, while
    // recomposing for the same item keeps the typed text. That text uses remember, not
    // rememberSaveable, so a configuration change loses it.
    var title by remember(item) { mutableStateOf(item.historyItem.title) }
    // Confirm is enabled only for a non-blank title. list::dismissRename is passed both as the
    // dialog's dismissal and to the confirm actions.
    AlertDialog(
        onDismissRequest = list::dismissRename,
        title = { Text(stringResource(R.string.history_rename_title)) },
        text = { OutlinedTextField(title, { title = it }, singleLine = true) },
        confirmButton = {
            GrokConfirmActions(title.isNotBlank(), { list.rename(item, it) }, title, LocalFocusManager.current, list::dismissRename)
        },
    )
}
