package app.util.collections2;

import java.util.AbstractSet;
import java.util.Set;

import lf.SetMarker;

/**
 * size() is final and always reports computeSize().
 */
public abstract class SizedSet extends AbstractSet implements Set, SetMarker {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
