/*
 * A CompletableFuture bound to the NetworkCall that produces its value, so cancelling the future
 * can also cancel the call.
 */
package retrofit.adapter;

import java.util.concurrent.CompletableFuture;

public final class CallFuture extends CompletableFuture {
  public final NetworkCall call;

  public CallFuture(NetworkCall call) {
    this.call = call;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // Without the interrupt flag only the future is cancelled, and the call keeps running.
    if (mayInterruptIfRunning) call.cancel();
    return super.cancel(mayInterruptIfRunning);
  }
}
