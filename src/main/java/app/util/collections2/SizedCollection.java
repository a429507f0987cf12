/*
 * AbstractCollection base whose final size() forwards to computeSize(), so subclasses supply the
 * count there rather than overriding size.
 */
package app.util.collections2;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SizedCollection extends AbstractCollection implements Collection, KMappedMarker {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
