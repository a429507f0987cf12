/*
 * Holds the state of a suspended ImageFeedCollector.emit. When resumed, it stores the result, sets
 * label's sign bit and calls emit again with a null value and this object as continuation.
 */
package flow2;

import coroutines.Continuation;
import app.grok.feed.ImageFeedCollector;
import internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageFeedCollector collector;

    public SharedEmitContinuation(ImageFeedCollector imageFeedCollector, Continuation continuation) {
        super(continuation);
        this.collector = imageFeedCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
