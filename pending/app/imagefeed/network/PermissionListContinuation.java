/*
 * Saves the permissions and granted lists, the resume point and the resumed value for
 * ImageSaver.collectPermissions, then re-enters that method with itself when the coroutine
 * resumes.
 */
package app.imagefeed.network;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionListContinuation extends ContinuationImpl {
    public List granted;
    public List permissions;
    public final ImageSaver owner;
    public int label;
    public Object result;

    public PermissionListContinuation(ImageSaver imageSaver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Nothing here touches the two lists, so the method finds them as it left them.
        return this.owner.collectPermissions(this);
    }
}
