/*
 * Wraps a single long as a FeedbackActionEvent; getValue returns it exactly as it was passed to
 * the constructor.
 */
package app.compose;

import app.feedback.FeedbackActionEvent;

public final class LongValueHolder implements FeedbackActionEvent {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }

    @Override // app.feedback.FeedbackActionEvent
    public final long getValue() {
        return this.value;
    }
}
