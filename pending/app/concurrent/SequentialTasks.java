/*
 * Runs two task sources into one combined task. Both sources are chained with the same SlotKey and
 * the same PipeStep. That step shares a CompletionCallback, an AtomicBoolean starting at false,
 * and the Delegator whose delegate feeds the callback.
 */
package app.concurrent;

import app.slots.SlotKey;

import app.tasks.CompletionCallback;
import app.tasks.ResultSink;
import app.tasks.TaskHandle;
import app.tasks.TaskSource;

import app.pipeline.PipeStep;
import app.tracking.Delegator;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SequentialTasks {
  /**
   * The same SlotKey instance is passed to both chain calls.
   */
  public static final SlotKey zeroValue = new SlotKey(0);

  // Chains both tasks onto one shared continuation and returns the combined task.
  public static TaskHandle runBoth(TaskSource stage1, TaskSource stage2) {
    Delegator result = new Delegator(20);
    ResultSink sink = (ResultSink) result.delegate;
    CompletionCallback cont = new CompletionCallback(sink);
    AtomicBoolean done = new AtomicBoolean(false);
    PipeStep step = new PipeStep(cont, done, result, 1);
    stage1.chain(zeroValue, step);
    stage2.chain(zeroValue, step);
    // The returned task belongs to the shared CompletionCallback, not to either source.
    return cont.task;
  }
}
