package app.passkey;

import common.ImageSaver;

/**
 * Both entries pass 1L as the second argument; only the string name tells them apart.
 */
public abstract class PasskeyFeatureFlags {
    public static final ImageSaver userVerifyingCredentialAvailable = new ImageSaver("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final ImageSaver userVerifyingPlatformAvailable = new ImageSaver("is_user_verifying_platform_authenticator_available", 1L);
}
