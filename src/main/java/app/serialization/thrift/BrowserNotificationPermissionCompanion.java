/*
 * serializer returns the shared BrowserNotificationPermissionSerializer instance that
 * kotlinx.serialization uses for this type.
 */
package app.serialization.thrift;

import kotlinx.serialization.KSerializer;

/** Companion object */
public final class BrowserNotificationPermissionCompanion {
    public final KSerializer serializer() {
        return BrowserNotificationPermissionSerializer.INSTANCE;
    }
}
