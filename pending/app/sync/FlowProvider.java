/*
 * Dagger factory whose get builds a new SyncState on every call.
 */
package app.sync;

public final class FlowProvider implements dagger.internal.Factory {
    public static final TimelineKey Companion = new TimelineKey();

    @Override
    public final Object get() {
        Companion.getClass();
        return new SyncState();
    }
}
