/*
 * A service method whose result is simply the call adapter's output for the call; the invocation
 * arguments are ignored.
 */
package retrofit.adapter;

import app.media2.RequestTemplate;
import http.CallFactory;

public final class DirectAdapted extends ServiceMethod {
  public final CallAdapter callAdapter;

  public DirectAdapted(RequestTemplate requestFactory, CallFactory callFactory, Converter responseConverter, CallAdapter callAdapter) {
    super(requestFactory, callFactory, responseConverter);
    this.callAdapter = callAdapter;
  }

  @Override
  public final Object adapt(NetworkCall httpCall, Object[] args) {
    return callAdapter.adapt(httpCall);
  }
}
