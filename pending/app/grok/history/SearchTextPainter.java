/*
 * CrossfadeBase subclass that only keeps the SearchState passed to it.
 */
package app.grok.history;

import search.SearchState;

public final class SearchTextPainter extends CrossfadeBase {
    public final SearchState searchState;

    public SearchTextPainter(SearchState searchState) {
        this.searchState = searchState;
    }
}
