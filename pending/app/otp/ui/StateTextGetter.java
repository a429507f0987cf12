/*
 * Reads the current text of a TextSource each time it is invoked, so the answer reflects the
 * latest text.
 */
package app.otp.ui;

import input.TextSource;
import callbacks.Callback2;

public final class StateTextGetter implements Callback2 {

    public final TextSource source;

    public final int kind;

    public StateTextGetter(TextSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 answers whether the text is empty, as a Boolean; any other kind returns the text
        // as a String.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.source.getCurrent().text.length() == 0);
            default:
                return this.source.getCurrent().text.toString();
        }
    }
}
