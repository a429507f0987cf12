/*
 * Pairs a CameraDevice with its DeviceCallbacks by handing both to CameraDeviceBase, adding no
 * behaviour of its own.
 */
package app.camera;

import app.handlers.DeviceCallbacks;
import app.hardware.CameraDeviceBase;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceWrapper extends CameraDeviceBase {
    public CameraDeviceWrapper(CameraDevice cameraDevice, DeviceCallbacks deviceCallbacks) {
        super(cameraDevice, deviceCallbacks);
    }
}
