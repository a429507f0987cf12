/*
 * Wraps one long fixed at construction and returns it unchanged from every getValue call.
 */
package app.conversation;

import app.slots.ColorSource;

public final class LongValueHolder implements ColorSource {

    public final long value;

    public LongValueHolder(final long value) {
        this.value = value;
    }

    @Override // app.slots.ColorSource
    public final long getValue() {
        return this.value;
    }
}
