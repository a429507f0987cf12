package app.chat.search;

public final class ConfigContinuation extends bf.c_2 {
    public final SearchSuggestionsConfigLoader owner;
    public int flags;
    public Object input;
    public ChatSearchSuggestionsConfig config;

    public ConfigContinuation(SearchSuggestionsConfigLoader loader, bf.c_2 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the high bit to mark a resumption before getConfig is re-entered with this
        // continuation.
        this.flags |= Integer.MIN_VALUE;
        return owner.getConfig(this);
    }
}
