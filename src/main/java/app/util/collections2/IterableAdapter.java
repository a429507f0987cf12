/*
 * Presents any Iterable as a Kotlin Sequence. Each iterator() call goes straight to the source, so
 * the sequence repeats only as far as the source does.
 */
package app.util.collections2;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableAdapter implements Sequence {

    public final Iterable source;

    public IterableAdapter(Iterable source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
