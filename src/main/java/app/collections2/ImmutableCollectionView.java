/*
 * Set view that Kotlin also types as a read-only Collection.
 */
package app.collections2;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableCollectionView extends ImmutableSetView, Collection, KMappedMarker {
}
