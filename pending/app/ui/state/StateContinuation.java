/*
 * Resume point for StateResolver.resolve. It saves the resumed value and then calls resolve again
 * with null arguments, so that call reads its progress from this object.
 */
package app.ui.state;

public final class StateContinuation extends bf.c_2 {
    public Object result;
    public String key;
    public int resultIndex;
    /**
     * The resolver whose resolve call this continuation re-enters.
     */
    public final StateResolver owner;

    public StateContinuation(StateResolver stateResolver, bf.c_2 continuation) {
        super(continuation);
        this.owner = stateResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.resultIndex |= Integer.MIN_VALUE;
        return StateResolver.resolve(this.owner, null, null, this);
    }
}
