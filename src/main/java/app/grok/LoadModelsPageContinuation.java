/*
 * Holds the state of a suspended ModelSelector.fetchModels, with fields for a models ArrayList, a
 * flag and a GetModelsResponse. invokeSuspend records the result, sets label's sign bit and calls
 * fetchModels again with two nulls and itself.
 */
package app.grok;

import grok_api.GetModelsResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class LoadModelsPageContinuation extends ContinuationImpl {
    public int label;
    public ArrayList models;
    public boolean flag;
    public GetModelsResponse response;
    public Object result;
    public final ModelSelector selector;

    public LoadModelsPageContinuation(ModelSelector modelSelector, ContinuationImpl continuation) {
        super(continuation);
        this.selector = modelSelector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.selector.fetchModels(null, null, this);
    }
}
