/*
 * Mutable record of one lazy item's key, content type, current index and content, tied to the
 * LambdaCache that owns it.
 */
package app.compose3;

public final class Slot {
    /**
     * DisposeTask kind 0 sets content to null.
     */
    public m3.d_2 content;
    public final LambdaCache owner;
    public final Object key;
    public final Object contentType;
    public int index;

    public Slot(LambdaCache owner, int index, Object key, Object contentType) {
        this.owner = owner;
        this.key = key;
        this.contentType = contentType;
        this.index = index;
    }
}
