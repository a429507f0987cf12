/*
 * Holds a single DownloadDependencies value, with a shared StateFactory exposed as the static
 * Companion.
 */
package app.media;

public final class StateHolder {
    public static final StateFactory Companion = new StateFactory();
    public final DownloadDependencies state;

    public StateHolder(DownloadDependencies downloadDependencies) {
        this.state = downloadDependencies;
    }
}
