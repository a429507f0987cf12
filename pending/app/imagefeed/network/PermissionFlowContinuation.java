/*
 * Carries ImageSaver.resolvePermission across suspensions: the denied, granted and limited
 * booleans sit alongside label and result, and invokeSuspend re-enters the method with this
 * object.
 */
package app.imagefeed.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionFlowContinuation extends ContinuationImpl {
    public boolean denied;
    public boolean granted;
    public boolean limited;
    public final ImageSaver owner;
    public int label;
    public Object result;

    public PermissionFlowContinuation(ImageSaver imageSaver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The three flags are not reset here, so the method sees the values they held before the
        // suspension.
        return this.owner.resolvePermission(this);
    }
}
