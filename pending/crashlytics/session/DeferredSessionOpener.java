/*
 * Task with two roles chosen by constructor: with a session id and view model, it opens a native
 * session through a provided recorder; with a context and record, it posts a timestamped event.
 */
package crashlytics.session;

import Oa.n0_2;

/** Runs one of two deferred actions, chosen by the constructor that built it. */
public final class DeferredSessionOpener implements fb.a_2, k9.b_2 {
    public final Object target;
    public final Object payload;
    public final long timeOffset;

    /**
     * Meant for execute; calling a on this instance fails its String cast.
     */
    public DeferredSessionOpener(i9.h_2 context, c9.i_2 record, long timeOffset) {
        this.target = context;
        this.payload = record;
        this.timeOffset = timeOffset;
    }

    /**
     * Meant for a; execute would fail casting the String target to i9.h_2.
     */
    public DeferredSessionOpener(String sessionId, long timeOffset, n0_2 viewModel) {
        this.target = sessionId;
        this.timeOffset = timeOffset;
        this.payload = viewModel;
    }

    @Override
    public void a(fb.b_2 instance) {
        NativeSessionRecorder recorderComponent = (NativeSessionRecorder) instance.get();
        recorderComponent.deferOpenSession((String) target, (long) timeOffset, (n0_2) payload);
    }

    @Override
    public Object execute() {
        i9.h_2 sessionContext = (i9.h_2) target;
        // Example: if getTime returns 1000 and timeOffset is 250, the event carries 1250.
        long timestamp = sessionContext.g.getTime() + this.timeOffset;
        ((j9.h_2) sessionContext.c).j(new j9.e_2(timestamp, (c9.i_2) payload));
        return null;
    }
}
