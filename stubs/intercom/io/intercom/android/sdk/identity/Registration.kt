// Stand-in for the Intercom support-messenger SDK (io.intercom.android:intercom-sdk): an identified user's login.
package io.intercom.android.sdk.identity

import io.intercom.android.sdk.UserAttributes

/**
 * No withEmail, which the SDK's Registration has.
 */
class Registration private constructor(val userId: String?, val attributes: UserAttributes?) {
    fun withUserId(userId: String?) = Registration(userId, attributes)

    fun withUserAttributes(attributes: UserAttributes?) = Registration(userId, attributes)

    companion object {
        @JvmStatic
        fun create() = Registration(null, null)
    }
}
