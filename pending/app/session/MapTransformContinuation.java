/*
 * Suspension state for SessionOwner.resumeCollect, keeping an entry iterator, the current entry
 * and key, a source map, a result map and a collector reference.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

/** Continuation for {@link SessionOwner#resumeCollect}. */
public final class MapTransformContinuation extends bf.c_2 {
    public Object result;
    public int resumeFlags;
    public Of.a_2 collector;
    public Iterator iterator;
    public MapEntryState currentEntry;
    public Map resultMap;
    public Object key;
    public Map sourceMap;
    public final SessionOwner owner;

    public MapTransformContinuation(SessionOwner owner, bf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Passes only itself back into resumeCollect, after recording the value and setting the top
     * bit of resumeFlags.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return owner.resumeCollect(this);
    }
}
