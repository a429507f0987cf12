/*
 * Continuation frame for CachedSuggestionsRepo.fetchSuggestions. It keeps a monotonic time mark
 * and a results list between suspensions. On resume, invokeSuspend stores the value, sets the sign
 * bit of flags, and calls fetchSuggestions again with a null query and itself.
 */
package app.chat.search;

import java.util.List;

public final class SuggestionsMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CachedSuggestionsRepo owner;
    public int flags;
    public Object input;
    public kotlin.time.TimeSource.Monotonic.ValueTimeMark config;
    public List results;

    public SuggestionsMapContinuation(CachedSuggestionsRepo repo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.flags |= Integer.MIN_VALUE;
        return owner.fetchSuggestions(null, this);
    }
}
