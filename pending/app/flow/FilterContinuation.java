/*
 * Holds the IndexedCollector, its resume value and a flag word for a suspended emit call.
 */
package app.flow;

import app.chat2.IndexedCollector;

public final class FilterContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public final IndexedCollector owner;

    public FilterContinuation(IndexedCollector indexedCollector, Ze.c_2 continuation) {
        super(continuation);
        this.owner = indexedCollector;
    }

    /**
     * Records the value, ORs Integer.MIN_VALUE into resumeFlags and re-enters emit with null and
     * this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
