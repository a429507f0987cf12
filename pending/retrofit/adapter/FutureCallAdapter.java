/*
 * Adapts a call into a CallFuture and starts it at once by enqueueing a FutureCallback of the same
 * kind. Kind 0 futures complete with the body, and other kinds with the whole response.
 */
package retrofit.adapter;

import java.lang.reflect.Type;

public final class FutureCallAdapter implements CallAdapter {
    public final int kind;
    public final Type responseType;

    public FutureCallAdapter(int i, Type type) {
        this.kind = i;
        this.responseType = type;
    }

    @Override
    public final Object adapt(HttpCall httpCall) {
        switch (this.kind) {
            case 0:
                // The call must be a NetworkCall; any other HttpCall fails this cast.
                NetworkCall call = (NetworkCall) httpCall;
                CallFuture callFuture = new CallFuture(call);
                call.enqueue(new FutureCallback(callFuture, 0));
                return callFuture;
            default:
                NetworkCall responseCall = (NetworkCall) httpCall;
                CallFuture responseFuture = new CallFuture(responseCall);
                responseCall.enqueue(new FutureCallback(responseFuture, 1));
                return responseFuture;
        }
    }

    @Override
    public final Type responseType() {
        // Both kinds report the type given to the constructor.
        switch (this.kind) {
            case 0:
                return this.responseType;
            default:
                return this.responseType;
        }
    }
}
