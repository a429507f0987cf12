/*
 * Map typed read-only for Kotlin whose inverse returns an ImmutableBiMap.
 */
package app.collections2;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableMapWithInverse extends Map, KMappedMarker {
    ImmutableBiMap inverse();
}
