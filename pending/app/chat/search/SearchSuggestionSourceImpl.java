/*
 * Implements SearchSuggestionSource. fetchSuggestions hands the injected coroutine context, a
 * FetchSuggestionsLambda and the caller's continuation to Ff.D_2.N. The suggestion URI and
 * suggestionsFlow are static, built once when the class loads, so every instance shares them.
 */
package app.chat.search;

import android.net.Uri;

import app.data.SearchRepository;
import app.intercom.state.ConverterFunction;

public final class SearchSuggestionSourceImpl implements SearchSuggestionSource {

    private static final SuggestionsCompanion Companion = new SuggestionsCompanion();
    public static final Uri SUGGESTIONS_URI;
    public static final cg.n_2 suggestionsFlow;

    public final SearchRepository repository;
    public final kotlin.coroutines.CoroutineContext dispatcher;

    static {
        SUGGESTIONS_URI = Uri.parse("https://app.example/suggestions");
        suggestionsFlow = ya.b_2.o(new ConverterFunction(1));
    }

    public SearchSuggestionSourceImpl(SearchRepository repository, kotlin.coroutines.CoroutineContext dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object fetchSuggestions(String str, bf.c_2 continuation) {
        // The lambda receives this instance and the query string; its last constructor argument is
        // null.
        FetchSuggestionsLambda block = new FetchSuggestionsLambda(this, str, null);
        return Ff.D_2.N(this.dispatcher, block, continuation);
    }
}
