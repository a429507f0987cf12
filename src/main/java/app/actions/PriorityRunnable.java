/*
 * Runnable wrapper: variant 0 runs the task as is, and any other variant first raises the current
 * thread's priority (negative is higher on Android) and then runs it.
 */
package app.actions;

public final class PriorityRunnable implements Runnable {
    public final int variant;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int i) {
        this.variant = i;
        this.task = runnable;
    }

    public final void run() {
        switch (this.variant) {
            case 0:
                this.task.run();
                return;
            default:
                android.os.Process.setThreadPriority(-3);
                this.task.run();
                return;
        }
    }
}
