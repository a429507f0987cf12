/*
 * Wraps an Action and, whatever kind holds, invokes it and returns Unit.INSTANCE. Every switch
 * branch is identical, so the wrapped action's own return value is always discarded.
 */
package app.feedback2;

import kotlin.Unit;

import app.actions.Action;

public final class ActionInvoker implements Action {
    /**
     * Any int is accepted; the values 0 to 4 and all others reach the same call.
     */
    public final int kind;
    public final Action action;

    public ActionInvoker(int i, Action action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
