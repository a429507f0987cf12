/*
 * Wraps the host's callbacks for the settings screen. The required callbacks are always present.
 * The data controls, recently deleted and shared links entries are null where the host offers
 * none, so callers check them before invoking.
 */
package app.settingshandlers

/**
 * What the settings screen asks of its host: going back, and what follows once the session was
 * cleared ([primaryCallback] after signing out, [secondaryCallback] after the other sign-out path),
 * opening the profile editor and the SuperGrok upgrade (with the place it was opened from), and
 * where the host has them (the settings stack) the data controls, recently deleted and shared links.
 */
class GrokSettingsHandler(
    val onBack: () -> Unit,
    val primaryCallback: () -> Unit,
    val secondaryCallback: () -> Unit,
    private val openEditProfile: () -> Unit,
    private val openUpgrade: (String) -> Unit,
    val openDataControls: (() -> Unit)? = null,
    val openRecentlyDeleted: (() -> Unit)? = null,
    val openSharedLinks: (() -> Unit)? = null,
) {
    fun onEditProfile() = openEditProfile()

    /**
     * Passes the source string to the host unchanged.
     */
    fun onUpgrade(source: String) = openUpgrade(source)
}
