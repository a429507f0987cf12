package app.chat.search;

public final class SuggestionsRequestContinuation extends bf.c_2 {
    public final CachedSuggestionsRepo owner;
    public int flags;
    public Object input;
    public String query;

    public SuggestionsRequestContinuation(CachedSuggestionsRepo repo, bf.c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the high bit to mark a resumption before doFetchSuggestions is re-entered with this
        // continuation.
        this.flags |= Integer.MIN_VALUE;
        return owner.doFetchSuggestions(null, this);
    }
}
