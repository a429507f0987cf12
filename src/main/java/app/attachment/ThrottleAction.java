/*
 * Two actions that share two states. The default variant records the current time and sets the
 * flag false. Variant 0 sets the flag true only when enough time has passed since then.
 */
package app.attachment;


import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottleAction implements Function0 {
    public final int variant;
    public final MutableState $streamBuf;
    public final MutableState $isThinking;

    public ThrottleAction(MutableState $streamBuf, MutableState $isThinking, int variant) {
        this.variant = variant;
        this.$streamBuf = $streamBuf;
        this.$isThinking = $isThinking;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Reopen only if the last close was more than 300 ms ago.
                    Long closedAt = (Long) this.$streamBuf.getValue();
                    // Example: closed at 1000 ms, a call at 1200 does nothing and one at 1301 sets
                    // true; a null time always allows it.
                    if (closedAt == null || System.currentTimeMillis() - closedAt > 300L) {
                        this.$isThinking.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Long now = System.currentTimeMillis();
                    this.$streamBuf.setValue(now);
                    this.$isThinking.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
