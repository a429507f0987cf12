/*
 * Serializable wrapper around one int, with equality, hashing and text all based on that value.
 */
package app.serialization.thrift;


import kotlinx.serialization.Serializable;

/** (BrowserNotificationPermission, serializable data class) */
@Serializable
public final class BrowserNotificationPermission {
    public static final BrowserNotificationPermissionCompanion Companion = new BrowserNotificationPermissionCompanion();
    public final int value;

    public BrowserNotificationPermission(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Rejects null and other types; two instances with the same value are equal.
        if (!(obj instanceof BrowserNotificationPermission)) {
            return false;
        }
        int i = this.value;
        int i2 = ((BrowserNotificationPermission) obj).value;
        return i == i2;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so value 2 hashes to 2 and prints as
        // BrowserNotificationPermission(value=2).
        int value = this.value;
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BrowserNotificationPermission(value=").append(this.value).append(")").toString();
    }
}
