package app.chat.search;

import java.util.List;

public final class SuggestionsMapContinuation extends bf.c_2 {
    public final CachedSuggestionsRepo owner;
    public int flags;
    public Object input;
    public uf.o_2 config;
    public List results;

    public SuggestionsMapContinuation(CachedSuggestionsRepo repo, bf.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the high bit to mark a resumption. The config and results fields carry state across
        // suspension.
        this.flags |= Integer.MIN_VALUE;
        return owner.fetchSuggestions(null, this);
    }
}
