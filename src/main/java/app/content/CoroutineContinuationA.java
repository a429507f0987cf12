/*
 * Continuation frame for the loader's loadConfig suspend call; it keeps the resume result and the
 * state label that loadConfig reads when re-entered.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuationA extends ContinuationImpl {

    public final CameraConfigLoader loader;

    /**
     * State label of the suspend call; invokeSuspend sets its sign bit on each resume.
     */
    public int label;

    public Object result;

    public CoroutineContinuationA(CameraConfigLoader cameraConfigLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = cameraConfigLoader;
    }

    @Override // coroutines.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadConfig(this);
    }
}
