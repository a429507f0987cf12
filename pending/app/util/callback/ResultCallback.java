/*
 * Single-method callback that takes a parameter and an i_2 context and returns an Object.
 */
package app.util.callback;

import rf.i_2;

public interface ResultCallback {
    Object invokeResult(Object param, i_2 context);
}
