/*
 * Continuation that keeps a state machine's last result, label and saved state, and re-enters that
 * state machine each time it is resumed.
 */
package coroutine;

import bf.c_2;

public final class StateMachineContinuation extends c_2 {
    public Object result;
    public int label;
    public StateMachine state;
    public final StateMachine stateMachine;

    public StateMachineContinuation(StateMachine stateMachine, c_2 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the call as a resumption after suspension
        this.label |= Integer.MIN_VALUE;
        // Passes itself back so execute can read the stored result and the flagged label.
        return this.stateMachine.execute(this);
    }
}
