/*
 * Implements ComponentHolder by keeping one ComposableLambda, set at construction and never
 * reassigned.
 */
package app.ui.table;

import androidx.compose.runtime.internal.ComposableLambda;

public final class StateHolder implements ComponentHolder {

    public final ComposableLambda store;

    public StateHolder(ComposableLambda composableLambda) {
        this.store = composableLambda;
    }
}
