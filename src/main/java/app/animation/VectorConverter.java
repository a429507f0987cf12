/*
 * Float operations and duration conversion that an animation strategy supplies.
 */
package app.animation;

public interface VectorConverter {

    float zeroValue();

    float scaleWithDuration(float value, long duration);

    float combine(float first, float second, long duration);

    long durationMillis(float value);

    float lerp(float start, float end);
}
