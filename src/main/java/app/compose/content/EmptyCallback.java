package app.compose.content;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

/**
 * No-op pause-or-dispose result; runPauseOrOnDisposeEffect() has no effect.
 */
public final class EmptyCallback implements LifecyclePauseOrDisposeEffectResult {
    @Override
    public final void runPauseOrOnDisposeEffect() {
    }
}
