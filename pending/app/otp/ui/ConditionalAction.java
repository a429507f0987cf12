/*
 * Event listener that runs a stored callback on each event, but only when built with enabled true.
 */
package app.otp.ui;

import input.EventListener;
import app.media2.ErrorContent;
import callbacks.Callback2;

public final class ConditionalAction implements EventListener {

    public final boolean enabled;
    public final Callback2 action;

    public ConditionalAction(boolean enabled, Callback2 action) {
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * The event is never read; only the enabled flag decides.
     */
    public final void onEvent(ErrorContent event) {
        if (this.enabled) {
            this.action.invoke();
        }
    }
}
