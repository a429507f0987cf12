/*
 * Extends Camera2Manager for API 30 and later: getEmptySet returns the platform's set of camera-id
 * combinations that can stream concurrently, with access errors rethrown as CameraException.
 */
package app.camera;

import app.callbacks.CameraCallbacks;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

public final class ConcurrentCameraManager extends Camera2Manager {
    @Override
    public final Set getEmptySet() throws CameraException {
        try {
            return ((CameraManager) this.payload).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    public ConcurrentCameraManager(Context context, CameraCallbacks cameraCallbacks) {
        super(context, cameraCallbacks);
    }
}
