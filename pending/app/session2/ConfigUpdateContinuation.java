/*
 * Continuation for ConfigUpdater.update: on resume it stores the result, sets the sign bit of
 * resultIndex and calls update again with two null arguments and itself.
 */
package app.session2;

import suspension.ContinuationImpl;

public final class ConfigUpdateContinuation extends ContinuationImpl {

    public final ConfigUpdater owner;
    public int resultIndex;
    public Object result;

    public ConfigUpdateContinuation(final ConfigUpdater owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultIndex |= Integer.MIN_VALUE;
        return owner.update(null, null, this);
    }
}
