/*
 * Source of lazy items that gives a count, a key per index and the reverse key-to-index lookup,
 * and renders one item into a Composer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

public interface ItemProvider {
    public abstract int getItemCount();

    public abstract Object getKey(int index);

    /**
     * Unless overridden, every item reports a null content type.
     */
    public default Object getContentType(int index) {
        return null;
    }

    public abstract int getIndex(Object key);

    public abstract void renderItem(int index, Object content, Composer composer, int i);
}
