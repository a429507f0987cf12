/*
 * Wraps a response payload so that read errors are remembered. Its source passes the delegate's
 * stream through a ThrowingSource, which stores any IOException in failure before rethrowing it,
 * and then buffers the result. Length, type and close go straight to the delegate.
 */
package retrofit.adapter;

import java.io.IOException;

import http.ContentType;
import http.ResponsePayload;
import stream.BufferedInput;
import stream.RealBufferedInput;
import stream.Streams;

public final class ExceptionCatchingBody extends ResponsePayload {
    public final ResponsePayload delegate;
    /**
     * Null until a read throws an IOException; a later failure overwrites an earlier one.
     */
    public IOException failure;
    public final RealBufferedInput source;

    public ExceptionCatchingBody(ResponsePayload responsePayload) {
        this.delegate = responsePayload;
        this.source = Streams.buffer(new ThrowingSource(this, responsePayload.source()));
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final BufferedInput source() {
        return this.source;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final ContentType contentType() {
        return this.delegate.contentType();
    }
}
