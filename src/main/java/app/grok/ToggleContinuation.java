/*
 * Saved state for a suspended ModelSelectorViewModel.toUiState, with an enabled flag kept across
 * the suspension. invokeSuspend stores the result, sets label's sign bit and calls toUiState again
 * with null and itself.
 */
package app.grok;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public Object result;
    public boolean enabled;
    public int label;
    public final ModelSelectorViewModel viewModel;

    public ToggleContinuation(ModelSelectorViewModel modelSelectorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = modelSelectorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.toUiState(null, this);
    }
}
