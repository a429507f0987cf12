/*
 * Pairs a Lifecycle with a list of pending entries, which starts empty and is created once per
 * holder.
 */
package app.activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleHolder {
    public final Lifecycle owner;
    public final ArrayList pendingEntries;

    public LifecycleHolder(Lifecycle owner) {
        this.owner = owner;
        this.pendingEntries = new ArrayList<>();
    }
}
