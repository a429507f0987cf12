/*
 * Exposes two mutable states as a ScopeProvider, taking the context from the first and the
 * transition from the second.
 */
package app.compose2;

import app.ui.ScopeProvider;
import app.dispatch4.MutableState;
import app.animation.TransitionState;
import app.scope.ScopeContext;

public final class StateHolder implements ScopeProvider {
    public final MutableState stateA;
    public final MutableState stateB;

    public StateHolder(MutableState mutableState, MutableState mutableState2) {
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override // app.ui.ScopeProvider
    public final ScopeContext context() {
        // The value is read on each call, so later writes to the state are seen; a value of
        // another type throws ClassCastException.
        return (ScopeContext) this.stateA.getValue();
    }

    @Override // app.ui.ScopeProvider
    public final TransitionState transition() {
        return (TransitionState) this.stateB.getValue();
    }
}
