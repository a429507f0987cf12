/*
 * Keeps the resume point and resumed value for ImageSaver.checkPermission, and re-enters that
 * method with itself when the coroutine resumes.
 */
package app.imagefeed.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionContinuation extends ContinuationImpl {
    public final ImageSaver owner;
    public int label;
    public Object result;

    public PermissionContinuation(ImageSaver imageSaver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // No other argument is passed, so result is the only route for the resumed value.
        return this.owner.checkPermission(this);
    }
}
