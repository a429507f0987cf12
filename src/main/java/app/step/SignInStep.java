/*
 * Lists seven sign-in steps whose ordinals index the screen's switch map, so their order must stay
 * as it is.
 */
package app.step;

/**
 * The sign-in's steps as the sign-in screen's switch map (app.home.EnumSwitchMap) reads them: seven
 * constants, switched over by ordinal, and the enum's companion. No file keeps a constant's name, so
 * each is named by its ordinal.
 */
public enum SignInStep {
    STEP_0, STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6;

    /**
     * A single shared companion instance, created when the enum class initializes.
     */
    public static final SignInStepCompanion Companion = new SignInStepCompanion();
}
