/*
 * Common shape of a pager page state: one value, read through getValue.
 */
package app.chat.screen;

public interface UiState {
    Object getValue();
}
