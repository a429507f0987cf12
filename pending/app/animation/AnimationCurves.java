/*
 * Holds shared animation constants created once at class load: fastOutSlowIn and fastOutLinearIn
 * as four-value TextAlignSpec instances, and bounce as a BounceEasing.
 */
package app.animation;

public abstract class AnimationCurves {

    public static final TextAlignSpec fastOutSlowIn = new TextAlignSpec(0.4f, 0.0f, 0.2f, 1.0f);

    public static final TextAlignSpec fastOutLinearIn;

    public static final BounceEasing bounce;

    static {
        new TextAlignSpec(0.0f, 0.0f, 0.2f, 1.0f);
        fastOutLinearIn = new TextAlignSpec(0.4f, 0.0f, 1.0f, 1.0f);
        bounce = new BounceEasing();
    }
}
