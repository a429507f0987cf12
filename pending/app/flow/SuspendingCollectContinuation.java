/*
 * Suspension state for RemoteParticipant.collectItem, holding an iterator, the current item and a
 * source participant beside the resume value.
 */
package app.flow;

import java.util.Iterator;

/** Continuation class for {@link RemoteParticipant#collectItem}. */
public final class SuspendingCollectContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public Ke.I_2 item;
    public RemoteParticipant source;
    public Iterator iterator;
    public final RemoteParticipant owner;

    public SuspendingCollectContinuation(RemoteParticipant owner, bf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Unlike the emit continuations, collectItem receives nothing but this object when resuming.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.collectItem(this);
    }
}
