/*
 * Map typed as mutable for Kotlin; asMap returns its inverse-capable view.
 */
package app.collections2;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public interface ImmutableBiMap extends Map, KMutableMap {
    ImmutableMapWithInverse asMap();
}
