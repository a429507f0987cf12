/*
 * Holds a HistoryDependencies store and exposes a shared SearchDefaults as Companion.
 */
package app.grok.history;

public final class SearchScreen {
    public static final SearchDefaults Companion = new SearchDefaults();
    public final HistoryDependencies store;

    public SearchScreen(HistoryDependencies store) {
        this.store = store;
    }
}
