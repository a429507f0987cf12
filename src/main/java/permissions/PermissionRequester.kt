/*
 * Local names for the app.permissions types; each alias is that type itself.
 */
package permissions

// The runtime permissions and their requester live in package app.permissions; these are their names here.
typealias Permission = app.permissions.Permission
typealias PermissionRequester = app.permissions.PermissionRequester
