/*
 * Builds, once at class load, a table that turns a SignInStep ordinal into a 1-based case number.
 */
package app.home;

import app.step.SignInStep;
import app.step.SignInStepCompanion;

public abstract class EnumSwitchMap {
    // Maps SignInStep ordinals to switch case indices.
    public static final int[] $SwitchMap$app$step$SignInStep;

    static {
        // Ordinals 0, 1, 2, 4 and 6 get cases 1 to 5; ordinals 3 and 5 and any above 6 stay 0.
        // Fewer than seven constants makes index 6 throw ArrayIndexOutOfBoundsException, which is
        // not caught.
        int[] ordinals = new int[SignInStep.values().length];
        try {
            SignInStepCompanion companion = SignInStep.Companion;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SignInStepCompanion companion = SignInStep.Companion;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SignInStepCompanion companion = SignInStep.Companion;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SignInStepCompanion companion = SignInStep.Companion;
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SignInStepCompanion companion = SignInStep.Companion;
            ordinals[6] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$step$SignInStep = ordinals;
    }
}
