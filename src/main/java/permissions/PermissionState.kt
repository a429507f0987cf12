/*
 * Wraps manifest permission names in a value class, so checks take typed names instead of bare
 * strings.
 */
package permissions

/** A permission by its manifest name. */
@JvmInline
value class PermissionName(val name: String)

/** The permissions the app holds. */
interface PermissionState {
    fun hasPermissions(permissions: List<PermissionName>): Boolean
}
