/*
 * Shared request options: one carries "GET", one carries no value, and one carries
 * RequestHeaders.DEFAULT.
 */
package app.compose.vector;

import request.RequestOption;

public abstract class HttpMethods {
    public static final RequestOption getMethod = new RequestOption("GET");
    public static final RequestOption noMethod = new RequestOption(null);
    public static final RequestOption namedMethod = new RequestOption(RequestHeaders.DEFAULT);
}
