/*
 * Unchecked exception with constructors for a plain message, a cause, or a retrofit Response; a
 * Response becomes a message such as "HTTP 404 Not Found". The overloads that take an extra int
 * kind ignore it and behave like the matching overload without it.
 */
package app.core;

import retrofit2.Response;

public class ApiException extends RuntimeException {
   public ApiException(int kind) {
      // Kind 11 selects the null-context message, every other kind the missing-fields one.
      super(kind == 11
            ? "Context cannot be null"
            : "Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
   }

   public ApiException(String message) {
      super(message);
   }

   public ApiException(String message, Throwable cause) {
      super(message, cause);
   }

   public ApiException(Throwable cause) {
      super(cause);
   }

   public ApiException(Response result) {
      super("HTTP " + result.code() + " " + result.message());
   }

   public ApiException(String message, int kind) {
      super(message);
   }

   public ApiException(String message, Throwable cause, int kind) {
      super(message, cause);
   }

   public ApiException(Throwable cause, int kind) {
      super(cause);
   }
}
