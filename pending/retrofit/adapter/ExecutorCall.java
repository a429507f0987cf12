/*
 * An HttpCall that forwards every operation to a delegate call while keeping an Executor alongside
 * it. Only enqueue adds anything: it rejects a null callback and hands the delegate a
 * DelegatingCallback built from this call and the caller's callback.
 */
package retrofit.adapter;

import java.util.Objects;
import java.util.concurrent.Executor;

import adapters.DelegatingCallback;
import http.HttpRequest;
import stream.Deadline;

public final class ExecutorCall implements HttpCall {
  public final Executor callbackExecutor;
  public final HttpCall delegate;

  public ExecutorCall(Executor callbackExecutor, HttpCall delegate) {
    this.callbackExecutor = callbackExecutor;
    this.delegate = delegate;
  }

  @Override public final void cancel() {
    delegate.cancel();
  }

  @Override public final HttpCall clone() {
    // Cloning copies the delegate and reuses the same executor.
    return new ExecutorCall(callbackExecutor, delegate.clone());
  }

  @Override public final void enqueue(ResponseCallback callback) {
    Objects.requireNonNull(callback, "callback == null");
    delegate.enqueue(new DelegatingCallback(this, callback, false));
  }

  @Override public final boolean isCanceled() {
    return delegate.isCanceled();
  }

  @Override public final boolean isExecuted() {
    return delegate.isExecuted();
  }

  @Override public final HttpRequest request() {
    return delegate.request();
  }

  @Override public final Deadline timeout() {
    return delegate.timeout();
  }
}
