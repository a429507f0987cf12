/*
 * Resumption object for DownloadComponent.requestWritePermission: invokeSuspend stores the
 * incoming result, marks state, and calls requestWritePermission again with its owner and itself.
 */
package app.media;

import app.coroutines.BaseContinuation;

public final class SuspendContinuation extends BaseContinuation {
    public final DownloadComponent owner;
    public int state;
    public Object result;

    public SuspendContinuation(DownloadComponent owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sets the high bit of the label before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return DownloadComponent.requestWritePermission(this.owner, this);
    }
}
