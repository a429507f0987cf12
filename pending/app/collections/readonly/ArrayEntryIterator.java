/*
 * Reads pairs from the array inherited from ArrayIterator, two slots per step. For hasNext to
 * cover every pair, size has to count slots, not pairs. With size 6 and index 0, next runs three
 * times, reading at index 0, 2 and 4, before hasNext turns false. The value branch reads slot i +
 * 1, so the array needs a partner slot for every key.
 */
package app.collections.readonly;

public final class ArrayEntryIterator extends ArrayIterator {
    public final int mode;

    public ArrayEntryIterator(int mode) {
        super();
        this.mode = mode;
    }

    // Keys and values alternate in items: mode 0 yields entries, 1 keys, otherwise values
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                int i = this.index;
                this.index = i + 2;
                Object[] items = this.items;
                return new ArrayEntry(0, items[i], items[i + 1]);
            }
            case 1: {
                int i = this.index;
                this.index = i + 2;
                return this.items[i];
            }
            default: {
                int i = this.index;
                this.index = i + 2;
                return this.items[i + 1];
            }
        }
    }
}
