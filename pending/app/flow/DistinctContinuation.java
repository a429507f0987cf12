/*
 * Resume state for IndexedCollector.emit, keeping the owning collector, the value delivered on
 * resume and a flag word.
 */
package app.flow;

import app.chat2.IndexedCollector;

/** Continuation for {@link IndexedCollector#emit}. */
public final class DistinctContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public final IndexedCollector owner;

    public DistinctContinuation(IndexedCollector indexedCollector, Ze.c_2 continuation) {
        super(continuation);
        this.owner = indexedCollector;
    }

    /**
     * Saves the value, sets the top bit of resumeFlags and re-invokes emit with a null value and
     * this object as continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
