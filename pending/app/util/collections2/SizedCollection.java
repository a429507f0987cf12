package app.util.collections2;

import java.util.AbstractCollection;
import java.util.Collection;

import lf.KotlinCollectionMarker;

/**
 * size() is final and always reports computeSize().
 */
public abstract class SizedCollection extends AbstractCollection implements Collection, KotlinCollectionMarker {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
