package app.chat.search;

public final class SuggestionsRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CachedSuggestionsRepo owner;
    public int flags;
    public Object input;
    public String query;

    public SuggestionsRequestContinuation(CachedSuggestionsRepo repo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the high bit to mark a resumption before fetchSuggestions is re-entered with this
        // continuation.
        this.flags |= Integer.MIN_VALUE;
        return owner.fetchSuggestions(null, this);
    }
}
