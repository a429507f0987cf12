/*
 * Alias names for the permission checker interface and the Permission enum.
 */
package app.permissions

// The liked-posts gallery's names of the app's permission checker and its permissions.
typealias PermissionManager = PermissionChecker
typealias FeedbackActionEvent = Permission
