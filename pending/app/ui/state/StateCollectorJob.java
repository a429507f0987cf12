package app.ui.state;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that invokes the callback currently held in state. Reading it at run time picks
 * up the latest value, not the one at creation.
 */
public final class StateCollectorJob extends bf.j_2 implements Function2 {
    public final e3.h0_2 state;

    public StateCollectorJob(e3.h0_2 mutableState, Ze.c_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    public final Ze.c_2 create(Object obj, Ze.c_2 continuation) {
        return new StateCollectorJob(this.state, continuation);
    }

    /**
     * Each call builds a fresh instance and runs it to the end without suspending, then returns
     * the unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        StateCollectorJob stateCollectorJob = (StateCollectorJob) create((Ff.A_2) obj, (Ze.c_2) obj2);
        Ue.J_2 unit = Ue.J_2.a;
        stateCollectorJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        af.a_2 coroutineIntrinsics = af.a_2.COROUTINE_SUSPENDED;
        ya.b_2.N(obj);
        ((kf.a_2) this.state.getValue()).invoke();
        return Ue.J_2.a;
    }
}
