/*
 * A single-method callback that PermissionCheckerImpl calls before it requests permissions.
 */
package app.request

/** Hears that a permission is about to be asked for again, so its rationale can be shown first. */
fun interface RationaleHandler {
    fun onRationale()
}
