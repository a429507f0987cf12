/*
 * Holds five shared constants, each created once in the static initializer from its own name
 * string and a zero argument; the class is abstract and keeps no instance state.
 */
package coroutine;

import Kf.v_2;

public abstract class SuspendStates {
    public static final v_2 stateReg;
    public static final v_2 stateCompleted;
    public static final v_2 stateCancelled;
    public static final v_2 noResult;
    public static final v_2 paramClause0;

    static {
        stateReg = new v_2("STATE_REG",0);
        stateCompleted = new v_2("STATE_COMPLETED",0);
        stateCancelled = new v_2("STATE_CANCELLED",0);
        noResult = new v_2("NO_RESULT",0);
        paramClause0 = new v_2("PARAM_CLAUSE_0",0);

    }

}
