/*
 * Completes a callback with the installation id once an entry reaches status 3, 4 or 5, returning
 * true only in that case. onException leaves the callback untouched and returns false.
 */
package transport;

import entries.InstallationEntry;

import tasks.CompletionCallback;

public final class StatusEventHandler implements StateListener {
    public final CompletionCallback listener;

    public StatusEventHandler(CompletionCallback completionCallback) {
        this.listener = completionCallback;
    }

    @Override
    public final boolean onException(Exception exc) {
        return false;
    }

    @Override
    public final boolean onStateReached(InstallationEntry entry) {
        int i = entry.status;
        if (i != 3 && i != 4 && i != 5) {
            return false;
        }
        this.listener.trySetResult(entry.id);
        return true;
    }
}
