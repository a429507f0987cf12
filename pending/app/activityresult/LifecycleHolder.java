package app.activityresult;

import androidx.lifecycle.w_2;

import java.util.ArrayList;

public final class LifecycleHolder {
    public final w_2 owner;
    public final ArrayList pendingEntries;

    /**
     * Starts with an empty pendingEntries list; owner is kept as given.
     */
    public LifecycleHolder(w_2 owner) {
        this.owner = owner;
        this.pendingEntries = new ArrayList<>();
    }
}
