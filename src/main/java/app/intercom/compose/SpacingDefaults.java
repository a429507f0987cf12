/*
 * Holds a single spacing constant, the int 4 widened to 4.0f when the class initializes.
 */
package app.intercom.compose;

public abstract class SpacingDefaults {
    public static final float DefaultSpacing;

    static {
        DefaultSpacing = 4;
    }
}
