/*
 * Resume point for ChatComponent.loadModelIdMap. On resumption it stores the result, marks the
 * label, and calls loadModelIdMap again with itself, so that function picks up where it suspended.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;

    public final ChatComponent component;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ChatComponent.loadModelIdMap(this.component, this);
    }

    public LoadContinuation(ChatComponent chatComponent, ContinuationImpl continuation) {
        super(continuation);
        this.component = chatComponent;
    }
}
