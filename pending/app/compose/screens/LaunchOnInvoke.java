/*
 * Acts as a callback that, on each invoke, launches a coroutine in the stored scope. That
 * coroutine runs a LaunchOnInvokeBlock built from the row state, threshold, enabled flag and the
 * two mutable values. The callback returns true immediately, without waiting for the block.
 */
package app.compose.screens;

import callback.Callback2;
import coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import runtime.MutableValue;

public final class LaunchOnInvoke implements Callback2 {

    public final CoroutineScope scope;

    public final boolean enabled;

    public final MutableValue first;

    public final RowState state;

    public final float threshold;

    public final MutableValue second;

    public LaunchOnInvoke(CoroutineScope coroutineScope, RowState todayState, float f, boolean z, MutableValue pendingIndexState, MutableValue isLoadingState) {
        this.scope = coroutineScope;
        this.state = todayState;
        this.threshold = f;
        this.enabled = z;
        this.first = pendingIndexState;
        this.second = isLoadingState;
    }

    public Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        RowState todayState = this.state;
        float f = this.threshold;
        boolean z = this.enabled;
        MutableValue pendingIndexState = this.first;
        MutableValue isLoadingState = this.second;
        LaunchOnInvokeBlock launchOnInvokeBlock = new LaunchOnInvokeBlock(todayState, f, z, pendingIndexState, isLoadingState, null);
        int i = 3;
        // The two nulls and the 3 pass straight to CoroutineLauncher.launch. Each invoke builds
        // and launches a separate block, so repeated calls start repeated blocks.
        CoroutineLauncher.launch(coroutineScope, null, null, launchOnInvokeBlock, i);
        return Boolean.TRUE;
    }
}
