/*
 * Records dark-mode flags for the status and navigation bars together with the owner that set
 * them.
 */
package app.statusbar

data class SystemBarsState(
    val isStatusBarDarkMode: Boolean,
    val isNavigationBarDarkMode: Boolean,
    val ownerId: OwnerId,
) {
    /**
     * Applies one flag to both bars under a fixed transient owner id.
     */
    constructor(isDarkMode: Boolean) : this(
        isStatusBarDarkMode = isDarkMode,
        isNavigationBarDarkMode = isDarkMode,
        ownerId = OwnerId("TransientOwnerId"),
    )
}
