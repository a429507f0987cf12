/*
 * Suspension state for RemoteParticipant.flushBuffer, with a flow reference, four object slots and
 * a done flag kept beside the resume value.
 */
package app.flow;

/** Multi-step continuation class. */
public final class MultiStepContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public Of.a_2 flow;
    public Object first;
    public Object second;
    public Object third;
    public boolean done;
    public Object fourth;
    public final RemoteParticipant owner;

    public MultiStepContinuation(RemoteParticipant reRegistrationScope, bf.c_2 continuation) {
        super(continuation);
        this.owner = reRegistrationScope;
    }

    /**
     * Re-enters flushBuffer with a null first argument, false and this object, after setting the
     * top bit of resumeFlags.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.flushBuffer(null, false, this);
    }
}
