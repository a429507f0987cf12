/*
 * Describes an asynchronous HTTP call that can be enqueued, cancelled and cloned, and that exposes
 * its request, timeout and state.
 */
package retrofit.adapter;

import http.HttpRequest;
import stream.Deadline;

public interface HttpCall<T> extends Cloneable {

  void cancel();

  /** Returns a replica of this call. */
  HttpCall clone();

  void enqueue(ResponseCallback callback);

  boolean isCanceled();

  boolean isExecuted();

  HttpRequest request();

  Deadline timeout();
}
