/*
 * Resumable state for EmitDispatcher.emit, holding the dispatcher, the resume value and a flag
 * word.
 */
package app.flow;

public final class ChannelContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public final EmitDispatcher owner;

    public ChannelContinuation(EmitDispatcher emitDispatcher, Ze.c_2 continuation) {
        super(continuation);
        this.owner = emitDispatcher;
    }

    /**
     * On resume, stores the value, sets the sign bit of resumeFlags and calls emit again with null
     * and this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
