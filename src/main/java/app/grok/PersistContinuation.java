/*
 * Saved state for a suspended ModelSelectorViewModel.loadItems, with a ModelSelectorData field
 * kept across the suspension. invokeSuspend stores the result, sets label's sign bit and re-enters
 * loadItems with null and itself.
 */
package app.grok;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PersistContinuation extends ContinuationImpl {
    public Object result;
    public ModelSelectorData data;
    public int label;
    public final ModelSelectorViewModel viewModel;

    public PersistContinuation(ModelSelectorViewModel modelSelectorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = modelSelectorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadItems(null, this);
    }
}
