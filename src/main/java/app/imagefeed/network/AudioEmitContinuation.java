/*
 * Holds the resume point and resumed value for ChatFlow.emit, and when the coroutine resumes calls
 * emit again with null and this object.
 */
package app.imagefeed.network;

import app.chat2.ChatFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioEmitContinuation extends ContinuationImpl {
    public final ChatFlow flow;
    public int label;
    public Object result;

    public AudioEmitContinuation(ChatFlow chatFlow, Continuation continuation) {
        super(continuation);
        this.flow = chatFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Saved before re-entry because emit receives null, not obj, as its value.
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
