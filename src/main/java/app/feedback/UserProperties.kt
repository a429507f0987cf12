/*
 * Flattens the user's profile into a map: email, name and xUsername appear only when non-null,
 * while the three subscription fields are always present with null as an empty string, plus a
 * fixed app name entry.
 */
package app.feedback

data class UserProperties(
    val email: String?,
    val name: String?,
    val xUsername: String?,
    val grokSubscriptionType: String?,
    val subscriptionSource: String?,
    val xSubscriptionType: String?,
) {
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        email?.let { map["email"] = it }
        name?.let { map["name"] = it }
        xUsername?.let { map["xUsername"] = it }
        map["subscriptionSource"] = subscriptionSource ?: ""
        map["grokSubscriptionType"] = grokSubscriptionType ?: ""
        map["xSubscriptionType"] = xSubscriptionType ?: ""
        map["app_name"] = "Grok Android"
        return map
    }
}
