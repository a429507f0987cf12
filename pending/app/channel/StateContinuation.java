/*
 * Continuation for ScaffoldArgs.run. On resume it stores the result, sets the top bit of label as
 * a resume marker, and calls run again with itself so run can continue from the saved label.
 */
package app.channel;

public final class StateContinuation extends bf.c_2 {
    public Object result;
    public l8.h_2 savedState;
    public int label;
    public final ScaffoldArgs this$0;

    public StateContinuation(ScaffoldArgs scaffoldArgs, bf.c_2 continuation) {
        this.this$0 = scaffoldArgs;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, null, this);
    }
}
