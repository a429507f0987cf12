/*
 * Spring curve contract sampled by nanosecond play time, with a settle-duration estimate and a
 * velocity lookup; vectorize wraps the spring in a SpringVectorWrapper, whatever converter is
 * passed.
 */
package app.animation;

import app.ui.support.SpringVectorWrapper;

public interface SpringAnimation extends RowState {

    float valueAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    default float valueAt(final float playTime, final float start, final float end) {
        // The three arguments serve as initial value, target and initial velocity, so the result
        // is the value at the estimated settle time.
        final long duration = this.durationNanos(playTime, start, end);
        return this.valueAtNanos(duration, playTime, start, end);
    }

    float velocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    @Override
    default VideoGenStartedStatus vectorize(final TransitionSpec typeConverter) {
        return new SpringVectorWrapper(this);
    }

}
