/*
 * Sends a fixed event object to a callback on every invoke: variant 0 sends
 * RateLimitEvent.INSTANCE and any other variant sends ClearChatEvent.INSTANCE. Whatever the
 * callback returns is discarded, and kotlin.Unit.INSTANCE is returned instead.
 */
package app.feedback2;

import app.chat3.ClearChatEvent;
import app.chat3.RateLimitEvent;

import kotlin.jvm.functions.Function1;

public final class ObjectInvoker implements kotlin.jvm.functions.Function0 {

    public final Function1 callback;
    public final int variant;

    public ObjectInvoker(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RateLimitEvent rateLimit = RateLimitEvent.INSTANCE;
                this.callback.invoke(rateLimit);
                break;
            default:
                ClearChatEvent clear = ClearChatEvent.INSTANCE;
                this.callback.invoke(clear);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
