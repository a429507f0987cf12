/*
 * Suspension state for RemoteParticipant.emitItem, keeping the participant, the resume value and a
 * flag word.
 */
package app.flow;

public final class ExecuteContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public final RemoteParticipant owner;

    public ExecuteContinuation(RemoteParticipant reRegistrationScope, bf.c_2 continuation) {
        super(continuation);
        this.owner = reRegistrationScope;
    }

    /**
     * A finished result from emitItem is wrapped in a new Ue.q_2, while the suspension marker is
     * returned unwrapped.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        Object collect = this.owner.emitItem(null, this);
        return collect == af.a_2.COROUTINE_SUSPENDED ? collect : new Ue.q_2(collect);
    }
}
