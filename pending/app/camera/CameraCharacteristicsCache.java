/*
 * Caches the values read from one camera's CameraCharacteristics, keyed by characteristic key, so
 * repeated lookups skip the platform call. getDefaultTorchLevel, getStreamMapper and hasFlash all
 * read through getCharacteristic. The cache map is guarded by this object's monitor. The stream
 * mapper is built on first request and then reused.
 */
package app.camera;

import app.bridge.MultiWrapper;
import app.media2.TaggedHolder;
import app.ui.ComponentHolder;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import java.util.HashMap;

public final class CameraCharacteristicsCache {
    /**
     * Holds only non-null values, since null lookup results are never stored; a key the device
     * lacks is queried again on every call.
     */
    public final HashMap cache = new HashMap();
    public final String cameraId;
    public final MultiWrapper characteristics;
    public ComponentHolder streamMapper = null;

    public CameraCharacteristicsCache(CameraCharacteristics cameraCharacteristics, String str) {
        this.characteristics = new MultiWrapper(8, cameraCharacteristics);
        this.cameraId = str;
    }

    public final Object getCharacteristic(CameraCharacteristics.Key key) {
        Object obj2;
        // The sensor orientation is always read fresh, never cached
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return ((CameraCharacteristics) this.characteristics.payload).get(key);
        }
        synchronized (this) {
            obj2 = this.cache.get(key);
            // On a miss the platform is queried while the lock is held, so concurrent callers for
            // the same key store one value.
            if (obj2 == null) {
                Object obj = ((CameraCharacteristics) this.characteristics.payload).get(key);
                if (obj != null) {
                    this.cache.put(key, obj);
                }
                return obj;
            }
        }
        return obj2;
    }

    public final int getDefaultTorchLevel() {
        Integer num;
        // The torch-strength key exists only from API 35, so a device without a flash, or any
        // older release, falls back to level 1.
        if (hasFlash() && Build.VERSION.SDK_INT >= 35) {
            num = (Integer) getCharacteristic(CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL);
        } else {
            num = null;
        }
        return num == null ? 1 : num.intValue();
    }

    public final ComponentHolder getStreamMapper() {
        StreamConfigurationMap streamConfigurationMap;
        // The first call builds the mapper from the stream configuration map and a holder tagged
        // with this camera id; later calls return that same instance.
        if (this.streamMapper == null) {
            try {
                streamConfigurationMap = (StreamConfigurationMap) getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            if (streamConfigurationMap != null) {
                TaggedHolder taggedHolder = new TaggedHolder(this.cameraId);
                this.streamMapper = new ComponentHolder(streamConfigurationMap, taggedHolder);
            } else {
                throw new IllegalArgumentException("StreamConfigurationMap is null!");
            }
        }
        return this.streamMapper;
    }

    public final boolean hasFlash() {
        Boolean bool = (Boolean) getCharacteristic(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE value counts as no flash.
        return bool != null && bool;
    }
}
