/*
 * Keeps one StreamBundle reference, set once in the constructor.
 */
package app.flow;

public final class StreamBundleHolder {
    public final StreamBundle bundle;

    public StreamBundleHolder(StreamBundle bundle) {
        this.bundle = bundle;
    }
}
