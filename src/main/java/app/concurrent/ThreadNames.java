/*
 * Returns the name of whichever thread calls currentThreadName, read at call time.
 */
package app.concurrent;

public final class ThreadNames {
  public static String currentThreadName() {
    return Thread.currentThread().getName();
  }
}
