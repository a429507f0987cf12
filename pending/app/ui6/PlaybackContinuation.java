/*
 * Saved state for SurfaceRenderer.resume. invokeSuspend records the resumed result and calls
 * resume again with this object, so the RenderRequest kept in state is still there after the
 * suspension.
 */
package app.ui6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import render.RenderRequest;

public final class PlaybackContinuation extends ContinuationImpl {

    public final SurfaceRenderer owner;
    public Object result;
    public int resultFlags;
    public RenderRequest state;

    public PlaybackContinuation(SurfaceRenderer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption before re-entering the suspend method
        this.resultFlags |= 0x80000000;
        return owner.resume(null, this);
    }
}
