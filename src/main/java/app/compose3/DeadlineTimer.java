/*
 * Reports the nanoseconds left until deadlineNanos, or Long.MAX_VALUE when infinite is set.
 */
package app.compose3;

public final class DeadlineTimer {
    public boolean infinite;
    public long deadlineNanos;

    public final long remainingNanos() {
        if (this.infinite) {
            return Long.MAX_VALUE;
        }
        // The result is clamped at zero, so a deadline that has passed reads 0 and never a
        // negative value.
        return java.lang.Math.max(0L, this.deadlineNanos - java.lang.System.nanoTime());
    }
}
