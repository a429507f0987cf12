/*
 * Continuation object keeping an EmitDispatcher, its resume value and a flag word.
 */
package app.flow;

/** Continuation for {@link EmitDispatcher#emit}. */
public final class TransformContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public final EmitDispatcher owner;

    public TransformContinuation(EmitDispatcher emitDispatcher, Ze.c_2 continuation) {
        super(continuation);
        this.owner = emitDispatcher;
    }

    /**
     * Stores the value, sets the sign bit in resumeFlags, then calls emit on the dispatcher again
     * with null and this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
