/*
 * Keeps the list's state in StateFlows plus an in-memory list of loaded pages, on a scope tied to
 * the component's lifecycle. A load asks the repository for a page, replaces the pages (first
 * page) or appends to them (later pages), and then filters them by keyword into items. Every
 * successful change reloads from the first page. A failure only sets the failure message.
 */
package app.grok.history

import app.grok.conversation2.GrokHistoryRepository
import app.grok.conversation2.HistoryPage
import app.result.ImageFailure
import app.result.ImageSuccess
import app.ui.library.ItemEvent
import app.ui.library.ListItem
import app.ui.library.LoadMoreItems
import app.ui.library.OnItemMenuClicked
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import conversation.ImageConversation
import history.HistoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A child of the history screen: the user's conversations from the backend whose title holds the
 * keyword (all of them for an empty keyword), a page at a time. The main list searches in place; a
 * search screen starts with its own keyword, and reset clears its keyword ([service]) or its results
 * ([listService]). A row's menu ([menuItem]) deletes, renames or pins its conversation.
 */
class HistoryListComponent(
    componentContext: ComponentContext,
    private val repository: GrokHistoryRepository,
    mainContext: CoroutineContext,
    initialKeyword: String = "",
) : HistoryMainComponent, HistorySearchComponent, ComponentContext by componentContext {

    /**
     * Essenty's coroutineScope is cancelled when the lifecycle is destroyed, so loads still
     * running stop with the component.
     */
    private val scope = coroutineScope(mainContext)
    private val _keyword = MutableStateFlow(initialKeyword)
    private val _items = MutableStateFlow<List<HistoryItem>>(emptyList())
    private val _menuItem = MutableStateFlow<ListItem?>(null)
    private val _renameItem = MutableStateFlow<ListItem?>(null)
    private val _failure = MutableStateFlow<String?>(null)
    /**
     * All loaded pages in order; show derives items from them.
     */
    private var pages: List<HistoryItem> = emptyList()
    private var loading = false

    val keyword: StateFlow<String> = _keyword
    val items: StateFlow<List<HistoryItem>> = _items

    /** The row whose menu sheet is open, the row being renamed, the last failed call's message. */
    val menuItem: StateFlow<ListItem?> = _menuItem
    val renameItem: StateFlow<ListItem?> = _renameItem
    val failure: StateFlow<String?> = _failure

    /** The cursor of the next page, null when the last page is in. */
    val nextCursor = MutableStateFlow<String?>(null)

    override val messageDao = KeywordSearch { keyword ->
        _keyword.value = keyword
        load()
    }
    override val service = Resettable { _keyword.value = "" }
    /**
     * Clears only the shown items. The pages stay, so the next show brings them back.
     */
    override val listService = Resettable { _items.value = emptyList() }

    init {
        // Loads the first page as soon as the component is built, filtered by the initial keyword.
        load()
    }

    private fun load(cursor: String? = null) {
        // Only next-page loads are guarded. A LoadMoreItems event during a load returns here, but
        // a first-page load with a null cursor always goes ahead.
        if (loading && cursor != null) return
        loading = true
        scope.launch {
            when (val result = repository.listImageConversations(cursor)) {
                is ImageSuccess<*> -> {
                    val page = result.value as HistoryPage
                    // A null cursor starts a fresh list, for example after a rename, and drops the
                    // earlier pages; any other cursor appends its page.
                    pages = if (cursor == null) page.items else pages + page.items
                    // Set to null on the last page, after which LoadMoreItems does nothing.
                    nextCursor.value = page.cursor
                    show()
                }
                is ImageFailure -> _failure.value = result.failure
            }
            // Reset after success and after failure alike, so a page that failed can be asked for
            // again.
            loading = false
        }
    }

    private fun show() {
        // Matches a substring while ignoring case: "trip" keeps "Paris Trip", and an empty keyword
        // keeps every row.
        _items.value = pages.filter { it.title.contains(_keyword.value, ignoreCase = true) }
    }

    /** The list's events: a row's menu opens its sheet; the footer asks for the next page. */
    fun onEvent(event: ItemEvent) {
        when (event) {
            is OnItemMenuClicked -> _menuItem.value = listItem(event.id.value)
            LoadMoreItems -> nextCursor.value?.let { load(it) }
            else -> Unit
        }
    }

    /**
     * Looks among all loaded pages, not only the filtered items, and returns null for an unknown
     * id.
     */
    fun listItem(id: String): ListItem? =
        pages.firstOrNull { it.id.value == id }?.let { ListItem(it, isEditing = false, isEnabled = true, isLoading = false) }

    fun dismissMenu() {
        _menuItem.value = null
    }

    /** Moves the conversation to the recently deleted ones; the row leaves the list. */
    fun delete(item: ListItem) = change(item) { repository.softDeleteConversation(it) }

    /**
     * The new pin state is the opposite of the row's current one.
     */
    fun togglePin(item: ListItem) = change(item) { repository.setPinned(it, !item.historyItem.pinned) }

    fun startRename(item: ListItem) {
        _menuItem.value = null
        _renameItem.value = item
    }

    fun dismissRename() {
        _renameItem.value = null
    }

    /** A blank title is not sent. */
    fun rename(item: ListItem, title: String) {
        _renameItem.value = null
        // The dialog closes either way, and the title is trimmed before it is sent, so "  Trip  "
        // is sent as "Trip".
        if (title.isNotBlank()) change(item) { repository.updateConversationTitle(it, title.trim()) }
    }

    /**
     * Closes the menu and runs the call on the row's conversation id. On success it reloads from
     * the first page; on failure it only sets the message.
     */
    private fun change(item: ListItem, call: suspend (ImageConversation) -> app.result.FailureResult<*>) {
        _menuItem.value = null
        scope.launch {
            when (val result = call(ImageConversation(item.historyItem.id.value))) {
                is ImageFailure -> _failure.value = result.failure
                is ImageSuccess<*> -> load()
            }
        }
    }
}
