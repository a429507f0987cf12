/*
 * Declares one method that returns the current PermissionStatus.
 */
package app.permission;

public interface PermissionStatusProvider {
    PermissionStatus getStatus();
}
