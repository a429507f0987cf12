/*
 * Front for native crash-session data. While the delegate reference is null, reads fall back to a
 * no-op session, to false for readiness and to false for session lookup, and opening a session is
 * only queued.
 */
package crashlytics.session;

import Fa.s_2;

import Oa.n0_2;

import com.google.android.gms.internal.measurement.G2_2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/** Reads go through the delegate when one is set; opening a session is deferred through the queue. */
public final class NativeSessionRecorder {
    public static final ImageSaver NOOP_SESSION = new ImageSaver();
    /**
     * Starts null, and this class never sets it.
     */
    public final AtomicReference<NativeSessionRecorder> delegate = new AtomicReference<>(null);
    public final s_2 deferredQueue;

    public NativeSessionRecorder(s_2 deferredQueue) {
        this.deferredQueue = deferredQueue;
        // Registers a Fa.a_2 task, built with mode 3 and this recorder, on the queue during
        // construction.
        deferredQueue.a(new Fa.a_2(3, this));
    }

    public final ImageSaver getSession(String sessionId) {
        NativeSessionRecorder delegateRecorder = (NativeSessionRecorder) delegate.get();
        return delegateRecorder == null ? NOOP_SESSION : delegateRecorder.getSession(sessionId);
    }

    public final boolean isReady() {
        NativeSessionRecorder delegateRecorder = (NativeSessionRecorder) delegate.get();
        return delegateRecorder != null && delegateRecorder.isReady();
    }

    public final boolean hasSession(String sessionId) {
        NativeSessionRecorder delegateRecorder = (NativeSessionRecorder) delegate.get();
        return delegateRecorder != null && delegateRecorder.hasSession(sessionId);
    }

    /**
     * Logs at VERBOSE (2) under the FirebaseCrashlytics tag only when that level is loggable. It
     * then queues a DeferredSessionOpener whose a method calls deferOpenSession on the recorder
     * its provider returns.
     */
    public final void deferOpenSession(String sessionId, long timeOffset, n0_2 viewModel) {
        String message = G2_2.l("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        DeferredSessionOpener opener = new DeferredSessionOpener(sessionId, timeOffset, viewModel);
        deferredQueue.a(opener);
    }
}
