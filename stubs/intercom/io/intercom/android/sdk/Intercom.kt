// Stand-in for the Intercom support-messenger SDK (io.intercom.android:intercom-sdk): the client calls the app makes, kept in memory.
package io.intercom.android.sdk

import io.intercom.android.sdk.exceptions.IntercomIntegrationException
import io.intercom.android.sdk.identity.Registration

/**
 * The messenger client. It keeps the logged-in user (unidentified, or identified by a
 * [Registration]) and what was last opened; nothing leaves the device. Like the SDK, opening the
 * messenger before any user has logged in fails with [IntercomIntegrationException].
 */
class Intercom private constructor() {
    /** True once a user (identified or not) has logged in. */
    var isLoggedIn = false
        private set
    private var registration: Registration? = null

    /** What the messenger shows now: a space, or the composer with its text; null when closed. */
    var opened: Any? = null
        private set

    fun present(space: IntercomSpace = IntercomSpace.Home) {
        if (!isLoggedIn) throw IntercomIntegrationException("present() called before a user logged in")
        opened = space
    }

    fun displayMessageComposer(text: String) {
        if (!isLoggedIn) throw IntercomIntegrationException("displayMessageComposer() called before a user logged in")
        opened = text
    }

    /** The events logged, in order (the messenger starts the campaigns tied to them). */
    val loggedEvents = java.util.Collections.synchronizedList(ArrayList<String>())

    fun logEvent(name: String) {
        loggedEvents += name
    }

    fun loginUnidentifiedUser() {
        registration = null
        isLoggedIn = true
    }

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
        isLoggedIn = true
    }

    fun fetchLoggedInUserAttributes(): Registration? = registration

    fun updateUser(attributes: UserAttributes) {
        registration = registration?.withUserAttributes(attributes)
    }

    fun logout() {
        registration = null
        isLoggedIn = false
        opened = null
    }

    companion object {
        /**
         * Created with no Intercom.initialize call, which the SDK needs before client() is used.
         */
        private val instance = Intercom()

        @JvmStatic
        fun client(): Intercom = instance
    }
}
