package app.grok.history

import app.grok.conversation2.GrokHistoryRepository
import app.grok.conversation2.HistoryPage
import app.result.ImageSuccess
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import history.HistoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A child of the history screen: the user's conversations from the backend whose title holds the
 * keyword (all of them for an empty keyword). The main list searches in place; a search screen
 * starts with its own keyword, and reset clears its keyword ([service]) or its results
 * ([listService]).
 */
class HistoryListComponent(
    componentContext: ComponentContext,
    private val repository: GrokHistoryRepository,
    mainContext: CoroutineContext,
    initialKeyword: String = "",
) : HistoryMainComponent, HistorySearchComponent, ComponentContext by componentContext {

    private val scope = coroutineScope(mainContext)
    private val _keyword = MutableStateFlow(initialKeyword)
    private val _items = MutableStateFlow<List<HistoryItem>>(emptyList())

    val keyword: StateFlow<String> = _keyword
    val items: StateFlow<List<HistoryItem>> = _items

    override val messageDao = KeywordSearch { keyword ->
        _keyword.value = keyword
        load()
    }
    override val service = Resettable { _keyword.value = "" }
    override val listService = Resettable { _items.value = emptyList() }

    init {
        load()
    }

    private fun load() {
        val keyword = _keyword.value
        scope.launch {
            val page = repository.listImageConversations(null) as? ImageSuccess<*> ?: return@launch
            _items.value = (page.value as HistoryPage).items.filter { it.title.contains(keyword, ignoreCase = true) }
        }
    }
}
