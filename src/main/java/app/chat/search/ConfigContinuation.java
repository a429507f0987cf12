package app.chat.search;

public final class ConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SearchSuggestionsConfigLoader owner;
    public int flags;
    public Object input;
    public ChatSearchSuggestionsConfig config;

    public ConfigContinuation(SearchSuggestionsConfigLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the high bit to mark a resumption before loadConfig is re-entered with this
        // continuation.
        this.flags |= Integer.MIN_VALUE;
        return owner.loadConfig(this);
    }
}
