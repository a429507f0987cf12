/*
 * Unchecked exception carrying a message, with or without a cause, and adding nothing else to
 * RuntimeException.
 */
package app.core;

public final class FrameworkException extends RuntimeException {
   public FrameworkException(String message) {
      super(message);
   }

   public FrameworkException(String message, Throwable cause) {
      super(message, cause);
   }
}
