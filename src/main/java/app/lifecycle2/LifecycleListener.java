/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to provide.
 */
package app.lifecycle2;

public interface LifecycleListener {
  void onStart();
  void onStop();
}
