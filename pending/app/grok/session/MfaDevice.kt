/*
 * Immutable value for one device: id, name, type, optional last-used instant.
 */
package app.grok.session

import timeutil.InstantValue

data class MfaDevice(
    val id: String,
    val name: String,
    val type: MfaType,
    val lastUsed: InstantValue?
)
