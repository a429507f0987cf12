/*
 * Maps an animation fraction to an eased value.
 */
package app.animation;

public interface Easing {

    float transform(float fraction);
}
