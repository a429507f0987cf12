/*
 * Frees a surface and its texture once a frame result arrives, then lets the owning host release
 * itself if nothing else is active.
 */
package app.background.tasks;

import surfaces.SurfaceState;

import frames.FrameCallback;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseCallback implements FrameCallback {
    public final DeferredTaskHost owner;
    public final SurfaceState state;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaseCallback(DeferredTaskHost deferredTaskHost, SurfaceState surfaceState, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = deferredTaskHost;
        this.state = surfaceState;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    /**
     * The result is ignored; getClass() throws NullPointerException early if the owner is null.
     * The state's references are cleared under its lock before release, the frame listener is
     * removed before the texture is released, and activeSurfaces is decremented before
     * releaseIfIdle so that call counts this surface as gone.
     */
    @Override // frames.FrameCallback
    public final void onResult(Object result) {
        DeferredTaskHost deferredTaskHost = this.owner;
        deferredTaskHost.getClass();
        SurfaceState surfaceState = this.state;
        synchronized (surfaceState.lock) {
            surfaceState.attachedTexture = null;
            surfaceState.attachedSurface = null;
        }
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        deferredTaskHost.activeSurfaces--;
        deferredTaskHost.releaseIfIdle();
    }
}
