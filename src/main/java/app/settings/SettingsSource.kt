/*
 * Consumers only react to each emission, so the value type is left open.
 */
package app.settings

import kotlinx.coroutines.flow.Flow

/** What may have changed the app's settings (a permission granted or taken back): each emission is a reason to read them again. */
interface SettingsSource {
    val flow: Flow<*>
}
