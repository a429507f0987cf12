/*
 * Checks UserProperties.toMap, which also always adds app_name.
 */
package app.feedback

import org.junit.Assert.assertEquals
import org.junit.Test

/** The user's properties as the tracker hands them to Mixpanel's profile. */
class UserPropertiesTest {
    @Test
    fun unknownIdentityFieldsAreLeftOutAndSubscriptionFieldsAreAlwaysThere() {
        // The first null has no key in the result, while the last two show up as empty
        // subscription strings.
        val properties = UserProperties(null, "Ann", "ann_x", "SuperGrok", null, null).toMap()
        assertEquals(
            mapOf(
                "name" to "Ann", "xUsername" to "ann_x", "subscriptionSource" to "", "grokSubscriptionType" to "SuperGrok",
                "xSubscriptionType" to "", "app_name" to "Grok Android",
            ),
            properties,
        )
    }
}
