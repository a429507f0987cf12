/*
 * Saved state for a suspended ModelSelector.fetchHiddenModels. On resume it stores the result,
 * sets label's sign bit and calls the method again with this object.
 */
package app.grok;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadModelsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ModelSelector selector;

    public LoadModelsContinuation(ModelSelector modelSelector, ContinuationImpl continuation) {
        super(continuation);
        this.selector = modelSelector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.selector.fetchHiddenModels(this);
    }
}
