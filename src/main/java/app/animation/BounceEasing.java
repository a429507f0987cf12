/*
 * Bounce easing built from four parabolic arcs; the constructor fixes type at 0, so transform
 * always takes the bounce branch.
 */
package app.animation;

public final class BounceEasing implements Easing {
    public final int type;

    public BounceEasing() {
        this.type = 0;
    }

    @Override
    public final float transform(float t) {
        switch (this.type) {
            case 0:
                break;
            default:
                return t;
        }
        // Example: 0.5 lands in the second arc and maps to 0.765625, while 1.0 maps to 1.
        return t < 0.36363637f ? 7.5625f * t * t : t < 0.72727275f ? 7.5625f * (t - 0.54545456f) * (t - 0.54545456f) + 0.75f : t < 0.90909094f ? 7.5625f * (t - 0.8181818f) * (t - 0.8181818f) + 0.9375f : 7.5625f * (t - 0.95454544f) * (t - 0.95454544f) + 0.984375f;
    }
}
