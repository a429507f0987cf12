/*
 * Singleton status for a granted permission, with no state of its own.
 */
package app.permission;

public final class GrantedStatus implements PermissionStatus {
    public static final GrantedStatus INSTANCE = new GrantedStatus();
}
