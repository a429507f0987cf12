/*
 * Saved state for a suspended ModelSelector.loadModelOverrides, with a models list kept across the
 * suspension. invokeSuspend stores the result, sets label's sign bit and calls it again with null
 * and itself.
 */
package app.grok;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class FetchModelsContinuation extends ContinuationImpl {
    public Object result;
    public List models;
    public int label;
    public final ModelSelector selector;

    public FetchModelsContinuation(ModelSelector modelSelector, ContinuationImpl continuation) {
        super(continuation);
        this.selector = modelSelector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.selector.loadModelOverrides(null, this);
    }
}
