/*
 * Per-frame callback that turns a nanosecond frame timestamp into play time for a TransitionState.
 * A stopped animation is left alone. On the first frame, the timestamp becomes the start time and
 * the session's running flag is set true. Elapsed time is divided by the scale unless the scale is
 * 0. The result goes to setPlayTimeNanos, and onPlayTimeChanged is told whether scaling was
 * skipped.
 */
package app.animation;

import base.Unit;

import app.dispatch4.MutableValueHolder;
import app.dispatch4.TimeTracker;
import app.grok.ui2.ConversationComposables;

import kotlin.jvm.functions.Function1;

public final class FlingAnimationUpdater implements Function1 {
    public final TransitionState $flingAnimation;
    public final float $scaleToOverScroll;

    public FlingAnimationUpdater(TransitionState animator, float scale) {
        $flingAnimation = animator;
        $scaleToOverScroll = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        long frameTimeNanos = ((Long)obj).longValue();
        TransitionState anim = $flingAnimation;
        if (anim.isStopped()) {
            return Unit.INSTANCE;
        }
        TimeTracker startTime = anim.startTime;
        // First frame: remember its time and mark the animation as running
        if (startTime.getLongValue() == Long.MIN_VALUE) {
            startTime.setLongValue(frameTimeNanos);
            MutableValueHolder sf = (MutableValueHolder) anim.session.runningState;
            Boolean bool = Boolean.TRUE;
            sf.setValue(bool);
        }
        long nowNanos = frameTimeNanos;
        long firstFrameNanos = startTime.getLongValue();
        long playTimeNanos = nowNanos - firstFrameNanos;
        long localPlayTimeNanos = (long)0.0f;
        boolean z;
        // z is true only when the scale is exactly 0, which also prevents dividing by zero.
        if (!($scaleToOverScroll != (float)localPlayTimeNanos)) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // Example: 16_000_000 ns elapsed with scale 0.5 becomes 32_000_000 ns.
            playTimeNanos = ConversationComposables.roundDoubleToLong((double)playTimeNanos / (double)$scaleToOverScroll);
        }
        anim.setPlayTimeNanos(playTimeNanos);
        anim.onPlayTimeChanged(playTimeNanos, z);
        return Unit.INSTANCE;
    }
}
