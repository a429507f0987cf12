/*
 * Adapts a SurfaceTextureHelper to Closeable. The first close stops its listening, then disposes
 * it, and the disposed flag turns later calls into no-ops. A null helper is accepted and only sets
 * the flag.
 */
package app.resources;

import java.io.Closeable;

import livekit.org.webrtc.SurfaceTextureHelper;

public final class SurfaceHelperCloser implements Closeable {
  public boolean disposed;
  public final SurfaceTextureHelper helper;

  public SurfaceHelperCloser(SurfaceTextureHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void close() {
    SurfaceTextureHelper helper;
    if (!this.disposed) {
      this.disposed = true;
      helper = this.helper;
      if (helper != null) {
        helper.stopListening();
      }
      if (helper != null) {
        helper.dispose();
      }
    }
  }
}
