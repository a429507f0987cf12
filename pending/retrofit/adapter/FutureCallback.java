/*
 * Completes a CallFuture from a call's outcome. Every failure completes it exceptionally. For kind
 * 0, a response completes it with the body only when the raw response is successful, and with an
 * ApiException otherwise. Other kinds complete it with the response itself.
 */
package retrofit.adapter;

import app.core.ApiException;

public final class FutureCallback implements ResponseCallback {
    public final int kind;
    public final CallFuture future;

    public FutureCallback(CallFuture callFuture, int i) {
        this.kind = i;
        this.future = callFuture;
    }

    @Override
    public final void onFailure(HttpCall httpCall, Throwable th) {
        switch (this.kind) {
            case 0:
                this.future.completeExceptionally(th);
                return;
            default:
                this.future.completeExceptionally(th);
                return;
        }
    }

    @Override
    public final void onResponse(HttpCall httpCall, ApiResponse response) {
        switch (this.kind) {
            case 0:
                if (response.raw.isSuccessful()) {
                    this.future.complete(response.body);
                    return;
                } else {
                    this.future.completeExceptionally(new ApiException(response));
                    return;
                }
            default:
                // There is no success check here, so an unsuccessful response still completes the
                // future normally.
                this.future.complete(response);
                return;
        }
    }
}
