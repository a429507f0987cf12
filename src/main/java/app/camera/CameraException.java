/*
 * A checked exception for camera failures that keeps a numeric reason. The reason is copied from a
 * CameraAccessException, or set to 10001 for a wrapped RuntimeException and to 10002 for a
 * characteristics-creation AssertionError. RETRYABLE_ERRORS holds the reasons 1 to 5.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraException extends Exception {
    public static final Set RETRYABLE_ERRORS;
    public final int reason;

    static {
        RETRYABLE_ERRORS = Collections.unmodifiableSet(new HashSet(Arrays.asList(4, 5, 1, 2, 3)));
        Collections.unmodifiableSet(new HashSet(Arrays.asList(10001, 10002)));
    }

    public CameraException(CameraAccessException e) {
        // The message and cause are taken from the access exception, not the exception itself, so
        // the CameraAccessException does not appear in the cause chain.
        super(e.getMessage(), e.getCause());
        this.reason = e.getReason();
    }

    public CameraException(RuntimeException e) {
        super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", e);
        this.reason = 10001;
        if (RETRYABLE_ERRORS.contains(10001)) {
            new CameraAccessException(10001, null, e);
        }
    }

    public CameraException(String str, AssertionError assertionError) {
        // The message is built from the given text; for example, "x" yields
        // "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): x".
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", Integer.valueOf(10002), str), assertionError);
        this.reason = 10002;
        if (RETRYABLE_ERRORS.contains(10002)) {
            new CameraAccessException(10002, str, assertionError);
        }
    }
}
