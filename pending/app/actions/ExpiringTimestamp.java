/*
 * Thread-safe interval gate: records a monotonic start time and lets a caller pass once
 * maxAgeMillis have elapsed or forced is set.
 */
package app.actions;

import app.time.Duration;
import app.time.DurationCompanion;
import app.time.DurationUnit;
import app.time.MonotonicClock;
import app.time.TimeMark;

import app.ui.support.ComposeHelpersKt;

public final class ExpiringTimestamp {
    /**
     * When true, the next isFresh call passes whatever the elapsed time, and clears it.
     */
    public boolean forced;
    public final int maxAgeMillis;
    public long timestamp;

    public ExpiringTimestamp(int i) {
        this.maxAgeMillis = i;
        this.timestamp = MonotonicClock.now();
    }

    // Returns true and restarts the timer once maxAgeMillis have passed or a refresh was forced.
    public static boolean isFresh(ExpiringTimestamp expiringTimestamp) {
        DurationCompanion companion = Duration.Companion;
        long durationOf = ComposeHelpersKt.durationOf(expiringTimestamp.maxAgeMillis, DurationUnit.MILLISECONDS);
        // Locking the instance makes check and reset one step, so two threads cannot both pass.
        // With maxAgeMillis 500, 600 ms elapsed returns true; 300 ms returns false.
        synchronized (expiringTimestamp) {
            if (expiringTimestamp.forced || Duration.compare(TimeMark.elapsedSince(expiringTimestamp.timestamp), durationOf) >= 0) {
                expiringTimestamp.timestamp = MonotonicClock.now();
                expiringTimestamp.forced = false;
                return true;
            }
            return false;
        }
    }
}
