/*
 * Chooses a camera manager wrapper by API level and keeps one CameraCharacteristicsCache per
 * camera id. As a result, each id's characteristics are fetched from the platform at most once per
 * instance. create is the entry point, and getCameraInfo serialises all lookups on the cache map.
 */
package app.camera;

import app.bridge.MultiWrapper;
import app.callbacks.CameraCallbacks;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.ArrayMap;

public final class CameraManagerCompat {
    public final ArrayMap cache = new ArrayMap(4);
    public final MultiWrapper manager;

    public CameraManagerCompat(MultiWrapper manager) {
        this.manager = manager;
    }

    public static CameraManagerCompat create(Context context) {
        MultiWrapper manager;
        // API 30 and later get ConcurrentCameraManager, API 29 gets Camera2Manager, and anything
        // older a plain MultiWrapper; none of them receives callbacks.
        if (Build.VERSION.SDK_INT >= 30) {
            manager = new ConcurrentCameraManager(context, null);
        } else {
            manager = Build.VERSION.SDK_INT >= 29 ? new Camera2Manager(context, null) : new MultiWrapper(context, (CameraCallbacks) null);
        }
        return new CameraManagerCompat(manager);
    }

    public final CameraCharacteristicsCache getCameraInfo(String str) throws CameraException {
        CameraCharacteristicsCache cameraCharacteristicsCache;
        // Holding the map lock across the platform query means two threads asking for the same id
        // end up sharing one cache entry.
        synchronized (this.cache) {
            cameraCharacteristicsCache = (CameraCharacteristicsCache) this.cache.get(str);
            if (cameraCharacteristicsCache == null) {
                try {
                    CameraCharacteristics cameraCharacteristics = this.manager.getCharacteristics(str);
                    cameraCharacteristicsCache = new CameraCharacteristicsCache(cameraCharacteristics, str);
                    this.cache.put(str, cameraCharacteristicsCache);
                } catch (AssertionError e) {
                    throw new CameraException(e.getMessage(), e);
                }
            }
        }
        return cameraCharacteristicsCache;
    }
}
