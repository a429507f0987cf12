/*
 * Declares the history screen's contract: its saved State, its kinds of child and its
 * configurations, and the small interfaces its children expose. The main child exposes a keyword
 * search and the search child exposes two resets. The two factories build these children from a
 * component context, and the search factory also takes a starting keyword. SessionRecorder carries
 * the host's exit callbacks.
 */
package app.grok.history

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

/** The history screen: its state, kept in the state keeper, and its children (the list, a search). */
interface GrokHistoryComponent {

    /**
     * The defaults give an empty, unfocused search with a blank name and no profile image or
     * subscription.
     */
    @Serializable(with = StateSerializer::class)
    data class State(
        val searchKeyword: String = "",
        val isSearchFocused: Boolean = false,
        val profileImageUrl: String? = null,
        val profileName: String = "",
        val subscription: String? = null,
    ) {
        /** Used when decoding: a field whose bit is absent from [seenFields] keeps its default. */
        constructor(
            seenFields: Int,
            searchKeyword: String?,
            profileImageUrl: String?,
            profileName: String?,
            subscription: String?,
            isSearchFocused: Boolean,
        ) : this(
            if (seenFields and 1 != 0) searchKeyword!! else "",
            seenFields and 2 != 0 && isSearchFocused,
            if (seenFields and 4 != 0) profileImageUrl else null,
            if (seenFields and 8 != 0) profileName!! else "",
            if (seenFields and 16 != 0) subscription else null,
        )
    }

    sealed interface Child
}

/** The stack's configurations: the main list, or a search pushed on it ([SearchConfig]). */
sealed interface Config {
    data object Main : Config
}

/** The main child: the conversation list, filtered in place by a keyword. */
class MainDestination(val component: HistoryMainComponent) : GrokHistoryComponent.Child

/** A search child pushed over the list. */
class SearchDestination(val component: HistorySearchComponent) : GrokHistoryComponent.Child

interface HistoryMainComponent {
    val messageDao: KeywordSearch
}

fun interface KeywordSearch {
    /**
     * In the list component, a search stores the keyword and reloads from the first page rather
     * than filtering what is already loaded.
     */
    fun search(keyword: String)
}

interface HistorySearchComponent {
    val service: Resettable
    val listService: Resettable
}

fun interface Resettable {
    fun reset()
}

fun interface MainComponentFactory {
    fun create(componentContext: ComponentContext): HistoryMainComponent
}

fun interface SearchComponentFactory {
    /**
     * The keyword given here becomes the new search child's initial filter.
     */
    fun create(componentContext: ComponentContext, keyword: String): HistorySearchComponent
}

/** The host's callbacks: back with nothing to clear leaves the history. */
fun interface SessionRecorder {
    /**
     * Overriding only this also decides what an outside tap does, because onOutsideClick calls it
     * by default.
     */
    fun onHistoryClick()

    /** A tap outside the history leaves it too. */
    fun onOutsideClick() = onHistoryClick()
}

/**
 * An alias, so code can name the default history component either way.
 */
typealias DefaultHistoryComponent = DefaultGrokHistoryComponent
