/*
 * Holds the state of a suspended FlowUtils.collect, with fields for a ChannelSender, a Channel, a
 * FlowCollector and a flag. invokeSuspend stores the result, sets label's sign bit and calls
 * collect again with null, null, false and itself.
 */
package flow2;

import channels.Channel;
import channels.ChannelSender;
import coroutines.Continuation;
import internal.ContinuationImpl;

public final class CombineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ChannelSender sender;
    public Channel channel;
    public FlowCollector collector;
    public boolean flag;

    public CombineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.collect(null, null, false, this);
    }
}
