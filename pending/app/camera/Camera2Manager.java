/*
 * Forwards characteristic lookups and camera opening to the platform CameraManager held in the
 * inherited payload field. Each checked CameraAccessException is rethrown as the app's
 * CameraException. Payload must really be a CameraManager, or the casts fail with
 * ClassCastException.
 */
package app.camera;

import app.bridge.MultiWrapper;
import app.callbacks.CameraCallbacks;
import app.grok.ui.PersonalizationConfig;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

public class Camera2Manager extends MultiWrapper {
    @Override
    public final CameraCharacteristics getCharacteristics(String str) throws CameraException {
        try {
            // The CameraException(CameraAccessException) constructor copies the access error's
            // reason code, so callers can still tell failure kinds apart.
            return ((CameraManager) this.payload).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    @Override
    public final void openCamera2(String str, PersonalizationConfig config, CameraDevice.StateCallback stateCallback) throws CameraException {
        try {
            ((CameraManager) this.payload).openCamera(str, config, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    public Camera2Manager(Context context, CameraCallbacks cameraCallbacks) {
        super(context, cameraCallbacks);
    }
}
