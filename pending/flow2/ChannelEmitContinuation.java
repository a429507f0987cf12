/*
 * Saved state for a suspended ChannelWriter.emit. invokeSuspend stores the resumed result, sets
 * label's sign bit and re-enters emit with a null value and this object.
 */
package flow2;

import coroutines.Continuation;
import internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelWriter writer;

    public ChannelEmitContinuation(ChannelWriter channelWriter, Continuation continuation) {
        super(continuation);
        this.writer = channelWriter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.writer.emit(null, this);
    }
}
