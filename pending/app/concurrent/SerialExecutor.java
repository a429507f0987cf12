package app.concurrent;

import app.tasks.TaskHandle;

import app.core.TaskRunnable;
import app.ui4.UiUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// enqueue() runs Runnables one after another by chaining each one off the
// previous task; execute() hands them straight to the executor.
public final class SerialExecutor implements Executor {
  public final ExecutorService executor;
  public final Object lock = new Object();
  public TaskHandle tail = UiUtils.completedTask(null);

  public SerialExecutor(ExecutorService executor) {
    this.executor = executor;
  }

  public final TaskHandle enqueue(Runnable block) {
    // Tail is read and replaced under one lock. Without it, two callers could both chain off the
    // same previous task and run unordered.
    synchronized (lock) {
      TaskHandle prev = tail;
      TaskHandle next = prev.chain(executor, new TaskRunnable(6, block));
      tail = next;
      return next;
    }
  }

  /**
   * This bypasses the tail chain, so these runnables are not ordered against enqueue().
   */
  @Override public void execute(Runnable r) { executor.execute(r); }
}
