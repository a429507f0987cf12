/*
 * Adds accept to ResultCallback, taking a result and an i_2 context and returning nothing.
 */
package app.util.callback;

import rf.i_2;

public interface ResultConsumer extends ResultCallback {
    void accept(Object result, i_2 context);
}
