/*
 * Bridges a call to a Kotlin suspend function. It adapts the call, takes the continuation from the
 * last argument, and enqueues the call with a callback that resumes that continuation.
 */
package retrofit.adapter;

import app.media2.RequestTemplate;
import app.ui.components2.ComposeUtilsKt;
import app.ui.util.ComposeHelpers;
import callbacks.ContinuationCallback;
import continuations.ContinuationSink;
import http.CallFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendAdapted extends ServiceMethod {
  public final CallAdapter callAdapter;

  public SuspendAdapted(RequestTemplate requestFactory, CallFactory callFactory, Converter responseConverter, CallAdapter callAdapter) {
    super(requestFactory, callFactory, responseConverter);
    this.callAdapter = callAdapter;
  }

  @Override
  public final Object adapt(NetworkCall httpCall, Object[] args) {
    HttpCall call = (HttpCall) this.callAdapter.adapt(httpCall);
    // The continuation must be the last argument, so args cannot be empty.
    Continuation continuation = (Continuation) args[args.length - 1];

    try {
      ContinuationSink sink = new ContinuationSink(1, ComposeHelpers.intercept(continuation));
      sink.initCancellability();
      // Registered before enqueue, so cancelling the coroutine cancels the call.
      sink.invokeOnCancellation(new CallCanceller(call, 2));
      call.enqueue(new ContinuationCallback(sink, 2));
      Object result = sink.getResult();
      return result;
    } catch (Exception e) {
      ComposeUtilsKt.resumeWithException(e, continuation);
      // The exception is delivered through the continuation, and the suspended marker tells the
      // caller to wait for it.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
  }
}
