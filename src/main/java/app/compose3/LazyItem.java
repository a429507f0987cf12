/*
 * Contract for one measured item in a lazy layout. It combines the item's identity and its
 * geometry per lane with animation control and a place call that sets index, offset, size and
 * anchor offset together.
 */
package app.compose3;

public interface LazyItem {
    public abstract long getAnchorOffset(int laneIndex);

    public abstract long getAnimatedOffset();

    public abstract void cancelAnimation();

    public abstract Object getElement(int laneIndex);

    public abstract Object getKey();

    public abstract int getLaneIndex();

    public abstract int getOffset();

    public abstract int getSize();

    public abstract int getSpan();

    public abstract boolean isPinned();

    public abstract boolean isPlaced();

    public abstract int getIndex();

    public abstract void place(int index, int offset, int size, int anchorOffset);
}
