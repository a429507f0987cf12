/*
 * Coroutine scope that reuses the delegate's context and keeps the Surface read from a
 * RenderRequest.
 */
package app.ui6;

import android.view.Surface;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import render.RenderRequest;

public final class SurfaceScope implements CoroutineScope {

    public final CoroutineScope delegate;
    public final Surface surface;

    public SurfaceScope(CoroutineScope delegate, RenderRequest request) {
        this.delegate = delegate;
        // Only the surface is kept, not the request, so later changes to request.surface are not
        // seen here.
        this.surface = request.surface;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }
}
