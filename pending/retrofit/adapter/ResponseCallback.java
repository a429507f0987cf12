/*
 * Receives a call's outcome, which is either a response or a Throwable failure.
 */
package retrofit.adapter;

public interface ResponseCallback {
    void onFailure(HttpCall call, Throwable t);

    void onResponse(HttpCall call, ApiResponse response);
}
