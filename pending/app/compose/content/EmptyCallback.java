package app.compose.content;

import t5.e_2;

/**
 * No-op e_2; a() has no effect.
 */
public final class EmptyCallback implements e_2 {
    @Override
    public final void a() {
    }
}
