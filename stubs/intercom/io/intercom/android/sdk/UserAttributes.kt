// Stand-in for the Intercom support-messenger SDK (io.intercom.android:intercom-sdk): a user's attributes.
package io.intercom.android.sdk

class UserAttributes private constructor(
    val name: String?,
    val email: String?,
    val customAttributes: Map<String, Any?>,
) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        private val custom = LinkedHashMap<String, Any?>()

        fun withName(name: String?) = apply { this.name = name }

        fun withEmail(email: String?) = apply { this.email = email }

        fun withCustomAttributes(attributes: Map<String, Any?>) = apply { custom.putAll(attributes) }

        fun build() = UserAttributes(name, email, custom.toMap())
    }
}
