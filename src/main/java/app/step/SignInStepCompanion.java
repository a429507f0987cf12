package app.step;

/** The companion of {@link SignInStep}; no file calls a member of it. */
public final class SignInStepCompanion {
}
