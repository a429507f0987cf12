/*
 * A forwarding input that passes reads through unchanged. When a read throws an IOException, it
 * stores it on the owning ExceptionCatchingBody before rethrowing; other exceptions are rethrown
 * without being stored.
 */
package retrofit.adapter;

import java.io.IOException;

import stream.BufferedInput;
import stream.DataBuffer;
import stream.ForwardingInput;

public final class ThrowingSource extends ForwardingInput {
    public final ExceptionCatchingBody owner;

    public ThrowingSource(ExceptionCatchingBody exceptionCatchingBody, BufferedInput input) {
        super(input);
        this.owner = exceptionCatchingBody;
    }

    @Override
    public final long read(DataBuffer buffer, long byteCount) {
        try {
            return super.read(buffer, byteCount);
        } catch (Exception e) {
            // Remember I/O failures so the owning body can report them later.
            if (e instanceof IOException) {
                this.owner.failure = (IOException) e;
            }
            throw e;
        }
    }
}
