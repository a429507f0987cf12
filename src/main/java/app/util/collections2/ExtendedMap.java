/*
 * Map with Kotlin's mapped marker, plus a defaultValue() accessor for implementers to supply.
 */
package app.util.collections2;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedMap extends Map, KMappedMarker {
    Object defaultValue();
}
