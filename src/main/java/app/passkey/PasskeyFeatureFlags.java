/*
 * Defines two Google Play services Feature constants, each pairing a feature name with version 1,
 * for platform authenticator availability checks.
 */
package app.passkey;

import com.google.android.gms.common.Feature;

public abstract class PasskeyFeatureFlags {
    public static final Feature userVerifyingCredentialAvailable = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final Feature userVerifyingPlatformAvailable = new Feature("is_user_verifying_platform_authenticator_available", 1L);
}
