/*
 * Holds one SignInConfig; a companion instance is created once at class load.
 */
package app.home;

public final class SignInSettings {
    public static final SignInSettingsCompanion Companion = new SignInSettingsCompanion();
    public final SignInConfig config;

    public SignInSettings(SignInConfig signInConfig) {
        this.config = signInConfig;
    }
}
