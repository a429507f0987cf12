package ageverification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the user's age is verified, and on which side of the limit. */
@Serializable
@SerialName("ai.x.grok.ageverification.AgeVerificationStatus")
enum class AgeVerificationStatus { NOT_VERIFIED, OVER_AGE, UNDER_AGE }
