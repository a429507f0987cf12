/*
 * Iterable that calls the stored factory on each iterator() request and wraps the returned
 * Iterator in a BaseIterator. No iterator is reused, so each loop asks the factory again.
 */
package app.util.collections2;

import java.util.Iterator;

import kf.Callback2;

import lf.KotlinMarker;

public final class LazyIterable implements Iterable, KotlinMarker {

    public final Callback2 iteratorFactory;

    public LazyIterable(Callback2 iteratorFactory) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public final Iterator iterator() {
        return new BaseIterator((Iterator) this.iteratorFactory.invoke());
    }
}
