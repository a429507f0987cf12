/*
 * Set typed as read-only for Kotlin through the KMappedMarker interface.
 */
package app.collections2;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableSetView extends Set, Collection, KMappedMarker {
}
