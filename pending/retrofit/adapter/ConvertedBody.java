/*
 * A response payload that reports only a content type and a length. It carries no bytes, so asking
 * for its source throws IllegalStateException.
 */
package retrofit.adapter;

import http.ContentType;
import http.ResponsePayload;
import stream.BufferedInput;

public final class ConvertedBody extends ResponsePayload {
  public final ContentType contentType;
  public final long contentLength;

  public ConvertedBody(ContentType contentType, long contentLength) {
    this.contentType = contentType;
    this.contentLength = contentLength;
  }

  @Override public final long contentLength() {
    return contentLength;
  }

  @Override public final ContentType contentType() {
    return contentType;
  }

  /**
   * Any caller that tries to read this body's bytes gets the exception instead of data.
   */
  @Override public final BufferedInput source() {
    throw new IllegalStateException("Cannot read raw response body of a converted body.");
  }
}
