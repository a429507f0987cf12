/*
 * Continuation for AgentMessage.resume: invokeSuspend stores the incoming result, sets the sign
 * bit of resultIndex and calls owner.resume again with this same object.
 */
package app.session2;

import suspension.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {

    public final AgentMessage owner;
    public Object result;
    public int resultIndex;
    public AgentMessage source;

    public ConfigFetchContinuation(final AgentMessage owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultIndex |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
