/*
 * Reads a value from a TransitionState on demand, choosing by kind between its current state and
 * resolveState; nothing is cached, so each call sees the state at that moment.
 */
package app.otp.ui;

import app.animation.TransitionState;
import callbacks.Callback2;

public final class StateValueGetter implements Callback2 {

    public final int kind;
    public final TransitionState stateOwner;

    public StateValueGetter(TransitionState stateOwner, int kind) {
        this.kind = kind;
        this.stateOwner = stateOwner;
    }

    @Override
    public final Object invoke() {
        // Even kinds 0 to 8 read currentState; odd kinds, and any kind below 0 or above 8, call
        // resolveState. E.g. kind 4 reads currentState, kind 12 resolves.
        switch (this.kind) {
            case 0:
                return this.stateOwner.currentState.getValue();
            case 1:
                return this.stateOwner.resolveState();
            case 2:
                return this.stateOwner.currentState.getValue();
            case 3:
                return this.stateOwner.resolveState();
            case 4:
                return this.stateOwner.currentState.getValue();
            case 5:
                return this.stateOwner.resolveState();
            case 6:
                return this.stateOwner.currentState.getValue();
            case 7:
                return this.stateOwner.resolveState();
            case 8:
                return this.stateOwner.currentState.getValue();
            default:
                return this.stateOwner.resolveState();
        }
    }
}
