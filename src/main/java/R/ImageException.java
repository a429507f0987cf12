/*
 * IllegalArgumentException subtype whose only constructor forwards message and cause unchanged.
 */
package R;

public final class ImageException extends IllegalArgumentException {
    public ImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
